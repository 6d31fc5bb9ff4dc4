/*
 * Holds the seven int settings of a sedentary reminder. The no-argument constructor fills them
 * with preset values, the other constructor stores them as given, and setTime is the only setter
 * that changes its input.
 */
package com.lanremex.mefit.ble.bean;

import java.io.Serializable;

//久坐提醒配置;
public class SedentaryRemindBean implements Serializable {
    private int lunchBreak;//是否开启， 1开启午休免打扰，0关闭午休免打扰
    private int switchCtr;//开关，0：关闭，1：开启
    private int threshold;//阈值:单位分钟，小于该值，无提醒
    private int time;//提醒间隔时间
    private int startTime;//开始时间：0-23
    private int endTime;//结束时间：0-23
    private int repeat;

    /**
     * Presets: lunchBreak and switchCtr at 1, a threshold of 15, an interval of 45, a window from
     * 9 to 18, and repeat 0x7f, which is 127 with its low seven bits all set.
     */
    public SedentaryRemindBean() {
        lunchBreak = 1;
        switchCtr = 1;
        threshold = 15;
        time = 45;
        startTime = 9;
        endTime = 18;
        repeat = 0x7f;
    }

    /**
     * Stores every argument as given, so unlike setTime it can leave time below 30; for example 10
     * stays 10.
     */
    public SedentaryRemindBean(int lunchBreak, int switchCtr, int threshold, int time, int startTime, int endTime, int repeat) {
        this.lunchBreak = lunchBreak;
        this.switchCtr = switchCtr;
        this.threshold = threshold;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;
        this.repeat = repeat;
    }

    public int getLunchBreak() {
        return lunchBreak;
    }

    public void setLunchBreak(int lunchBreak) {
        this.lunchBreak = lunchBreak;
    }

    public int getSwitchCtr() {
        return switchCtr;
    }

    public void setSwitchCtr(int switchCtr) {
        this.switchCtr = switchCtr;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        // Raises any interval below 30 to 30, so 20 becomes 30 while 45 stays 45; the full
        // constructor bypasses this floor.
        this.time = time < 30 ? 30 : time;
    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * Stores the hour as given; nothing here keeps it within 0-23 or before endTime.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getRepeat() {
        return repeat;
    }

    /**
     * Stores the whole int, so bits above the low seven of the 0x7f default are kept too.
     */
    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    @Override
    public String toString() {
        return "SedentaryRemindBean{" +
                "lunchBreak=" + lunchBreak +
                ", switchCtr=" + switchCtr +
                ", threshold=" + threshold +
                ", time=" + time +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", repeat=" + repeat +
                '}';
    }
}
