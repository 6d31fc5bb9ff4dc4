/*
 * Holds a time of day as an am flag, an hour and minutes; ChooserUtils fills it from picker
 * indexes.
 */
package com.lanremex.mefit.utils;

import java.io.Serializable;

public class TimeSelectBean implements Serializable {

    //0上午 1 下午
    private int am;
    //小时
    private int hour;
    //分钟
    private int minutes;

    public TimeSelectBean(int am, int hour, int minutes) {
        this.am = am;
        this.hour = hour;
        this.minutes = minutes;
    }

    public int getAm() {
        return am;
    }

    public void setAm(int am) {
        this.am = am;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    @Override
    public String toString() {
        // Prefixes 下午 only when am is 1 and 上午 otherwise, then pads both numbers to two digits,
        // e.g. am 1, hour 9, minutes 5 gives "下午 09:05".
        return (am == 1 ? "下午" : "上午") + " " + (hour > 9 ? hour + "" : "0" + hour) + ":" + (minutes > 9 ? minutes + "" : "0" + minutes);
    }
}
