// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): a pie chart drawn plainly on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** 切片从正上方开始顺时针排列；选中的切片向外突出 */
public class PieChart extends Chart<PieData> {

    /** 选中切片外移的距离（dp），也是饼图四周的留白 */
    private static final float SELECTION_SHIFT = 12f;

    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues = false;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEntryLabelPaint.setColor(Color.WHITE);
        mEntryLabelPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelPaint.setTextSize(dp(13f));
    }

    /** 数值显示成占总数的百分比 */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    /** 中间空洞的半径，占饼图半径的百分比 */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** 空洞外半透明圆环的半径，占饼图半径的百分比 */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** 是否在切片上写标签 */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** 不支持旋转手势，设置无效 */
    public void setRotationEnabled(boolean enabled) {
    }

    private PieDataSet dataSet() {
        return mData.getDataSets().get(0);
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = dataSet();
        float total = total(set);
        boolean valuesOutside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        // The selection shift here is the fixed 12 dp, unlike MPAndroidChart, which reads it from
        // the data set (setSelectionShift, 18 dp by default).
        float shift = dp(SELECTION_SHIFT);
        mCenterX = getWidth() / 2f;
        mCenterY = getHeight() / 2f;
        mRadius = Math.min(getWidth(), getHeight()) / 2f - shift - (valuesOutside ? dp(24f) : 0f);
        if (mRadius <= 0f || total <= 0f) {
            return;
        }
        float holeRadius = mRadius * mHoleRadiusPercent / 100f;

        mPaint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            float r = mHighlight != null && (int) mHighlight.getX() == i ? mRadius + shift : mRadius;
            float space = Math.min(sweep, (float) Math.toDegrees(dp(set.getSliceSpace()) / r));
            mOval.set(mCenterX - r, mCenterY - r, mCenterX + r, mCenterY + r);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mOval, angle + space / 2f, sweep - space, true, mPaint);
            angle += sweep;
        }
        if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
            mPaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mPaint);
        }
        if (holeRadius > 0f) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(mCenterX, mCenterY, holeRadius, mPaint);
        }

        // 标签与数值
        float labelRadius = holeRadius > 0f ? mRadius - (mRadius - holeRadius) / 2f : mRadius * 0.64f;
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float labelX = mCenterX + labelRadius * cos;
            float labelY = mCenterY + labelRadius * sin;
            boolean labelDrawn = mDrawEntryLabels && e.getLabel() != null;
            if (labelDrawn) {
                canvas.drawText(e.getLabel(), labelX, labelY, mEntryLabelPaint);
            }
            if (set.isDrawValuesEnabled()) {
                String text = formatValue(mUsePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY());
                if (valuesOutside) {
                    float lineEnd = mRadius + dp(12f);
                    mPaint.setColor(set.getValueLineColor());
                    mPaint.setStrokeWidth(dp(1f));
                    canvas.drawLine(mCenterX + mRadius * cos, mCenterY + mRadius * sin,
                            mCenterX + lineEnd * cos, mCenterY + lineEnd * sin, mPaint);
                    mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, mCenterX + (lineEnd + dp(2f)) * cos, mCenterY + lineEnd * sin, mValuePaint);
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                } else {
                    canvas.drawText(text, labelX, labelDrawn ? labelY + mEntryLabelPaint.getTextSize() : labelY, mValuePaint);
                }
            }
            angle += sweep;
        }
    }

    /** 点中的切片（点在饼图外则为 null），Highlight 的 x 为切片序号 */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = dataSet();
        float total = total(set);
        if (total <= 0f || Math.hypot(x - mCenterX, y - mCenterY) > mRadius) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
        float fromStart = ((angle - 270f) % 360f + 360f) % 360f;
        float end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (fromStart < end) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        return dataSet().getEntryForIndex((int) h.getX());
    }
}
