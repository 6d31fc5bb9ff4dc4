/*
 * Draws a step-progress gauge as two concentric 220-degree arcs starting at -200 degrees, with the
 * inner arc partly redrawn at full opacity to show progress. onLayout builds both bounding
 * rectangles from the view size, onDraw paints them, and setProgress caps the value and requests a
 * redraw. The colour is taken from the current skin once, during construction.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class NewStepProgressView extends View {
    // 画笔
    private Paint mPaint;

    private RectF outerArc;
    private RectF innerArc;
    private int outerStrokeWidth;
    private int innerStrokeWidth;
    private int margin;

    private int totalW, totalH;

    private int color;

    public NewStepProgressView(Context context) {
        this(context, null);
    }

    public NewStepProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewStepProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    private int progress = 0;
    private void init(Context context) {
        // 实例化滑动条画笔对象
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 绘制环形
        mPaint.setStyle(Paint.Style.STROKE);
        // 进度条底色
        setColor();

        margin = QMUIDisplayHelper.dp2px(context, 2);
        outerStrokeWidth = QMUIDisplayHelper.dp2px(context, 2);
        innerStrokeWidth = QMUIDisplayHelper.dp2px(context, 6);

    }

    private void setColor() {
        // A light list skin gives a white gauge, and any other skin type gives the teal colour; a
        // later skin change does not update it.
        color = SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ?
                Color.WHITE : Color.parseColor("#089E95");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Both rectangles are rebuilt on every layout. The outer one is inset by margin (2dp) and
        // the inner one by four margins (8dp), so the 6dp inner stroke clears the 2dp outer
        // stroke.
        totalW = right - left;
        totalH = bottom - top;
        // 初始化外弧所在矩形区域
        outerArc = new RectF(margin, margin,
                totalW - margin,
                totalH - margin);
        // 初始化内弧所在矩形区域
        innerArc = new RectF(margin * 4, margin * 4,
                totalW - margin * 4,
                totalH - margin * 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    /**
     * 绘制进度
     */
    private void drawProgress(Canvas canvas) {
        // 绘制底色外弧
        mPaint.setColor(color);
        // Alpha 128 draws both background tracks at about half opacity in the gauge colour; it is
        // restored to 255 before the progress arc.
        mPaint.setAlpha(128);
        mPaint.setStrokeWidth(outerStrokeWidth);
        canvas.drawArc(outerArc, -200, 220, false, mPaint);
        // 绘制底色内弧
        mPaint.setStrokeWidth(innerStrokeWidth);
        canvas.drawArc(innerArc, -200, 220, false, mPaint);
        // 绘制步数所占比率内弧
        mPaint.setAlpha(255);
        // Sweep is progress times 2.2, so 100 fills the whole 220-degree track and 50 gives 110
        // degrees.
        canvas.drawArc(innerArc, -200, progress * 2.2f, false, mPaint);

    }


    public void setProgress(int progress) {
        // Values above 100 are capped at 100, and postInvalidate allows calls from a non-UI
        // thread.
        this.progress = Math.min(progress, 100);
        postInvalidate();
    }
}
