/*
 * Shows dial thumbnails for preview with no tap handling. Each thumbnail is loaded through Glide
 * with a loading placeholder and drawn as a circle when deviceScreenShape is 2.
 */
package com.lanremex.mefit.function.dial.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.network.bean.MyDialListBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class MyPreviewAdapter extends BaseQuickAdapter<MyDialListBean.DataBean, BaseViewHolder> {


    private RequestOptions options;

    /**
     * Builds the adapter with no initial rows. Both constructors set the same placeholder options.
     */
    public MyPreviewAdapter(int layoutResId) {
        super(layoutResId);
        options = RequestOptions.placeholderOf(R.mipmap.default_dial_loading);
    }

    public MyPreviewAdapter(int layoutResId, @Nullable List<MyDialListBean.DataBean> data) {
        super(layoutResId, data);
        options = RequestOptions.placeholderOf(R.mipmap.default_dial_loading);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyDialListBean.DataBean item) {
        QMUIRadiusImageView2 imageView = holder.getView(R.id.dial_mall_preview_img);

        if (BleDataUtils.deviceScreenShape == 2) {
            imageView.setCircle(true);
            // postInvalidate requests a redraw so the circle clip takes effect.
            imageView.postInvalidate();
        }

        // Glide is tied to the image view rather than to the adapter context, so the request
        // follows that view's lifecycle.
        Glide.with(imageView)
                .setDefaultRequestOptions(options)
                .load(item.getThumb()).into(imageView);
    }

}
