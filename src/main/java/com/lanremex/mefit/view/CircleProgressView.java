/*
 * Draws a ring progress indicator: a full translucent-white track and a white round-capped arc
 * from 12 o'clock, both with an 8 dp stroke. Progress is an integer percentage clamped to 0–100,
 * and every setter triggers a redraw. setData turns a current/target pair into that percentage.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：底环(inColor) + 从顶部顺时针的进度弧(outColor)，进度 0~100
 */
public class CircleProgressView extends View {

    private final Paint inPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp in pixels; at density 3 the stroke is 24 px.
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        inPaint.setStyle(Paint.Style.STROKE);
        inPaint.setStrokeWidth(strokeWidth);
        inPaint.setColor(Color.parseColor("#80ffffff"));
        outPaint.setStyle(Paint.Style.STROKE);
        outPaint.setStrokeWidth(strokeWidth);
        outPaint.setStrokeCap(Paint.Cap.ROUND);
        outPaint.setColor(Color.WHITE);
    }

    /**
     * 进度百分比 0~100
     */
    public void setProgress(int progress) {
        // 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * 按 当前值/目标值 显示进度
     */
    public void setData(int max, int current) {
        // Multiplying as long avoids int overflow, and the division truncates. 7,500 of 10,000
        // gives 75; 12,000 of 10,000 gives 120, clamped to 100; a zero or negative target gives 0.
        setProgress(max <= 0 ? 0 : (int) (current * 100L / max));
    }

    /**
     * 底环颜色
     */
    public void setInColor(int color) {
        inPaint.setColor(color);
        invalidate();
    }

    /**
     * 进度弧颜色
     */
    public void setOutColor(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke stays inside the view; both rings use
        // inPaint's stroke width. A 200x300 view with a 24 px stroke centres a 200 px square and
        // draws the oval from 12 to 188 across and 62 to 238 down.
        float half = inPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, inPaint);
        // Angle 0 is 3 o'clock, so -90 starts at the top; progress 25 sweeps 90° clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, outPaint);
    }
}
