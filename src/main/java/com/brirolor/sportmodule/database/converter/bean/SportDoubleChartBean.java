/*
 * Same shape as SportChartBean but with a double value; SportDoubleChartListConverter writes lists
 * of it as JSON.
 */
package com.brirolor.sportmodule.database.converter.bean;

/**
 * 图表上的一个点：运动开始后的秒数和小数值（步幅、海拔、速度）
 */
public class SportDoubleChartBean {

    private long time;
    /**
     * A double keeps fractions such as 0.85 that an int value would lose.
     */
    private double value;

    public SportDoubleChartBean() {
    }

    public SportDoubleChartBean(long time, double value) {
        this.time = time;
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
