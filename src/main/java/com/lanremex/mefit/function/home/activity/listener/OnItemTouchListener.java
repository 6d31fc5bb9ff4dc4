package com.lanremex.mefit.function.home.activity.listener;

public interface OnItemTouchListener {
    /**
     * 拖拽的时候回调改变Item的位置
     * @param fromPosition 拖拽的Item原始的位置
     * @param toPosition 将要移动过去的Item的位置
     * @return true item 位置已移动完成 false 未完成
     */
    boolean onMove(int fromPosition, int toPosition);

    /**
     * 滑动的时候回调
     * RecyclerView中需要删除的Item的位置
     */
    void onSwiped(int position);
}
