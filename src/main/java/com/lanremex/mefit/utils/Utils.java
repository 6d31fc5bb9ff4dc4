/*
 * Unrelated helpers: login expiry from two stored preference values, locale-independent number
 * formatting, byte and colour conversions, location and screen checks, and year strings and
 * yyyy-MM-dd date lists around today. The date helpers start from the current time and build a new
 * formatter on each call.
 */
package com.lanremex.mefit.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.lanremex.mefit.sharedpreferences.SpUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 杂项工具：登录过期、数字格式、日期列表、颜色换算、屏幕适配等
 */
public class Utils {

    /**
     * 登录是否过期：上次登录时间(key_last_login_time, 毫秒) + 有效期(key_login_expire_time, 秒) 已经过去
     */
    public static boolean isLoginExpire() {
        long loginTime = (long) SpUtils.getData("key_last_login_time", 0L);
        int expireTime = (int) SpUtils.getData("key_login_expire_time", 0);
        // Both sides are whole seconds. A login at 1,000,000,500 ms (1,000,000 s) with expiry 3600
        // expires once now passes 1,003,600 s. With nothing stored both values are 0, so it
        // reports expired; stored types other than long and int make the reads throw.
        return System.currentTimeMillis() / 1000 > loginTime / 1000 + expireTime;
    }

    /**
     * 固定用 '.' 作小数点的格式（各语言下显示一致）
     */
    public static DecimalFormat getDecimalFormat(String pattern) {
        // English symbols keep the output the same in every language: 1234.5 with "0.00" gives
        // 1234.50, never 1234,50.
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    /**
     * 距离保留两位小数
     */
    public static String formatDistance(double distance) {
        // Rounding uses DecimalFormat's default HALF_EVEN mode, so 0.125 gives 0.12.
        return getDecimalFormat("0.00").format(distance);
    }

    /**
     * 字节数组转 "AA:BB:CC" 形式（大写，冒号分隔，与蓝牙地址写法一致）
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            // Masking with 0xff stops sign extension, so byte -1 prints as FF, not FFFFFFFF. An
            // empty array gives an empty string.
            sb.append(String.format("%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    /**
     * 从 src 的 srcPos 起取 length 个字节，放到新数组的 destPos 起
     */
    public static byte[] subBytes(byte[] src, int srcPos, int destPos, int length) {
        // The result is destPos + length long, and its first destPos bytes stay zero. For src
        // {1,2,3,4} with srcPos 1, destPos 2 and length 2, the result is {0,0,2,3}.
        byte[] dest = new byte[destPos + length];
        System.arraycopy(src, srcPos, dest, destPos, length);
        return dest;
    }

    /**
     * 颜色(0xRRGGBB)转 RGB565
     */
    public static int getRGB565(int color) {
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        // Keeps the top 5, 6 and 5 bits. 0xFF8040 gives r=31, g=32, b=8, which packs to 0xFC08.
        return ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
    }

    /**
     * 定位服务(GPS 或网络定位)是否打开
     */
    public static boolean isLocationOn(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 按 1080x1920 设计的尺寸在当前屏幕上的缩放：屏幕比 16:9 更长时 >1，更宽时 <1
     */
    public static float fitWithScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Height over width, divided by the 1920/1080 design ratio. A 1080x2340 screen gives
        // 2.1667 / 1.7778 ≈ 1.22; a 1080x1920 screen gives exactly 1.
        float ratio = (float) dm.heightPixels / dm.widthPixels;
        return ratio / (1920f / 1080f);
    }

    /**
     * 手机厂商，保活说明网页按它显示对应的设置步骤
     */
    public static String getSysCode() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
    }

    /**
     * 所在月份的天数
     */
    public static int getMonthDayNum(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 今天偏移 offsetDays 天所在的一周(周一到周日)的日期 yyyy-MM-dd
     */
    public static List<String> getWeekDate(int offsetDays) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offsetDays);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 and Monday 2. Sunday steps back 6 days and any other day steps
        // back dayOfWeek − 2, so a Wednesday (4) moves back 2.
        int toMonday = dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek;
        calendar.add(Calendar.DATE, toMonday);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * 本月偏移 offsetMonths 个月的那个月每一天的日期 yyyy-MM-dd
     */
    public static List<String> getMonthDate(int offsetMonths) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // Moving to day 1 before adding months stops Calendar clamping the day. From 31 January,
        // adding one month would land on 28 February and list only that one day.
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, offsetMonths);
        int days = getMonthDayNum(calendar);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * 今年偏移 offsetYears 年的年份 yyyy
     */
    public static String getYear(int offsetYears) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, offsetYears);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }
}
