/*
 * Binds dial items into square tiles whose size scales with the screen. Each tile has a
 * Glide-loaded thumbnail and a delete icon that shows only in edit mode. convert works out the
 * scale, sizes the tile and the image, copies the image size onto a mask when
 * deviceResolutionRatio is 1, loads the thumbnail and wires the two tap handlers. setEdit flips
 * the edit flag and redraws all rows, so the delete icons appear or disappear together.
 */
package com.lanremex.mefit.function.dial.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.network.bean.MyDialListBean;
import com.lanremex.mefit.utils.Utils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class MyDialRecyclerAdapter extends BaseQuickAdapter<MyDialListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    private boolean isEdit = false;
    private RequestOptions options;
    private OnClickListener onClickListener;

    public MyDialRecyclerAdapter(int layoutResId, @Nullable List<MyDialListBean.DataBean> data) {
        super(layoutResId, data);

        options = new RequestOptions()
                .placeholder(R.mipmap.default_dial_loading);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyDialListBean.DataBean item) {
        // Tile and image sizes are base dp values times this ratio, truncated to int. With a ratio
        // of 1.2 the tile is (int)(160*1.2) = 192 dp and the image is (int)(150*1.2) = 180 dp.
        float ratio = Utils.fitWithScreenHeight(getContext());
        if (QMUIDisplayHelper.getScreenWidth(getContext()) < 1080){ratio = 1; }
        //屏幕宽度小于1080时不做自适应

        int boxLL = ((int) (160 * ratio));
        RelativeLayout.LayoutParams boxLLLParams = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(getContext(), boxLL), QMUIDisplayHelper.dp2px(getContext(), boxLL));
        holder.getView(R.id.item_my_dial_rl).setLayoutParams(boxLLLParams);

        QMUIRadiusImageView2 imageView = holder.getView(R.id.item_my_dial_img);


        // When deviceScreenShape is 2 the image is clipped to a circle, and postInvalidate asks
        // for a redraw so the new shape shows.
        if (BleDataUtils.deviceScreenShape == 2) {
            imageView.setCircle(true);
            imageView.postInvalidate();
        }

        int imgWH = (int) (150 * ratio);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(getContext(), imgWH), QMUIDisplayHelper.dp2px(getContext(), imgWH));
        // The image is centred in the tile and pushed 10 dp down by the top margin.
        imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageViewParams.setMargins(0,QMUIDisplayHelper.dp2px(getContext(),10),0,0);
        imageView.setLayoutParams(imageViewParams);


        // When deviceResolutionRatio is 1, the mask image gets the very same params object, so it
        // matches the image's size, centring and margin.
        if (BleDataUtils.deviceResolutionRatio == 1){
            holder.getView(R.id.item_my_dial_mask_img).setLayoutParams(imageViewParams);
        }


        Glide.with(getContext())
                .setDefaultRequestOptions(options)
                .load(item.getThumb()).into(imageView);

        // Both tap handlers check the listener at tap time, so a listener set after binding still
        // works.
        imageView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(v, item);
            }
        });

        holder.getView(R.id.item_my_dial_delete_img).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onDeleteClick(v, item);
            }
        });


        holder.getView(R.id.item_my_dial_delete_img).setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    public void updateData(List<MyDialListBean.DataBean> data) {
        getData().clear();
        addData(data);
        notifyDataSetChanged();
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(View v, MyDialListBean.DataBean item);

        void onDeleteClick(View v, MyDialListBean.DataBean item);
    }

}
