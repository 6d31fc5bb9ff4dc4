/*
 * Holds a date decoded from a device frame and formats it as a zero-padded date string, with the
 * stored year kept as an offset.
 */
package com.lanremex.mefit.ble.bean;

import java.io.Serializable;
import java.util.Locale;

/**
 * 设备上报的日期: year 为 2000 年起的偏移
 */
public class DevDateBean implements Serializable {
    /**
     * Stored as the raw offset; 2000 is added only when formatting.
     */
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * @return yyyy-MM-dd
     */
    public String getFormatDate() {
        // Locale.ENGLISH keeps ASCII digits whatever the phone's locale. An offset of 5 prints as
        // 2005 and month 3 as "03".
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year + 2000, month, day);
    }
}
