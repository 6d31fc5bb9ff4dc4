/*
 * Scrolls like a ScrollView only while a drag is at least as vertical as it is horizontal. The
 * start point is recorded on press. Each move is compared with that point: if it has gone farther
 * horizontally than vertically, the move is not passed to the scroll handling and the method
 * returns false. Press, release and cancel always go to ScrollView, and other actions return
 * false.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private float mLastXIntercept;
    private float mLastYIntercept;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean consume = false;
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // The deltas are measured from the press point, not the previous move; for
                // example, a press at (100,100) and a move to (160,130) give 60 against 30, so the
                // view does not scroll.
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    consume = false;
                } else {
                    consume = super.onTouchEvent(ev);
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                consume = super.onTouchEvent(ev);
                mLastXIntercept = x;
                mLastYIntercept = y;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                consume = super.onTouchEvent(ev);
                break;
            }
            default:
                break;
        }
        return consume;
    }



}
