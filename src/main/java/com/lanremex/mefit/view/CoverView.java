/*
 * Clips the layout's children to a black circle or a rounded rectangle at draw time. onLayout
 * caches the size and bounds. dispatchDraw picks the shape from the flag set by setCircle and
 * draws it into an offscreen layer. It then opens a second layer with an SRC_IN paint, so children
 * drawn into it keep only the pixels that fall on the shape.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.Arrays;

public class CoverView extends RelativeLayout {
    private RectF rectF = new RectF();
    private Paint maskPaint = new Paint();
    private Paint zonePaint = new Paint();
    private int width;
    private int height;
    private boolean isCircle = false;

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //设置maskPaint
        maskPaint.setAntiAlias(true);
        // With SRC_IN, this layer, when restored, keeps only its pixels that land on already drawn
        // shape pixels.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        zonePaint.setAntiAlias(true);
        zonePaint.setColor(Color.BLACK);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The size is cached here, so any drawing before the first layout uses zero bounds.
        width = getWidth();
        height = getHeight();
        rectF.set(0f, 0f, width, height);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (isCircle){
            canvasSetLayer(canvas);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            canvasSetCornerLayer(canvas);
            super.dispatchDraw(canvas);
            canvas.restore();
        }
    }

    private void canvasSetLayer(Canvas canvas){

        canvas.saveLayer(rectF, zonePaint);
        // Both centre coordinates and the radius come from width, so a 200-wide view gets a circle
        // centred at (100, 100) with radius 100, whatever the height.
        canvas.drawCircle(width/ 2f, width / 2f, width / 2f, zonePaint);
        canvas.saveLayer(rectF, maskPaint);
    }

    private void canvasSetCornerLayer(Canvas canvas){
        RectF rectF = new RectF(0f, 0f, width, height);
        float[] radio = new float[8];
        Arrays.fill(radio, 20f);
        canvas.saveLayer(rectF, zonePaint);
        // The corner radius is an integer division: a 300 by 200 view gives 200 / 7 = 28.
        canvas.drawRoundRect(rectF,Math.min(width,height)/7,Math.min(width,height)/7,zonePaint);
        canvas.saveLayer(rectF, maskPaint);
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
        // Redraws so the new shape applies.
        invalidate();
    }
}
