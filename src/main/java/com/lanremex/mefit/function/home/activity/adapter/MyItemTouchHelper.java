/*
 * Configures RecyclerView drag handling for ItemTouchHelper. Items can be dragged in all four
 * directions after a long press while sort is true. Each move and swipe is reported to the
 * OnItemTouchListener by adapter position, and the listener carries out the actual data change.
 */
package com.lanremex.mefit.function.home.activity.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanremex.mefit.function.home.activity.listener.OnItemTouchListener;

public class MyItemTouchHelper extends ItemTouchHelper.Callback {
    private OnItemTouchListener mListener;
    /**
     * ItemTouchHelper reads this when a long press starts, so setSort takes effect from the next
     * gesture; when false, a drag has to be started another way.
     */
    private boolean sort = true; //true：可长按拖拽排序

    public MyItemTouchHelper(OnItemTouchListener mListener) {
        this.mListener = mListener;
    }


    @Override
    public boolean isLongPressDragEnabled() {
        return sort;
    }


    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 创建是否支持拖拽、滑动的标识
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = ItemTouchHelper.START;   //   - 删除
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;     //  - 拖拽排序
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 当Item被拖拽的时候被回调
     *
     * @param recyclerView  当然被操作的RecyclerView
     * @param viewHolder    当前操作的item的ViewHolder
     * @param viewHolder1   将要拖拽到的目标位置的VIewHolder -
     * @return true - Item被拖拽并更新后的位置
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        int formPosition = viewHolder.getAdapterPosition();
        int toPosition = viewHolder1.getAdapterPosition();
        // The listener's result goes back to ItemTouchHelper: true tells it the item now sits at
        // toPosition, false leaves the drag where it was.
        return mListener.onMove(formPosition, toPosition);
    }

    /**
     * 滑动的时候回调
     *
     * @param viewHolder 当前操作的对象的ViewHolder
     * @param i          获取当前滑动的方向
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        mListener.onSwiped(viewHolder.getAdapterPosition());

    }

    public void setSort(boolean sort) {
        this.sort = sort;
    }
}
