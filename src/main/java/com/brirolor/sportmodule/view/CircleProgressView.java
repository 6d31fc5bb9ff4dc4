/*
 * Draws a faint full ring with a white round-capped arc over it. The arc sweeps progress percent
 * of the circle, clockwise from twelve o'clock. setProgress clamps to 0–100 and requests a redraw.
 */
package com.brirolor.sportmodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 运动开始前倒计时的圆环进度（0-100）
 */
public class CircleProgressView extends View {

    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        innerPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths are 4 dp converted to pixels.
        innerPaint.setStrokeWidth(4 * density);
        innerPaint.setColor(0x33FFFFFF);
        outPaint.setStyle(Paint.Style.STROKE);
        outPaint.setStrokeWidth(4 * density);
        outPaint.setStrokeCap(Paint.Cap.ROUND);
        outPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        this.progress = Math.min(100, Math.max(0, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = outPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke so the stroke stays inside the view. The ring fits the smaller
        // side and sits at the top-left when the view is not square.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        canvas.drawArc(oval, 0, 360, false, innerPaint);
        // -90 degrees is the top, so progress 25 sweeps 90 degrees to the right-hand point.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, outPaint);
    }
}
