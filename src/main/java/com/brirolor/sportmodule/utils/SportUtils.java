/*
 * The distance helpers delegate to the platform's Location.distanceBetween, which writes metres
 * into the first array slot. The text helpers use Locale.US so digits stay ASCII whatever the
 * device locale.
 */
package com.brirolor.sportmodule.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.brirolor.sportmodule.bean.LatLngCoordinate;

import java.util.List;
import java.util.Locale;

/**
 * 运动数据的计算和显示格式
 */
public class SportUtils {

    /**
     * 两点间的距离，米
     */
    public static float calculateDistance(LatLngCoordinate start, LatLngCoordinate end) {
        float[] results = new float[1];
        Location.distanceBetween(start.getLatitude(), start.getLongitude(),
                end.getLatitude(), end.getLongitude(), results);
        return results[0];
    }

    /**
     * 一段轨迹的长度，米
     */
    public static double getDistance(List<LatLngCoordinate> pathList) {
        double distance = 0;
        // Sums consecutive segments, so a path with zero or one point gives 0.
        for (int i = 1; i < pathList.size(); i++) {
            distance += calculateDistance(pathList.get(i - 1), pathList.get(i));
        }
        return distance;
    }

    /**
     * 秒 -> 时:分:秒，如 01:02:03
     */
    public static String formatDuration(long second) {
        // Hours are not capped: 90061 s gives 25:01:01.
        return String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * 分钟（配速 分钟/公里，或图表横轴的分钟）-> 分'秒"，如 5.5 -> 5'30"
     */
    public static String formatMinuteSecond(float minute) {
        // Rounds to whole seconds first, so 5.999 min becomes 360 s and prints 6'00" rather than
        // 5'60".
        long second = Math.round(minute * 60);
        return String.format(Locale.US, "%d'%02d\"", second / 60, second % 60);
    }

    /**
     * GPS 是否打开
     */
    public static boolean isLocationOn(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
