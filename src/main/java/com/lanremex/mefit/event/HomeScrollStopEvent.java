/*
 * Immutable value object: both scroll offsets are fixed at construction and only read afterwards.
 */
package com.lanremex.mefit.event;

/**
 * 首页停止滚动时的位置，另一个首页样式跟着滚到同一位置
 */
public class HomeScrollStopEvent {

    private final int scrollX;
    private final int scrollY;

    public HomeScrollStopEvent(int scrollX, int scrollY) {
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    public int getScrollX() {
        return scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }
}
