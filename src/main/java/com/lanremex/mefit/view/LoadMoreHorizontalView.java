/*
 * Provides a horizontal load-more footer. getRootView inflates one layout, and each state getter
 * looks up a child of that layout through the holder, so these getters depend on every id existing
 * in view_load_more_horizontal.
 */
package com.lanremex.mefit.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.R;

public class LoadMoreHorizontalView extends BaseLoadMoreView {
    @Override
    public View getRootView(ViewGroup parent) {
        // Passing false keeps the inflated view detached; the parent only supplies its layout
        // params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more_horizontal, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_horizontal_loading_ll);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_horizontal_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_horizontal_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_horizontal_load_fail_view);
    }
}
