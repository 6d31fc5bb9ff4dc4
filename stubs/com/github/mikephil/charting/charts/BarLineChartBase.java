// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): base of LineChart and BarChart (axes, grid, labels).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /** 绘图区（坐标轴以内） */
    protected final RectF mContentRect = new RectF();
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** 不支持拖动，设置无效 */
    public void setDragEnabled(boolean enabled) {
    }

    /** 不支持缩放，设置无效 */
    public void setScaleEnabled(boolean enabled) {
    }

    /** x 轴两端在数据之外留出的宽度（x 轴单位） */
    protected float getXSpace() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlight(Canvas canvas, Highlight h);

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        mXAxis.computeAxisValues();
        mAxisLeft.computeAxisValues();
        mAxisRight.computeAxisValues();
        calculateOffsets();
        if (mContentRect.width() <= 0 || mContentRect.height() <= 0) {
            return;
        }
        drawGridAndAxisLines(canvas);
        int save = canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        if (mHighlight != null) {
            drawHighlight(canvas, mHighlight);
        }
        canvas.restoreToCount(save);
        drawXLabels(canvas);
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
    }

    /** 按数据算出三条轴的范围；一侧 y 轴没有数据集时用另一侧的数据范围 */
    private void calcMinMax() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            float[] y = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                y[0] = Math.min(y[0], e.getY());
                y[1] = Math.max(y[1], e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
        }
        if (left[0] > left[1]) {
            left = right;
        }
        if (right[0] > right[1]) {
            right = left;
        }
        if (left[0] > left[1]) {
            left = new float[]{0f, 0f};
            right = left;
        }
        mXAxis.calculate(xMin - getXSpace(), xMax + getXSpace());
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
    }

    private void calculateOffsets() {
        float minOffset = dp(15f);
        float left = 0f;
        float right = 0f;
        float top = 0f;
        float bottom = 0f;
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left = requiredWidth(mAxisLeft);
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right = requiredWidth(mAxisRight);
        }
        if (mXAxis.isEnabled()) {
            setupLabelPaint(mXAxis);
            Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
            float height = fm.descent - fm.ascent + dp(mXAxis.getYOffset());
            // Every position other than BOTTOM is laid out as TOP here; MPAndroidChart also places
            // labels on both sides or inside the chart for BOTH_SIDED and the INSIDE positions.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom = height;
            } else {
                top = height;
            }
        }
        mContentRect.set(Math.max(minOffset, left), Math.max(minOffset, top),
                getWidth() - Math.max(minOffset, right), getHeight() - Math.max(minOffset, bottom));
    }

    private float requiredWidth(YAxis axis) {
        setupLabelPaint(axis);
        float width = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            width = Math.max(width, mLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return width + dp(axis.getXOffset()) * 2f;
    }

    /**
     * Maps straight onto the content rectangle with no zoom or pan, whereas MPAndroidChart maps
     * through a matrix that dragging and scaling change.
     */
    protected float toPixelX(float x) {
        return mContentRect.left + (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * mContentRect.width();
    }

    protected float toPixelY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
        return mContentRect.bottom - (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * mContentRect.height();
    }

    private void drawGridAndAxisLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            Path path = new Path();
            for (float v : mXAxis.mEntries) {
                float x = toPixelX(v);
                path.moveTo(x, mContentRect.top);
                path.lineTo(x, mContentRect.bottom);
            }
            drawGrid(canvas, mXAxis, path);
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                Path path = new Path();
                for (float v : axis.mEntries) {
                    float y = toPixelY(v, axis.getAxisDependency());
                    path.moveTo(mContentRect.left, y);
                    path.lineTo(mContentRect.right, y);
                }
                drawGrid(canvas, axis, path);
            }
        }
        mLinePaint.setPathEffect(null);
        // Axis lines are always grey and 1 dp wide here, ignoring the axis line colour and width
        // that MPAndroidChart reads from each axis.
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mContentRect.bottom : mContentRect.top;
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.left, mContentRect.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContentRect.right, mContentRect.top, mContentRect.right, mContentRect.bottom, mLinePaint);
        }
    }

    private void drawGrid(Canvas canvas, AxisBase axis, Path path) {
        mLinePaint.setColor(axis.getGridColor());
        // Grid lines are fixed at 1 dp, while MPAndroidChart uses the axis's grid line width.
        mLinePaint.setStrokeWidth(dp(1f));
        mLinePaint.setPathEffect(axis.getGridDashPathEffect());
        canvas.drawPath(path, mLinePaint);
    }

    private void drawXLabels(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        setupLabelPaint(mXAxis);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mContentRect.bottom + dp(mXAxis.getYOffset()) - fm.ascent
                : mContentRect.top - dp(mXAxis.getYOffset()) - fm.descent;
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float x = toPixelX(mXAxis.mEntries[i]);
            if (x < mContentRect.left - 1f || x > mContentRect.right + 1f) {
                continue;
            }
            canvas.drawText(mXAxis.getFormattedLabel(i), x, y, mLabelPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        setupLabelPaint(axis);
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        // 左轴在外、右轴在内时文字右对齐
        boolean alignRight = left != inside;
        float baseX = left ? mContentRect.left : mContentRect.right;
        float x = alignRight ? baseX - dp(axis.getXOffset()) : baseX + dp(axis.getXOffset());
        mLabelPaint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mLabelPaint.getTextBounds("A", 0, 1, mTextBounds);
        float yOffset = mTextBounds.height() / 2.5f + dp(axis.getYOffset());
        for (int i = axis.isDrawBottomYLabelEntryEnabled() ? 0 : 1; i < axis.mEntries.length; i++) {
            float y = toPixelY(axis.mEntries[i], axis.getAxisDependency());
            canvas.drawText(axis.getFormattedLabel(i), x, y + yOffset, mLabelPaint);
        }
    }

    private void setupLabelPaint(AxisBase axis) {
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        mLabelPaint.setColor(axis.getTextColor());
    }

    /** 点击选中的距离，默认为到点的直线距离 */
    protected float touchDistance(float dx, float dy) {
        return (float) Math.hypot(dx, dy);
    }

    /** 离点击位置最近的点（只看可见、可选中的数据集，500dp 以内） */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight closest = null;
        float best = dp(500f);
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = touchDistance(toPixelX(e.getX()) - x, toPixelY(e.getY(), set.getAxisDependency()) - y);
                if (distance < best) {
                    best = distance;
                    closest = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return closest;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }
}
