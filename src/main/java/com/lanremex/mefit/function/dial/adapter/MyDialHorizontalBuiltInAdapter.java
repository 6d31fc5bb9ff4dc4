/*
 * Binds a horizontal list of built-in watch-face entries, each showing a preview image and a
 * 1-based number, and highlights the entry at the selected position. The image source is chosen in
 * this order: a stored resource id, then a stored URL loaded by Glide, then a mipmap looked up by
 * dial id, and finally a network request for the dial's thumbnail. Found resource ids and fetched
 * URLs are written back into the item, so later binds take an earlier branch.
 */
package com.lanremex.mefit.function.dial.adapter;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.dial.bean.HorizontalBuiltInBean;
import com.lanremex.mefit.network.bean.DialDetailBean;
import com.lanremex.mefit.network.request.RequestUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class MyDialHorizontalBuiltInAdapter extends BaseQuickAdapter<HorizontalBuiltInBean, BaseViewHolder> {

    private RequestOptions options;

    /**
     * Index in the data list, not counting headers, of the highlighted entry; it starts at the
     * first item.
     */
    private int selectedPosition = 0;

    public MyDialHorizontalBuiltInAdapter(int layoutResId, @Nullable List<HorizontalBuiltInBean> data) {
        super(layoutResId, data);

        options = new RequestOptions()
                .placeholder(R.mipmap.default_dial_loading_7);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HorizontalBuiltInBean item) {
        QMUIRadiusImageView2 view = holder.getView(R.id.my_dial_horizontal_dial_img);
        // The number shown is this data index plus one; for example, index 2 shows "3".
        int selectpos = getItemPosition(item);
        if (selectpos == selectedPosition) {
            // The mask is only set or cleared from API 23 on, so on older devices only the number
            // background marks the selection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setForeground(null);
            }
            holder.setBackgroundResource(R.id.my_dial_horizontal_no_tv,R.drawable.shape_dial_horizontal_no_bg_selected);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setForeground(ContextCompat.getDrawable(getContext(), R.drawable.shape_my_dial_horizontal_dial_mask));
            }
            holder.setBackgroundResource(R.id.my_dial_horizontal_no_tv,R.drawable.shape_dial_horizontal_no_bg_normal);
        }
        holder.setText(R.id.my_dial_horizontal_no_tv, String.valueOf(selectpos + 1));
        if (item.getPicResId() != -1) {
            view.setImageResource(item.getPicResId());
        } else {
            if (!TextUtils.isEmpty(item.getPicUrl())) {
                Glide.with(getContext())
                        .setDefaultRequestOptions(options)
                        .load(item.getPicUrl()).into(view);
            } else {
                // getIdentifier returns 0 when no such mipmap exists; for example, dial id 12
                // looks for watch_face_7_12.
                int resId = getContext().getResources().getIdentifier("watch_face_7_" + item.getDialId(), "mipmap", getContext().getPackageName());
                if (resId != 0) {
                    item.setPicResId(resId);
                    view.setImageResource(resId);
                } else {
                    RequestUtils.getDialDetail(item.getDialId(), new RequestUtils.DialDetailCall() {
                        @Override
                        public void onResponse(DialDetailBean data) {
                            item.setPicUrl(data.getThumb());
                            int pos = getItemPosition(item);
                            // The holder may have been recycled for another row while the request
                            // was pending, so the image loads only if its adapter position, which
                            // counts headers, still equals this item's index plus the header
                            // count.
                            if (pos == -1 || holder.getAdapterPosition() != pos + getHeaderLayoutCount()) {
                                return;
                            }
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(options)
                                    .load(data.getThumb()).into(view);

                        }
                    });
                }
            }
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so that both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
