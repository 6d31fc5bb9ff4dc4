/*
 * ListView adapter for the saved contact list. Each row shows a name and a number, using the
 * chosen one or else the first. A section letter appears only on the first row with each sort key.
 * An SOS badge appears when the device supports SOS, and a delete icon appears in delete mode.
 * Taps are passed to OnSosClickListener. A tap on a non-SOS contact's badge calls onSosClick, a
 * long press on an SOS contact's badge calls onSosLongClick, and the delete icon calls
 * onDeleteClick. Headers only group correctly when equal sort keys sit next to each other in the
 * list.
 */
package com.lanremex.mefit.function.contact.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.function.contact.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseAdapter {

    /**
     * updateData replaces this list's contents in place.
     */
    private List<ContactBean> mDataList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnSosClickListener onSosClickListener;
    /**
     * Controls delete icon visibility for every row. setDelete redraws the list.
     */
    private boolean isDelete = false;

    public ContactAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_contact, null);
            mViewHolder = new ViewHolder();
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Views are looked up again on every bind, even when the holder is reused.
        mViewHolder.sortTv = convertView.findViewById(R.id.item_contact_sort_tv);
        mViewHolder.nameTv = convertView.findViewById(R.id.item_contact_name_tv);
        mViewHolder.numTv = convertView.findViewById(R.id.item_contact_num_tv);
        mViewHolder.sosTv = convertView.findViewById(R.id.item_contact_sos_tv);
        mViewHolder.dividerView = convertView.findViewById(R.id.item_contact_divider_view);
        mViewHolder.contactInfoRl = convertView.findViewById(R.id.item_contact_info_rl);
        mViewHolder.deleteIv = convertView.findViewById(R.id.contacts_delete_iv);

        // A static flag read on each bind, so rows follow its current value.
        mViewHolder.sosTv.setVisibility(BleDataUtils.isSupportSOS ? View.VISIBLE : View.GONE);
        mViewHolder.deleteIv.setVisibility(isDelete ? View.VISIBLE : View.GONE);

        // Colors are set on every bind from the current skin, so a recycled row never keeps colors
        // from an earlier bind.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            mViewHolder.sortTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_light));
            mViewHolder.sortTv.setBackgroundColor(Color.parseColor("#F1F3F7"));
            mViewHolder.contactInfoRl.setBackgroundColor(Color.parseColor("#F1F3F7"));
            mViewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_light));
            mViewHolder.numTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_light));
            mViewHolder.dividerView.setBackgroundColor(Color.parseColor("#F1F3F7"));
        } else {
            mViewHolder.sortTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_dark));
            mViewHolder.sortTv.setBackgroundColor(ContextCompat.getColor(context, com.brirolor.skin.R.color.color_bg_page_dark));
            mViewHolder.contactInfoRl.setBackgroundColor(ContextCompat.getColor(context, com.brirolor.skin.R.color.color_bg_page_dark));
            mViewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_dark));
            mViewHolder.numTv.setTextColor(ContextCompat.getColor(context, R.color.color_title_text_dark));
            mViewHolder.dividerView.setBackgroundColor(ContextCompat.getColor(context, com.brirolor.skin.R.color.color_bg_page_dark));
        }

        // SOS contacts get a red badge with white text. Others get a gray badge with black text.
        if (mDataList.get(position).isSos()) {
            mViewHolder.sosTv.setBackgroundResource(R.drawable.shape_red11_corner16);
            mViewHolder.sosTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            mViewHolder.sosTv.setBackgroundResource(R.drawable.shape_gray10_corner16);
            mViewHolder.sosTv.setTextColor(ContextCompat.getColor(context, com.ys.module.R.color.black));
        }
        String currentSection = mDataList.get(position).getSortKey();
        // For keys [a, a, b], positions 0 and 2 match their own first index and show "A" and "B".
        // Position 1 maps to 0 and hides its header. The row's own key always matches, so -1 never
        // occurs here.
        int section = getPositionForSection(currentSection);
        if (position == section) {
            mViewHolder.sortTv.setVisibility(View.VISIBLE);
            mViewHolder.sortTv.setText(mDataList.get(position).getSortKey().toUpperCase());
        } else {
            mViewHolder.sortTv.setVisibility(View.GONE);
        }
        mViewHolder.nameTv.setText(mDataList.get(position).getName());
        // Falls back to the first number when none is chosen, which needs a non-empty number list.
        mViewHolder.numTv.setText(TextUtils.isEmpty(mDataList.get(position).getSelectNum()) ? mDataList.get(position).getNumList().get(0) : mDataList.get(position).getSelectNum());
        // Listeners are replaced on each bind and capture this row's position. Tapping an
        // already-SOS contact does nothing.
        mViewHolder.sosTv.setOnClickListener(v -> {
            if (onSosClickListener != null) {
                if (!mDataList.get(position).isSos()) {
                    onSosClickListener.onSosClick(mDataList.get(position));
                }
            }
        });
        mViewHolder.sosTv.setOnLongClickListener(view -> {
            if (onSosClickListener != null) {
                if (mDataList.get(position).isSos()) {
                    onSosClickListener.onSosLongClick(mDataList.get(position));
                }
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });
        mViewHolder.deleteIv.setOnClickListener(v -> {
            if (onSosClickListener != null) {
                onSosClickListener.onDeleteClick(mDataList.get(position));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView sortTv, nameTv, numTv, sosTv;
        View dividerView;
        RelativeLayout contactInfoRl;
        ImageView deleteIv;
    }

    public void updateData(List<ContactBean> data) {
        // A null list is ignored and the current rows stay. Otherwise the elements are copied into
        // this adapter's own list.
        if (data != null) {
            mDataList.clear();
            mDataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * for循环遍历，匹配是否有相同的首字母，有则返回相同的第一个坐标
     * 没有则返回-1
     * 遍历到自己，返回自己下标
     *
     * @param sortKey
     * @return
     */
    public int getPositionForSection(String sortKey) {
        // Linear scan from the top, run once per bound row. Comparison ignores case.
        for (int i = 0; i < getCount(); i++) {
            if (mDataList.get(i).getSortKey().equalsIgnoreCase(sortKey)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Row actions reported to the owner. Each method receives the row's ContactBean.
     */
    public interface OnSosClickListener {
        void onSosClick(ContactBean user);

        void onSosLongClick(ContactBean user);

        void onDeleteClick(ContactBean user);
    }

    public void setOnSosClickListener(OnSosClickListener onSosClickListener) {
        this.onSosClickListener = onSosClickListener;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }
}
