/*
 * Shows dial thumbnails in a load-more list and forwards each thumbnail tap, with its item, to a
 * listener. Each image is loaded by Glide with a placeholder and corners rounded by 10 pixels.
 */
package com.lanremex.mefit.function.dial.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.R;
import com.lanremex.mefit.network.bean.MyDialListBean;

import java.util.List;

public class MyDialHorizontalRecyclerAdapter extends BaseQuickAdapter<MyDialListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    private RequestOptions options;
    private OnClickListener onClickListener;

    public MyDialHorizontalRecyclerAdapter(int layoutResId, @Nullable List<MyDialListBean.DataBean> data) {
        super(layoutResId, data);

        // The RoundedCorners transform applies to the loaded bitmap, and the placeholder drawable
        // is shown as it is.
        options = new RequestOptions()
                .placeholder(R.mipmap.default_dial_loading_7).transform(new RoundedCorners(10));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyDialListBean.DataBean item) {
        Glide.with(getContext())
                .setDefaultRequestOptions(options)
                .load(item.getThumb()).into((ImageView) holder.getView(R.id.item_my_dial_horizontal_img));

        // The null check runs at tap time, so a listener set after the row was bound still
        // receives the tap.
        holder.getView(R.id.item_my_dial_horizontal_img).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(v, item);
            }
        });
    }

    /**
     * Clears the current items in place, appends data and redraws every row.
     */
    public void updateData(List<MyDialListBean.DataBean> data){
        getData().clear();
        addData(data);
        notifyDataSetChanged();
    }

    public void setOnClickListener(MyDialHorizontalRecyclerAdapter.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the tapped view and its item, and no position is passed.
     */
    public interface OnClickListener{
        void onItemClick(View v, MyDialListBean.DataBean item);
    }

}
