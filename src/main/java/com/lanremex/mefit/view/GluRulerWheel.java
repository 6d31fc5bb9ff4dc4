/*
 * RulerWheel variant whose value text colour can be changed and whose scroll events report the
 * wheel typed as GluRulerWheel. Its listener setter wraps the caller's listener in a RulerWheel
 * listener that forwards all three events.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 血糖值刻度尺：与 RulerWheel 相同，可设数值的颜色，回调给出 GluRulerWheel
 */
public class GluRulerWheel extends RulerWheel {

    public GluRulerWheel(Context context) {
        super(context);
    }

    public GluRulerWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GluRulerWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 刻度上数值的颜色
     */
    public void setTextColor(int color) {
        // textPaint comes from RulerWheel; invalidate redraws the ruler with the new colour.
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * Overloads the parent's setter by parameter type instead of overriding it. A null listener is
     * still wrapped and only fails when an event fires.
     */
    public void setScrollingListener(final OnWheelScrollListener scrollingListener) {
        super.setScrollingListener(new RulerWheel.OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(RulerWheel wheel) {
                // The wheel argument is ignored, and this GluRulerWheel is passed on instead.
                scrollingListener.onScrollingStarted(GluRulerWheel.this);
            }

            @Override
            public void onChanged(RulerWheel wheel, Object oldValue, Object newValue) {
                scrollingListener.onChanged(GluRulerWheel.this, oldValue, newValue);
            }

            @Override
            public void onScrollingFinished(RulerWheel wheel) {
                scrollingListener.onScrollingFinished(GluRulerWheel.this);
            }
        });
    }

    public interface OnWheelScrollListener {
        void onScrollingStarted(GluRulerWheel wheel);

        void onChanged(GluRulerWheel wheel, Object oldValue, Object newValue);

        void onScrollingFinished(GluRulerWheel wheel);
    }
}
