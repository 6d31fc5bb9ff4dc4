/*
 * Draws a square focus outline with a short tick pointing inward from the middle of each side. It
 * uses a nearly opaque green stroke 2 dp wide, and the parent sets its size and position.
 */
package com.lanremex.mefit.function.camera.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 对焦框：点击预览时显示在点击处
 */
public class FoucsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xEE16AE16);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centered on its path, so an inset of half its width keeps the whole outline
        // inside the view; e.g. at density 3.0 the stroke is 6 px and the inset is 3 px.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        // 四边中点的刻度
        float tick = getWidth() / 8f;
        canvas.drawLine(0, getHeight() / 2f, tick, getHeight() / 2f, paint);
        canvas.drawLine(getWidth() - tick, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, tick, paint);
        canvas.drawLine(getWidth() / 2f, getHeight() - tick, getWidth() / 2f, getHeight(), paint);
    }
}
