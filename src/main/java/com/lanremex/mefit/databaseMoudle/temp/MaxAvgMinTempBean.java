/*
 * Carries a float maximum, average and minimum, so fractional degrees are kept, unlike the
 * int-based MaxAvgMinBean. It computes nothing itself.
 */
package com.lanremex.mefit.databaseMoudle.temp;

/**
 * 体温的最大值、平均值、最小值
 */
public class MaxAvgMinTempBean {
    private float max;
    private float avg;
    private float min;

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getAvg() {
        return avg;
    }

    public void setAvg(float avg) {
        this.avg = avg;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }
}
