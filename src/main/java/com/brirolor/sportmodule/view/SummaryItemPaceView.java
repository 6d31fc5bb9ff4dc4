/*
 * Draws one rounded bar whose width is the given fraction of the view's width, coloured by type.
 * setItemProgress clamps the fraction to 0–1 and redraws. Until it is called, the bar is full
 * width in the normal colour.
 */
package com.brirolor.sportmodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 小结页每公里配速的横条：长度按配速与最慢配速之比，颜色区分最快、最慢和普通的公里
 */
public class SummaryItemPaceView extends View {

    //普通
    public static final int TYPE_NORMAL = 0;
    //最快
    public static final int TYPE_FASTEST = 1;
    //最慢
    public static final int TYPE_SLOWEST = 2;

    private static final int COLOR_NORMAL = 0xFFCEAD87;
    private static final int COLOR_FASTEST = 0xFF2ED47A;
    private static final int COLOR_SLOWEST = 0xFFF75A5A;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress = 1;
    private int type = TYPE_NORMAL;

    public SummaryItemPaceView(Context context) {
        this(context, null);
    }

    public SummaryItemPaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param progress 占满宽度的比例 0-1
     * @param type     TYPE_NORMAL / TYPE_FASTEST / TYPE_SLOWEST
     */
    public void setItemProgress(float progress, int type) {
        this.progress = Math.min(1, Math.max(0, progress));
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any type other than fastest or slowest, unknown values included, draws in the normal
        // colour.
        paint.setColor(type == TYPE_FASTEST ? COLOR_FASTEST : type == TYPE_SLOWEST ? COLOR_SLOWEST : COLOR_NORMAL);
        float radius = getHeight() / 2f;
        // Width never drops below the height, so with a radius of half the height the bar is at
        // least a circle. In a 100×10 view, progress 0.05 gives 5 px, which is raised to 10.
        rect.set(0, 0, Math.max(getHeight(), getWidth() * progress), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
