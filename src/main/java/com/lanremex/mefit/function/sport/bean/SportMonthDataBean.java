/*
 * Mutable holder for one month's sport totals: a session count and a distance as a double, both
 * zero until set.
 */
package com.lanremex.mefit.function.sport.bean;

/**
 * 运动记录按月汇总：次数和距离（米）
 */
public class SportMonthDataBean {

    private int times;
    private double distance;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
