/*
 * Horizontal ruler that picks one entry of a string list by dragging. onTouchEvent adds the drag
 * distance to offset and turns each full tick spacing into an index step through moveTo, which
 * clamps to 0..maxIndex and calls onChanged only when the index really changes. onDraw lays the
 * ticks out from currentIndex minus the leftover offset, so the ruler moves smoothly within a tick
 * and snaps to the nearest tick on release.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向刻度尺：左右拖动选择 data 中的一个值（如身高），每 10 格一个长刻度和数值，中间的竖线为当前值
 */
public class RulerWheel extends View {

    protected Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<String> data = new ArrayList<>();
    private int currentIndex = 0;
    private int maxIndex = 0;

    /**
     * Tick spacing in pixels (10 dp), and also the drag distance that makes one index step.
     */
    private float lineSpace;//刻度间距
    private float offset;//拖动中未满一格的距离
    private float lastX;

    private OnWheelScrollListener scrollingListener;

    public RulerWheel(Context context) {
        super(context);
        init();
    }

    public RulerWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RulerWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        lineSpace = dp(10);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(dp(1));
        markPaint.setColor(Color.parseColor("#0AC074"));
        markPaint.setStrokeWidth(dp(2));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 刻度上的值
     */
    public void setData(List<String> data) {
        this.data = data;
        // An empty list gives maxIndex -1, and the clamp below then sets currentIndex to 0, for
        // which onDraw draws nothing; the list must not be null because size() is read here.
        this.maxIndex = data.size() - 1;
        this.currentIndex = Math.max(0, Math.min(currentIndex, maxIndex));
        invalidate();
    }

    /**
     * @param current  当前值在 data 中的位置
     * @param maxValue 可选的最大位置
     */
    public void setValue(int current, int maxValue) {
        // offset is cleared so the ruler sits exactly on the new index, and onChanged is not
        // called for this change.
        this.maxIndex = maxValue;
        this.currentIndex = Math.max(0, Math.min(current, maxValue));
        this.offset = 0;
        invalidate();
    }

    public void setScrollingListener(OnWheelScrollListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    /**
     * 移到第 index 个值，值变了时回调 onChanged
     */
    private void moveTo(int index) {
        // A jump past either end lands on the end tick; the old value is read before currentIndex
        // changes so the listener gets both.
        index = Math.max(0, Math.min(index, maxIndex));
        if (index == currentIndex) {
            return;
        }
        Object oldValue = data.get(currentIndex);
        currentIndex = index;
        if (scrollingListener != null) {
            scrollingListener.onChanged(this, oldValue, data.get(currentIndex));
        }
    }

    /**
     * Every handled action returns true so this view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                offset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (scrollingListener != null) {
                    scrollingListener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // 向左拖动值变大
                offset += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero, so only whole ticks move the index. With
                // lineSpace 30 px, offset 75 gives steps 2 and leaves 15, and offset -45 gives
                // steps -1 and leaves -15.
                int steps = (int) (offset / lineSpace);
                if (steps != 0) {
                    offset -= steps * lineSpace;
                    moveTo(currentIndex + steps);
                }
                // Drops the leftover at either end, so the ruler cannot be dragged past the first
                // or last tick.
                if ((currentIndex == 0 && offset < 0) || (currentIndex == maxIndex && offset > 0)) {
                    offset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 停在最近的刻度上
                if (Math.abs(offset) >= lineSpace / 2) {
                    moveTo(currentIndex + (offset > 0 ? 1 : -1));
                }
                offset = 0;
                invalidate();
                if (scrollingListener != null) {
                    scrollingListener.onScrollingFinished(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any mode other than EXACTLY, including AT_MOST, gets 80 dp.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) dp(80);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float height = getHeight();
        // Ticks that fit in half the width, plus two spare on each side so ticks sliding in during
        // a drag are already drawn; a 1080 px wide view at 30 px spacing gives 18 + 2 = 20.
        int half = (int) (centerX / lineSpace) + 2;
        for (int i = currentIndex - half; i <= currentIndex + half; i++) {
            if (i < 0 || i > maxIndex || i >= data.size()) {
                continue;
            }
            float x = centerX + (i - currentIndex) * lineSpace - offset;
            float lineHeight;
            // Tick length follows the list index, not the value text: every tenth index is long
            // and labelled, and every fifth is medium.
            if (i % 10 == 0) {
                lineHeight = height * 0.4f;
                canvas.drawText(data.get(i), x, lineHeight + textPaint.getTextSize() + dp(4), textPaint);
            } else if (i % 5 == 0) {
                lineHeight = height * 0.3f;
            } else {
                lineHeight = height * 0.2f;
            }
            canvas.drawLine(x, 0, x, lineHeight, linePaint);
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.5f, markPaint);
    }

    public interface OnWheelScrollListener {
        void onScrollingStarted(RulerWheel wheel);

        void onChanged(RulerWheel wheel, Object oldValue, Object newValue);

        void onScrollingFinished(RulerWheel wheel);
    }
}
