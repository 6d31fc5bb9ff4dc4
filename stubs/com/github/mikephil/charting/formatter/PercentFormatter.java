// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): pie values as percentages.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
    private final PieChart mPieChart;

    public PercentFormatter(PieChart pieChart) {
        mPieChart = pieChart;
    }

    /** 饼图未开启百分比时只显示数值本身 */
    @Override
    public String getFormattedValue(float value) {
        // In MPAndroidChart this check sits in getPieLabel, and getFormattedValue always adds "
        // %".
        if (mPieChart != null && !mPieChart.isUsePercentValuesEnabled()) {
            return mFormat.format(value);
        }
        return mFormat.format(value) + " %";
    }
}
