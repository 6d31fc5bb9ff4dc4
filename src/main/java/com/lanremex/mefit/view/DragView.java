/*
 * A LinearLayout that follows the finger by laying itself out again on each move, kept inside
 * bounds that the caller sets. ACTION_DOWN stores the touch point, and each ACTION_MOVE shifts the
 * view by the finger's offset from it and clamps the result to the screen bounds. isDrag records
 * whether any move went past one pixel, so callers can tell a drag from a tap. onMeasure caches
 * the size that keeps the width and height fixed while the view shifts.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ys.module.log.LogUtils;

/**
 * Describe:拖动view的父类，需要拖动的view的父类要继承此类
 */
public class DragView extends LinearLayout {
    private int screenWidth;
    private int screenHeight;
    private int width, height;
    /**
     * Touch point in the view's own coordinates, not updated on move: layout() carries the view
     * along with the finger, so the next event's position minus this point is just the step since
     * the last layout.
     */
    private float downX;
    private float downY;

    private int screenLeftWidth = 0;            //左边距
    /**
     * Top and left positions used when the view is pushed past 0; screenWidth and screenHeight are
     * the right and bottom limits, and all four start at 0 until set.
     */
    private int screenTopHeight = 0;             //标题栏高度

    private Context context;


    private boolean isDrag = false;     //是否是拖动
    private boolean dragAble = true;    //是否允许拖动

    public boolean isDrag() {
        return isDrag;
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    //获取通知栏高度
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name; if the id comes back 0, getDimensionPixelSize
        // throws Resources.NotFoundException.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handling runs first but its result is ignored; the return values below decide
        // whether the event is consumed.
        super.onTouchEvent(event);
        //未启用或没有拖动的需求时，不接管事件
        if (!isEnabled() || !dragAble) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag=false;
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX() - downX;  //X轴距离
                float moveY = event.getY() - downY;  //Y轴距离
                // Moves of one pixel or less on both axes are consumed without moving the view or
                // marking a drag.
                if (Math.abs(moveX) > 1.0f  || Math.abs(moveY) > 1.0f) { //X轴或Y轴移动距离大于一个像素
                    isDrag = true;
                }else {
                    return true;
                }
                int l = (int) (getLeft() + moveX);   //获得当前组控件与屏幕最左边的距离  加上x轴上的偏移量
                int r = l + width;                  //获得当前组控件与屏幕最右边的距离
                int t = (int) (getTop() + moveY);  //获得当前组控件与屏幕顶部的距离  加上y轴上的偏移量
                int b = t + height;                 //获得当前组控件与屏幕低部的距离
                //判断是不是超出屏幕边界
                if (l < 0) {
                    // Past the left edge the view snaps to screenLeftWidth; a left of 10 with
                    // moveX -30 gives l = -20, which becomes screenLeftWidth.
                    l = screenLeftWidth;
                    r = l + width;
                } else if (r > screenWidth) {
                    // Past the right limit the right edge is pinned to screenWidth, and left
                    // follows from the cached width.
                    r = screenWidth;
                    l = r - width;
                }

                if (t < 0) {
                    // Same rule vertically: above 0 snaps to screenTopHeight, and past
                    // screenHeight the bottom edge is pinned.
                    t = screenTopHeight;
                    b = t + height;
                } else if (b > screenHeight) {
                    b = screenHeight;
                    t = b - height;
                }
                LogUtils.e("时间位置\nl===" + l + "\nt===" + t + "\nr===" + r + "\nb===" + b);
                // Moves the view directly to the clamped box.
                layout(l, t, r, b);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel only clear the pressed state; isDrag keeps its value for callers
                // until the next down.
                setPressed(false);
                break;
        }
        return true;
    }


    public void setDragAble(boolean dragAble) {
        this.dragAble = dragAble;
    }


    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenLeftWidth(int screenLeftWidth) {
        this.screenLeftWidth = screenLeftWidth;
    }

    public void setScreenTopHeight(int screenTopHeight) {
        this.screenTopHeight = screenTopHeight;
    }
}
