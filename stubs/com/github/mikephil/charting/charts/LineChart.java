// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): a line chart drawn plainly on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int count = set.getEntryCount();
            if (!set.isVisible() || count == 0) {
                continue;
            }
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = toPixelX(e.getX());
                ys[i] = toPixelY(e.getY(), set.getAxisDependency());
            }
            Path line = linePath(set.getMode(), xs, ys);
            if (set.isDrawFilledEnabled()) {
                drawFill(canvas, set, line, xs[0], xs[count - 1]);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor(0));
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setColor(set.getCircleColor());
                    // Circle and hole radii are fixed at 4 dp and 2 dp; MPAndroidChart uses the
                    // data set's circle radius and circle hole radius.
                    canvas.drawCircle(xs[i], ys[i], dp(4f), mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mRenderPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(xs[i], ys[i], dp(2f), mRenderPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(formatValue(set.getEntryForIndex(i).getY()), xs[i], ys[i] - dp(6f), mValuePaint);
                }
            }
        }
    }

    /** 折线或三次贝塞尔曲线（强度 0.2） */
    private Path linePath(LineDataSet.Mode mode, float[] xs, float[] ys) {
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int j = 1; j < xs.length; j++) {
            // Any mode other than CUBIC_BEZIER is drawn as straight segments, whereas
            // MPAndroidChart draws STEPPED as steps and HORIZONTAL_BEZIER with horizontal control
            // points.
            if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                int prevPrev = Math.max(j - 2, 0);
                int prev = j - 1;
                int next = Math.min(j + 1, xs.length - 1);
                float prevDx = (xs[j] - xs[prevPrev]) * 0.2f;
                float prevDy = (ys[j] - ys[prevPrev]) * 0.2f;
                float curDx = (xs[next] - xs[prev]) * 0.2f;
                float curDy = (ys[next] - ys[prev]) * 0.2f;
                path.cubicTo(xs[prev] + prevDx, ys[prev] + prevDy, xs[j] - curDx, ys[j] - curDy, xs[j], ys[j]);
            } else {
                path.lineTo(xs[j], ys[j]);
            }
        }
        return path;
    }

    /** 填充线与绘图区底边之间的区域：有填充图时用它，否则用半透明的默认色 */
    private void drawFill(Canvas canvas, ILineDataSet set, Path line, float firstX, float lastX) {
        Path fill = new Path(line);
        fill.lineTo(lastX, mContentRect.bottom);
        fill.lineTo(firstX, mContentRect.bottom);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) mContentRect.left, (int) mContentRect.top, (int) mContentRect.right, (int) mContentRect.bottom);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.argb(85, 140, 234, 255));
            canvas.drawPath(fill, mRenderPaint);
        }
    }

    /** 选中点处画一条竖线，需要时再画一条横线 */
    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        ILineDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        float x = toPixelX(h.getX());
        float y = toPixelY(h.getY(), set.getAxisDependency());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getHighLightColor());
        mRenderPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mRenderPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mRenderPaint);
        }
    }
}
