/*
 * Adds gaps between RecyclerView grid cells, giving each item a right and a bottom gap. The right
 * gap is dropped in the last column and the bottom gap in the last row. getItemOffsets reads the
 * span count and runs two position checks. The last-row check wins, so a cell in both the last row
 * and the last column keeps its right gap. In a horizontal staggered grid the two checks swap
 * rules.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels, converted once from dp in the constructor.
     */
    private int space;


    /**
     * @param dp 传进来的间距为dp
     */
    public GridItemDecoration(Context context, int dp) {
        this.space = QMUIDisplayHelper.dp2px(context, dp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int totalCount = parent.getAdapter().getItemCount();
        // Example with 3 spans and 7 items: (7-1)/3*3 = 6, so only position 6 is in the last row
        // and gets just a right gap. Position 5 has (5+1)%3 == 0 and gets just a bottom gap, and
        // position 0 gets both.
        if (isLastRaw(parent, childAdapterPosition, spanCount, totalCount)) { // 如果是最后一行，则不需要绘制底部
            outRect.set(0, 0, space, 0);
        } else if (isLastColum(parent, childAdapterPosition, spanCount, totalCount)) { // 如果是最后一列，则不需要绘制右边
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, space);
        }
    }

    /**
     * 获取列数
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Stays -1 for a layout manager that is not a grid; both position checks then return false
        // without dividing by it.
        return spanCount;
    }

    /**
     * 判断是否是最后一行
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Integer division rounds the last index down to the first index of its row, so any
            // position at or past that index is in the final row.
            return pos >= (childCount - 1) / spanCount * spanCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == RecyclerView.VERTICAL) {// 如果是最后一行，则不需要绘制底部
                return pos >= (childCount - 1) / spanCount * spanCount;
            } else {// 如果是最后一行，则不需要绘制右边
                return (pos + 1) % spanCount == 0;
            }
        }
        return false;
    }

    /**
     * 判断是否是列的最后一列
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return (pos + 1) % spanCount == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {// 如果是最后一列，则不需要绘制右边
                return (pos + 1) % spanCount == 0;
            } else {// 如果是最后一列，则不需要绘制底部
                childCount = (childCount - 1) / spanCount * spanCount;
                return pos >= childCount;
            }
        }
        return false;

    }
}
