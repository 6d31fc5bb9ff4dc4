/*
 * Backs a horizontal list of watch-face slots, each drawn with a preview image or a default
 * placeholder, a numbered name and a radio button. The adapter keeps its own copy of the items and
 * one selected index. updateData replaces both, while setData and setThumbUrl edit a single slot
 * and redraw. Tapping a radio button stores that position, tells the registered listener and
 * redraws, so only the tapped row shows checked.
 */
package com.lanremex.mefit.function.dial.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.dial.bean.HorizontalDialBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class WatchFaceHorizontalAdapter extends BaseAdapter {
    private Activity mContext;
    private LayoutInflater inflater;
    private List<HorizontalDialBean> dataList = new ArrayList<>();
    /**
     * Index of the checked slot, starting at 0; it is not range-checked, so a value outside the
     * list leaves every button unchecked.
     */
    private int selectPosition = 0;
    private OnWatchFaceSelectedListener listener;

    public WatchFaceHorizontalAdapter(Activity context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up child views only for new rows; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_watch_face, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The preview size is set on every bind at 100 by 50 dp converted to pixels, for example
        // 200 by 100 px at density 2.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 100), QMUIDisplayHelper.dp2px(mContext, 50));
        holder.previewRl.setLayoutParams(layoutParams);

        // An empty or null URL, such as the one setData leaves, shows the default placeholder
        // instead of starting a load.
        if (!TextUtils.isEmpty(dataList.get(position).getPreviewUrl())) {
            Glide.with(mContext).load(dataList.get(position).getPreviewUrl()).into(holder.watchFaceImg);
        } else {
            holder.watchFaceImg.setImageResource(R.mipmap.default_dial_loading_7);
        }
        holder.timeAreaLl.setVisibility(View.GONE);
        holder.editTv.setVisibility(View.GONE);


        // Names are one-based, so position 0 reads as the watch-face text followed by 1.
        holder.watchFaceNameTv.setText(mContext.getString(R.string.text_watch_face) + (position + 1));
        holder.selectRb.setChecked((position == selectPosition));
        // The click handler is set again on every bind, so the captured position matches the row's
        // current item even when the view is recycled.
        holder.selectRb.setOnClickListener(v -> {
            selectPosition = position;
            if (listener != null) {
                listener.onSelected(position);
            }
            notifyDataSetChanged();
        });
        return convertView;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list object
     * do not change the rows; defSelect becomes the checked slot.
     */
    public void updateData(List<HorizontalDialBean> data, int defSelect) {
        dataList.clear();
        dataList.addAll(data);
        selectPosition = defSelect;
        notifyDataSetChanged();
    }

    /**
     * Blanks the preview along with the new dial code, so the row shows the placeholder until
     * setThumbUrl supplies a new URL.
     */
    public void setData(int position, String dialCode) {
        dataList.get(position).setDialCode(dialCode);
        dataList.get(position).setPreviewUrl("");
        notifyDataSetChanged();
    }

    public void setThumbUrl(int position, String thumbUrl) {
        dataList.get(position).setPreviewUrl(thumbUrl);
        notifyDataSetChanged();
    }

    public void setOnWatchFaceSelected(OnWatchFaceSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnWatchFaceSelectedListener {
        void onSelected(int position);
    }

    static class ViewHolder {
        ImageView watchFaceImg;
        RadioButton selectRb;
        TextView watchFaceNameTv, editTv;
        RelativeLayout previewRl;
        LinearLayout timeAreaLl;

        ViewHolder(View view) {
            previewRl = view.findViewById(R.id.item_watch_face_preview_rl);
            watchFaceImg = view.findViewById(R.id.item_watch_face_img);
            selectRb = view.findViewById(R.id.item_watch_face_select_rb);
            watchFaceNameTv = view.findViewById(R.id.item_watch_face_name_tv);
            editTv = view.findViewById(R.id.item_watch_face_customize_edit_tv);
            timeAreaLl = view.findViewById(R.id.item_watch_face_time_area_ll);
        }
    }
}
