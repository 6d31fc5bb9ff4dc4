/*
 * Stores six integer settings (lunchBreak, switchCtr, time, startTime, endTime and repeat), taken
 * either from fixed defaults or from a full constructor. It has plain getters and setters and a
 * toString listing all six.
 */
package com.lanremex.mefit.ble.bean;

public class DrinkWaterBean {
    private int lunchBreak;
    private int switchCtr;
    private int time;
    private int startTime;
    private int endTime;
    private int repeat;

    /**
     * A bean built here starts populated rather than zeroed, so a caller that changes only one
     * setting keeps these values for the rest.
     */
    public DrinkWaterBean() {
        lunchBreak=1;
        switchCtr=1;
        time=45;
        startTime=8;
        endTime=22;
        repeat=127;
    }


    /**
     * Arguments run in field order and are stored without checks; nothing requires startTime to be
     * below endTime or limits the range of repeat.
     */
    public DrinkWaterBean(int lunchBreak, int switchCtr, int time, int startTime, int endTime, int repeat) {
        this.lunchBreak = lunchBreak;
        this.switchCtr = switchCtr;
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

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStartTime() {
        return startTime;
    }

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

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    @Override
    public String toString() {
        return "DrinkWaterBean{" +
                "lunchBreak=" + lunchBreak +
                ", switchCtr=" + switchCtr +
                ", time=" + time +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", repeat=" + repeat +
                '}';
    }
}
