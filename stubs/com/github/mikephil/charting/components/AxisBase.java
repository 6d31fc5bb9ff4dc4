// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): range, labels and grid settings of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Holds an axis's range, ticks and grid styling; here computeAxisValues works out the ticks, which
 * MPAndroidChart does in its axis renderer instead.
 */
public abstract class AxisBase extends ComponentBase {

    /** 计算后的坐标范围；直接写这两个字段会在下次计算时被覆盖，固定下限请用 setAxisMinimum */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    /** 计算后的刻度值 */
    public float[] mEntries = new float[0];

    protected boolean mCustomAxisMin = false;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private int mDecimals = 0;
    private ValueFormatter mValueFormatter;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private int mGridColor = Color.GRAY;
    private DashPathEffect mGridDashPathEffect;

    /** 刻度数量（2 到 25），刻度落在整齐的间隔上 */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    /** force 为 true 时正好画 count 个刻度，从最小值到最大值均匀分布 */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setGridDashedLine(DashPathEffect effect) {
        mGridDashPathEffect = effect;
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** 按数据范围算出坐标范围（固定的下限保持不变） */
    public void calculate(float dataMin, float dataMax) {
        // Only the minimum can be fixed here and no space is added around the data, unlike
        // MPAndroidChart, which also honours a fixed maximum and its space settings.
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** 按刻度数量算出 mEntries */
    public void computeAxisValues() {
        double range = Math.abs(mAxisMaximum - mAxisMinimum);
        if (range <= 0 || Double.isInfinite(range)) {
            mEntries = new float[0];
            return;
        }
        double interval = roundToNextSignificant(range / mLabelCount);
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5 && Math.floor(10 * magnitude) != 0.0) {
            interval = Math.floor(10 * magnitude);
        }
        if (mForceLabels) {
            interval = (float) range / (float) (mLabelCount - 1);
            mEntries = new float[mLabelCount];
            float v = mAxisMinimum;
            for (int i = 0; i < mLabelCount; i++) {
                mEntries[i] = v;
                v += interval;
            }
        } else {
            double first = interval == 0.0 ? 0.0 : Math.ceil(mAxisMinimum / interval) * interval;
            double last = interval == 0.0 ? 0.0 : Math.nextUp(Math.floor(mAxisMaximum / interval) * interval);
            int n = 0;
            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    n++;
                }
            }
            mEntries = new float[n];
            double f = first;
            for (int i = 0; i < n; i++) {
                // 避免出现 "-0"
                mEntries[i] = f == 0.0 ? 0f : (float) f;
                f += interval;
            }
        }
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    /** 第 index 个刻度的文字：自定义的 ValueFormatter，否则按刻度间隔保留小数 */
    public String getFormattedLabel(int index) {
        // An index outside mEntries throws here, whereas MPAndroidChart returns an empty string; a
        // set formatter is called through getFormattedValue, not the library's getAxisLabel.
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(mEntries[index]);
        }
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < mDecimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        return new DecimalFormat(pattern.toString()).format(mEntries[index]);
    }

    private static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        int pw = 1 - (int) Math.ceil(Math.log10(number < 0 ? -number : number));
        double magnitude = Math.pow(10, pw);
        return Math.round(number * magnitude) / magnitude;
    }
}
