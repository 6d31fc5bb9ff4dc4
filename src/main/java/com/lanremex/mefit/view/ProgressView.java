/*
 * Draws a faint white double-ring track and, when progress is non-zero, an opaque white arc over
 * the outer ring starting at 12 o'clock. onMeasure caches the measured size, and both drawing
 * helpers recompute the shared raduis field from it on every draw. updateProgress stores the value
 * and calls invalidate, so it must run on the UI thread.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ys.module.R;

public class ProgressView extends View {
    private float totalWidth = 0;
    private float totalHeight = 0;
    private float raduis = 0;

    private int progress = 0;
 public   ProgressView(Context context) {
        super(context);
    }

   public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalWidth = getMeasuredWidth();
        totalHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
        // At zero progress the arc is skipped entirely, leaving only the two rings.
        if (progress == 0) {
            return;
        } else {
            drawProgress(canvas);
        }
    }

    /**
     * Repeats the radius computation from drawCircle, so the arc lies exactly on the outer track.
     */
    private void drawProgress(Canvas canvas) {
        float centerX = totalWidth / 2f;
        float centerY = totalHeight / 2f;
        //最大半径
        if (totalHeight > totalWidth) {
            raduis = totalWidth;
        } else {
            raduis = totalHeight;
        }

        //轨迹上的半径
        raduis = raduis * 0.7f * 0.5f;

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.DIMEN_18PX));
        paint.setColor(0xFFFFFFFF);

        final RectF oval = new RectF();
        oval.set(centerX - raduis, centerY - raduis, centerX + raduis, centerY + raduis);
        float sweepAngle = (progress / 100f) * 360;
        // The sweep is cast to int, which drops fractions: progress 50 gives 180 degrees, and 33
        // gives 118.8, truncated to 118.
        canvas.drawArc(oval, -90, (int) sweepAngle, false, paint);
    }

    private void drawCircle(Canvas canvas) {
        // The radius is 0.7 of half the smaller side. For example, a 200x300 view gives 200 * 0.7
        // * 0.5 = 70.
        float centerX = totalWidth / 2f;
        float centerY = totalHeight / 2f;
        //最大半径
        if (totalHeight > totalWidth) {
            raduis = totalWidth;
        } else {
            raduis = totalHeight;
        }
        //轨迹上的半径
        raduis = raduis * 0.7f * 0.5f;

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.DIMEN_18PX));
        // An alpha of 0x30 over white gives a faint track of about 19% opacity, which sits under
        // the opaque progress arc.
        int circleColor = 0x30ffffff;
        paint.setColor(circleColor);
        canvas.drawCircle(centerX, centerY, raduis, paint);
        //里圈
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.DIMEN_1PX));
                         // A 1px inner circle is drawn DIMEN_20PX inside the outer track radius,
                         // in the same faint colour.
                         canvas.drawCircle(centerX, centerY, raduis - getContext().getResources().getDimension(R.dimen.DIMEN_20PX), paint);
    }

    public void updateProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
