/*
 * Decides once, at init, whether the sport screens use the Google map, and keeps the answer in a
 * static flag read through isForeign. The flag is true only when the Google type was requested and
 * the Play services package is installed, and only then is the Google map SDK initialised.
 */
package com.brirolor.sportmodule.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.MapsInitializer;

/**
 * 地图初始化，记下运动界面用哪种地图（MapFactory 按 isForeign 创建地图）
 */
public class MapInitUtils {

    private static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private static boolean isForeign = false;

    /**
     * google 地图要有 Google Play 服务才能显示，没有时改用腾讯地图
     */
    public static void init(int mapType, Context context) {
        isForeign = mapType == MapUtil.MAP_TYPE_GOOGLE && hasGooglePlayServices(context);
        if (isForeign) {
            MapsInitializer.initialize(context);
        }
    }

    public static boolean isForeign() {
        return isForeign;
    }

    private static boolean hasGooglePlayServices(Context context) {
        try {
            // The lookup throws NameNotFoundException when the package is absent, which becomes
            // false.
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
