// Stand-in for com.weigan:loopview (com.weigan.loopview.LoopView), not served by any registry:
// a wheel that draws its items, scrolls by drag and fling, snaps to one item and reports it.
package com.weigan.loopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are drawn as flat rows spaced evenly, and only the colour of the centred row changes. The
 * real library draws them on a curved wheel that scales and fades the outer rows.
 */
public class LoopView extends View {

    private static final int ITEMS_VISIBLE = 7;
    private static final float LINE_SPACING = 2.0f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private ValueAnimator animator;

    private float textSize;
    private int centerTextColor = 0xff313131;
    private int outerTextColor = 0xffafafaf;
    private int dividerColor = 0xffd5d5d5;
    private boolean loop = true;

    /** 居中位置（以项为单位）：第 i 项正好居中时为 i */
    private float position;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = 16 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                stopAnimation();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                position = clamp(position + distanceY / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                smoothScrollTo(position - velocityY * 0.3f / itemHeight(), 600);
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        stopAnimation();
        int selected = getSelectedItem();
        this.items = items == null ? new ArrayList<>() : items;
        position = Math.max(0, Math.min(this.items.size() - 1, selected));
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        stopAnimation();
        this.position = position;
        invalidate();
    }

    /**
     * 居中的那一项
     */
    public int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        int index = Math.round(position);
        if (loop) {
            return Math.floorMod(index, items.size());
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 文字大小（dp）
     */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().density;
            requestLayout();
            invalidate();
        }
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    public void setOuterTextColor(int color) {
        outerTextColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /**
     * 首尾不相接
     */
    public void setNotLoop() {
        loop = false;
        position = clamp(position);
        invalidate();
    }

    private float itemHeight() {
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float h = (fm.descent - fm.ascent) * LINE_SPACING;
        return h > 0 ? h : textSize * LINE_SPACING;
    }

    private float clamp(float value) {
        if (loop || items.isEmpty()) {
            return value;
        }
        return Math.max(0, Math.min(items.size() - 1, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float maxText = 0;
        for (String item : items) {
            maxText = Math.max(maxText, paint.measureText(item));
        }
        int wantWidth = (int) (maxText + textSize * 2) + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) (itemHeight() * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;

        int base = (int) Math.floor(position);
        // Worked example: with position 2.4 and a 60 px row, base is 2 and shift is 24 px. Item 2
        // is then drawn 24 px above the centre and still counts as centred, because 24 is less
        // than 30.
        float shift = (position - base) * itemHeight;
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = base + k;
            if (loop) {
                index = Math.floorMod(index, items.size());
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + k * itemHeight - shift;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(center ? centerTextColor : outerTextColor);
            canvas.drawText(items.get(index), centerX, y + baseline, paint);
        }

        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && (animator == null || !animator.isRunning())) {
            smoothScrollTo(position, 200);
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * 滚到离 target 最近的一项，停下后通知选中项
     */
    private void smoothScrollTo(float target, long duration) {
        stopAnimation();
        // In looping mode the target is rounded but never wrapped, so position can grow beyond the
        // item count. getSelectedItem maps it back with floorMod, so 9.0 over 7 items selects item
        // 2.
        float snapped = clamp(Math.round(target));
        animator = ValueAnimator.ofFloat(position, snapped);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                position = snapped;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(getSelectedItem());
                }
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }
}
