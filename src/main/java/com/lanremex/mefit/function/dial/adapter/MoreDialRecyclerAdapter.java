/*
 * Binds dial items into the rows of a load-more list. Each row shows the item's thumbnail through
 * Glide, a name picked by the phone language, and a delete area whose visibility follows one flag
 * shared by the whole adapter. setOpen flips that flag and redraws every row, so the flag takes
 * effect in convert. Taps on the thumbnail go to a listener together with the item's current index
 * in the data list.
 */
package com.lanremex.mefit.function.dial.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.lanremex.mefit.view.CoverView;

import java.util.List;

public class MoreDialRecyclerAdapter extends BaseQuickAdapter<MyDialListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used by every Glide load, so each thumbnail shows the loading placeholder until its image
     * arrives.
     */
    private RequestOptions options;
    private OnClickListener onClickListener;
    private boolean isOpen = false;
    private LinearLayout deleteLL;


    public MoreDialRecyclerAdapter(int layoutResId, @Nullable List<MyDialListBean.DataBean> data) {
        super(layoutResId, data);

        options = new RequestOptions()
                .placeholder(R.mipmap.default_dial_loading);

    }

    /**
     * Replaces the rows in place with data, then redraws the whole list.
     */
    public void updateData(List<MyDialListBean.DataBean> data){
        getData().clear();
        addData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyDialListBean.DataBean item) {
        Glide.with(getContext())
                .setDefaultRequestOptions(options)
                .load(item.getThumb()).into((ImageView) holder.getView(R.id.item_my_dial_list_img));

        // When deviceScreenShape is 2, the cover over the thumbnail is drawn as a circle.
        if (BleDataUtils.deviceScreenShape == 2) {
            CoverView coverView = holder.getView(R.id.item_my_dial_more_cover);

            coverView.setCircle(true);
        }

        // A system language string containing zh shows getAlias, and any other language shows
        // getAlias_en.
        if (PhoneDeviceUtil.getSystemLanguage().contains("zh")){
            holder.setText(R.id.item_face_list_name_tv,item.getAlias());
        }else {
            holder.setText(R.id.item_face_list_name_tv,item.getAlias_en());
        }

        deleteLL = holder.getView(R.id.delete_ll);
        if (isOpen) {
            deleteLL.setVisibility(View.VISIBLE);
        } else {
            deleteLL.setVisibility(View.GONE);
        }
        // The tap handler is attached only if a listener was set before this row was bound. The
        // index is looked up at tap time, so it gives the first matching element, or -1 if the
        // item has left the list.
        if (onClickListener != null) {
            if (deleteLL.getVisibility() == View.VISIBLE) {
                holder.getView(R.id.item_my_dial_list_img).setOnClickListener(v -> {
                        onClickListener.onItemClick(v, item, getData().indexOf(item));
                });
            } else {
                holder.getView(R.id.item_my_dial_list_img).setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(v, item, getData().indexOf(item));
                    }
                });
            }
        }
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onItemClick(View v, MyDialListBean.DataBean item, int position);
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
        notifyDataSetChanged();
    }

}
