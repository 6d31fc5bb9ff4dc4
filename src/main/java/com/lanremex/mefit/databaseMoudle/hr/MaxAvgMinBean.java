/*
 * Carries an integer maximum, average and minimum and computes none of them itself. An average
 * held in an int has no fractional part.
 */
package com.lanremex.mefit.databaseMoudle.hr;

/**
 * 最大值、平均值、最小值(心率, 血压, 血糖)
 */
public class MaxAvgMinBean {
    private int max;
    private int avg;
    private int min;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
