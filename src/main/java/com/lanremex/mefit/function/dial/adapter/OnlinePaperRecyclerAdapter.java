/*
 * Shows downloadable dial items in a load-more list, each with a Glide image and a name chosen by
 * phone language, and passes row taps with their item to a listener. The placeholder is fixed at
 * construction from deviceResolutionRatio, and the image source follows isChoosePaper at each
 * bind.
 */
package com.lanremex.mefit.function.dial.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.network.bean.DialListBean;
import com.lanremex.mefit.utils.PhoneDeviceUtil;

import java.util.List;

public class OnlinePaperRecyclerAdapter extends BaseQuickAdapter<DialListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    private RequestOptions options;
    private OnItemClickListener onItemClickListener;

    public OnlinePaperRecyclerAdapter(int layoutResId, @Nullable List<DialListBean.DataBean> data) {
        super(layoutResId, data);

        // Values 4, 2 and 9 each get their own placeholder, and any other value, 7 included, gets
        // the default.
        if (BleDataUtils.deviceResolutionRatio == 4) {
            options = new RequestOptions()
                    .placeholder(R.mipmap.default_dial_loading_4);
        } else if (BleDataUtils.deviceResolutionRatio == 2) {
            options = new RequestOptions()
                    .placeholder(R.mipmap.default_dial_loading_80);
        } else if (BleDataUtils.deviceResolutionRatio == 9) {
            options = new RequestOptions()
                    .placeholder(R.mipmap.default_dial_loading_9);
        } else {
            options = new RequestOptions()
                    .placeholder(R.mipmap.default_dial_loading);
        }


    }

    /**
     * Empties the current items in place, appends data and redraws all rows.
     */
    public void updateData(List<DialListBean.DataBean> data) {
        getData().clear();
        addData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DialListBean.DataBean item) {
        // When deviceResolutionRatio is 7 or 9, the border image is hidden.
        if (BleDataUtils.deviceResolutionRatio == 7 || BleDataUtils.deviceResolutionRatio == 9) {
            holder.getView(R.id.item_face_list_border_img).setVisibility(View.GONE);
        }
        ImageView imageView = holder.getView(R.id.item_face_list_img);

        // Loads the thumb URL when isChoosePaper is true, and the preview URL otherwise.
        Glide.with(getContext())
                .setDefaultRequestOptions(options)
                .load(BleDataUtils.isChoosePaper ? item.getThumb() : item.getPreview()).into(imageView);

        // A system language containing zh shows the alias, and any other language shows alias_en.
        if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
            holder.setText(R.id.item_face_list_name_tv, item.getAlias());
        } else {
            holder.setText(R.id.item_face_list_name_tv, item.getAlias_en());
        }

        // The row tap is wired only if a listener exists at bind time.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, item));
        }


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, DialListBean.DataBean item);
    }

}
