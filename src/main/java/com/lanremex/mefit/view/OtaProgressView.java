/*
 * Draws an upgrade progress ring whose look depends on two flags. While isStart is set, it shows a
 * thin background circle, a thick arc growing clockwise from 12 o'clock, and a white bubble with
 * the percentage at the arc's tip. Otherwise it shows the background circle, plus a full thick
 * ring when isNewest is false. Each setter stores state and calls postInvalidate, so onDraw
 * recomputes everything from the current fields on each pass.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class OtaProgressView extends View {
    private Paint mPaint;
    private int bgRingColor, progressRingColor, textColor; // 背景环、进度环、文字颜色
    private int bgRingWidth, progressRingWidth, textSize; // 背景环宽、进度环宽、文字字体大小
    private int progress = 0; // 默认进度
    private float mRadius; // 半径
    private boolean isNewest = true; // 是否是最新版本，默认是最新版本
    private boolean isStart = false; // 是否正在升级中

    public OtaProgressView(Context context) {
        this(context, null);
    }

    public OtaProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtaProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * 初始化
     * 1. 更新环宽和文字大小
     * 2. 更新背景环、进度环、文字颜色
     *
     */
    private void init() {
        // 更新环宽和文字大小
        bgRingWidth = QMUIDisplayHelper.dp2px(getContext(), 5);
        progressRingWidth = QMUIDisplayHelper.dp2px(getContext(), 20);
        textSize = QMUIDisplayHelper.sp2px(getContext(), 12);

        // 更新三种颜色
        bgRingColor = ContextCompat.getColor(getContext(), R.color.home_today_data_divider_light);
        progressRingColor = ContextCompat.getColor(getContext(), R.color.color_yellow_3);
        textColor = ContextCompat.getColor(getContext(), R.color.title_textColor_light);

        // 初始化绘制画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Round caps give the progress arc rounded ends. onDraw switches the style to FILL for the
        // bubble and resets it to STROKE at the start of each pass.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // 文字
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取半径（没有半径则默认是整个布局的半径），然后获取圆心点
        float radius = mRadius == 0 ? Math.min(getWidth(), getHeight()) / 2f : mRadius;

        // The radius is pulled in by 1.5 thick-ring widths (30dp) so the 20dp stroke and the tip
        // bubble stay inside the view. For example, a 300px square view at density 3 gives 150 -
        // 90 = 60px.
        radius = radius - progressRingWidth * 1.5f;

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        // 绘制背景环，然后描边
        mPaint.setStrokeWidth(bgRingWidth);
        mPaint.setColor(bgRingColor);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, radius, mPaint);

        mPaint.setColor(progressRingColor);

        if (isStart) {
            mPaint.setStrokeWidth(progressRingWidth);
            // 角度 = 进度占比 * 360deg
            float angle = ((float) progress / 100f) * 360;
            // The angle is a fraction of 360: progress 25 gives 90 degrees, so the arc runs from
            // -90 (12 o'clock) to 0 (3 o'clock).
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, -90, angle, false, mPaint);

            // 圆上的定点
            float x = (float) (cx + radius * Math.cos(Math.toRadians(angle - 90)));
            // The tip uses the same angle minus 90 so it lands on the arc's end. At 25%, cos(0) =
            // 1 and sin(0) = 0, which gives (cx + radius, cy).
            float y = (float) (cy + radius * Math.sin(Math.toRadians(angle - 90)));

            mPaint.setStrokeWidth(bgRingWidth);
            // These radii of 50 and 48 are raw pixels, not dp. The thin-stroked circle is mostly
            // covered by the filled white circle drawn next, leaving a border around the bubble.
            canvas.drawCircle(x, y, 50, mPaint);

            mPaint.setColor(Color.WHITE);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, 48, mPaint);

            mPaint.setColor(textColor);
            // Paint.Align.CENTER centres the text only horizontally, so the baseline is moved down
            // by a third of the text size to roughly centre the digits on the tip.
            canvas.drawText(progress + "%", x, y + (textSize / 3f), mPaint);
        } else {
            // 如果已是最新版本（isNewest == true），则不绘制进度环
            if (!isNewest) {
                // 绘制进度环
                mPaint.setStrokeWidth(progressRingWidth);

                // When no upgrade is running and the version is not the newest, the thick ring is
                // drawn as a full circle in the progress colour.
                canvas.drawCircle(cx, cy, radius, mPaint);
            }
        }

    }

    public void setStart(boolean start) {
        isStart = start;
        postInvalidate();
    }

    public boolean isStart() {
        return isStart;
    }

    public void setProgress(int progress) {
        this.progress = progress;

        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setNewest(boolean newest) {
        isNewest = newest;
        postInvalidate();
    }
}
