// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): shared settings of axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** 尺寸（文字大小、偏移）都以 dp 保存，由图表绘制时换算成像素 */
public abstract class ComponentBase {

    private boolean mEnabled = true;
    private float mTextSize = 10f;
    private int mTextColor = Color.BLACK;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** 文字大小（dp），限制在 6 到 24 之间 */
    public void setTextSize(float size) {
        mTextSize = Math.max(6f, Math.min(24f, size));
    }

    /**
     * Returns the dp value as set, as the offset getters do; MPAndroidChart converts text size and
     * offsets to pixels when they are set.
     */
    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }
}
