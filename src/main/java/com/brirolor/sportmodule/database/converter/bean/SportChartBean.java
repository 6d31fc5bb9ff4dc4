/*
 * Mutable time/value pair, serialized to JSON by SportChartListConverter.
 */
package com.brirolor.sportmodule.database.converter.bean;

/**
 * 图表上的一个点：运动开始后的秒数和整数值（如步数）
 */
public class SportChartBean {

    private long time;
    private int value;

    /**
     * Gson uses this no-argument constructor when rebuilding stored points; both fields start at
     * 0.
     */
    public SportChartBean() {
    }

    public SportChartBean(long time, int value) {
        this.time = time;
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
