/*
 * Holds one switch value plus a start and an end time, given as separate hour and minute integers.
 * It can be built empty and filled through setters, or filled at once through the five-argument
 * constructor, whose arguments follow the field order.
 */
package com.lanremex.mefit.ble.bean;

/**
 * 带开关的时间段设置：抬腕亮屏、睡眠监测、勿扰模式
 */
public class PowerLowerBean {
    /**
     * Kept as a raw integer; this class gives no meaning to its values and does not check them.
     */
    private int powerSwitch;
    /**
     * Nothing here checks the ranges or requires the start to come before the end, so the callers
     * have to keep them valid.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    /**
     * Leaves every field at 0 until the setters are called.
     */
    public PowerLowerBean() {
    }

    /**
     * The arguments run switch, start hour, start minute, end hour, end minute; swapping the two
     * hours compiles silently because they are all ints.
     */
    public PowerLowerBean(int powerSwitch, int startHour, int startMinute, int endHour, int endMinute) {
        this.powerSwitch = powerSwitch;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public int getPowerSwitch() {
        return powerSwitch;
    }

    public void setPowerSwitch(int powerSwitch) {
        this.powerSwitch = powerSwitch;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    /**
     * Lists all five fields, which makes the value easy to compare in logs with what was sent or
     * received.
     */
    @Override
    public String toString() {
        return "PowerLowerBean{" +
                "powerSwitch=" + powerSwitch +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                '}';
    }
}
