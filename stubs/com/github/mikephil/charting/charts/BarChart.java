// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): a bar chart drawn plainly on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private final RectF mBarRect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /** 两端各留半个柱宽，第一根和最后一根柱子完整显示 */
    @Override
    protected float getXSpace() {
        // Applied always; MPAndroidChart adds this half-bar margin only after setFitBars(true) and
        // by default cuts the outer bars in half at the axis ends.
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                setBarRect(e.getX(), e.getY(), set.getAxisDependency());
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(mBarRect, mRenderPaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(formatValue(e.getY()), mBarRect.centerX(), mBarRect.top - dp(4f), mValuePaint);
                }
            }
        }
    }

    /** 柱子从 0 画到 y */
    private void setBarRect(float x, float y, YAxis.AxisDependency dependency) {
        float half = mData.getBarWidth() / 2f;
        mBarRect.set(toPixelX(x - half), toPixelY(Math.max(y, 0f), dependency),
                toPixelX(x + half), toPixelY(Math.min(y, 0f), dependency));
    }

    /** 选中的柱子罩一层半透明黑色 */
    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        IBarDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        setBarRect(h.getX(), h.getY(), set.getAxisDependency());
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Fixed colour and alpha; MPAndroidChart takes them from the data set's highlight colour
        // and highlight alpha.
        mRenderPaint.setColor(Color.argb(120, 0, 0, 0));
        canvas.drawRect(mBarRect, mRenderPaint);
    }

    /** 柱状图按横向距离找最近的柱子 */
    @Override
    protected float touchDistance(float dx, float dy) {
        return Math.abs(dx);
    }
}
