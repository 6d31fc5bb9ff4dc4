/*
 * A ViewPager that claims gestures whose movement since the touch went down is more vertical than
 * horizontal, and leaves other gestures to ViewPager's own interception logic.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    /**
     * The start point of the current gesture, set only on ACTION_DOWN, so each move is measured
     * from where the touch began.
     */
    private float mLastXIntercept;
    private float mLastYIntercept;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean consume = false;
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                // Example: down at (100, 100) and a move to (110, 140) give 10 < 40, so the pager
                // intercepts; a tie goes to super.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    consume = true;
                } else {
                    consume = super.onInterceptTouchEvent(ev);
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Down is still passed to super so that ViewPager records its own gesture start.
                consume = super.onInterceptTouchEvent(ev);
                mLastXIntercept = x;
                mLastYIntercept = y;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                consume = super.onInterceptTouchEvent(ev);
                break;
            }
            default:
                // Other actions, such as extra pointers going down, return false without reaching
                // super.
                break;
        }
        return consume;
    }
}
