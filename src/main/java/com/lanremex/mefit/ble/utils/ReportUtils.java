/*
 * Turns a repeat bitmask into localized text. All seven low bits set gives "every day", none set
 * gives "no repeat", and otherwise the short names of the set days are joined with spaces.
 */
package com.lanremex.mefit.ble.utils;

import android.content.Context;

import com.lanremex.mefit.R;

/**
 * 重复周期显示：bit0 周一 ... bit6 周日
 */
public class ReportUtils {

    private static final int[] WEEK_DAYS = {R.string.text_monday_abbr, R.string.text_tuesday_abbr, R.string.text_wednesday_abbr,
            R.string.text_thursday_abbr, R.string.text_friday_abbr, R.string.text_saturday_abbr, R.string.text_sunday_abbr};

    public static String getReport(Context context, int report) {
        // Bits above 6 are masked off, so 0xFF also reads as every day.
        if ((report & 0x7F) == 0x7F) {
            return context.getString(R.string.report_every_day);
        }
        if ((report & 0x7F) == 0) {
            return context.getString(R.string.report_no_repeat);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < WEEK_DAYS.length; i++) {
            // e.g. 0x05 has bits 0 and 2 set, which gives the Monday and Wednesday short names
            // separated by a space.
            if ((report >> i & 0x01) == 1) {
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(context.getString(WEEK_DAYS[i]));
            }
        }
        return builder.toString();
    }
}
