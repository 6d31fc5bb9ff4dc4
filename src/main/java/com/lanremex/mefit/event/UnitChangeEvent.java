/*
 * Immutable event whose flag is true for metric and false for imperial, fixed at construction.
 */
package com.lanremex.mefit.event;

/**
 * 公制/英制单位切换
 */
public class UnitChangeEvent {

    private final boolean metric;

    public UnitChangeEvent(boolean metric) {
        this.metric = metric;
    }

    public boolean isMetric() {
        return metric;
    }
}
