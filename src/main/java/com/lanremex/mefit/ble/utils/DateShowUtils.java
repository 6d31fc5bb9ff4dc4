/*
 * Formats an hour and a minute as zero-padded 24-hour text or as 12-hour text with an AM/PM label.
 */
package com.lanremex.mefit.ble.utils;

import android.content.Context;

/**
 * 时间显示：24 小时制 HH:mm，12 小时制 AM/PM hh:mm
 */
public class DateShowUtils {

    private DateShowUtils() {
    }

    /**
     * 24 小时制时间，如 08:05、20:05
     */
    public static String show24Time(Context context, int hourOfDay, int minute) {
        // Pads values below 10 with a leading zero, so 8 and 5 give "08:05".
        return (hourOfDay >= 10 ? hourOfDay + "" : "0" + hourOfDay) + ":" + (minute >= 10 ? minute + "" : "0" + minute);
    }

    /**
     * 12 小时制时间，如 PM 08:05
     *
     * @param TOD 0 上午，1 下午
     */
    public static String show12Time(Context context, int hourOfDay, int minute, int TOD) {
        // TOD chooses only the label; the hour always comes from hourOfDay through hourValue, so
        // the two are not checked against each other.
        return (TOD == 1 ? "PM" : "AM") + " " + hourValue(hourOfDay) + ":" + (minute >= 10 ? minute + "" : "0" + minute);
    }

    /**
     * 把24小时转成12小时的小时，如 0 -> 12，13 -> 01
     */
    public static String hourValue(int hours) {
        // Reduces modulo 12, so 0 and 12 become 0 and are shown as "12", while 13 becomes 1 and is
        // shown as "01".
        hours = hours % 12;
        if (hours == 0)
            return "12";
        else if (hours >= 10)
            return hours + "";
        else
            return "0" + hours;
    }
}
