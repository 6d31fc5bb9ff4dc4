/*
 * Backs the device search list with an in-memory list of scanned peripherals. addDevice appends
 * and clearData empties, and each call refreshes the list at once. getView reuses rows through a
 * ViewHolder and shows each device's name and address in the text colour for the current skin.
 */
package com.lanremex.mefit.function.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.welie.blessed.BluetoothPeripheral;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索设备界面的结果列表：设备名称和 MAC 地址
 */
public class BleSearchResultAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Keeps scan order; addDevice does no duplicate check, so a peripheral reported twice shows
     * twice.
     */
    private final List<BluetoothPeripheral> mDeviceList = new ArrayList<>();

    public BleSearchResultAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 扫描到新设备
     */
    public void addDevice(BluetoothPeripheral device) {
        mDeviceList.add(device);
        notifyDataSetChanged();
    }

    /**
     * 重新扫描前清空
     */
    public void clearData() {
        mDeviceList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDeviceList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDeviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when clearData empties the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Only a new row is inflated and its two TextViews looked up; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ble_search, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.nameTv = convertView.findViewById(R.id.item_ble_search_name_tv);
            mViewHolder.macTv = convertView.findViewById(R.id.item_ble_search_mac_tv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // The colour is read on every bind, not once, so recycled rows follow a skin change the
        // next time the list refreshes.
        int textColor = ContextCompat.getColor(context, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_text_light : R.color.color_title_text_dark);
        mViewHolder.nameTv.setTextColor(textColor);
        mViewHolder.macTv.setTextColor(textColor);
        BluetoothPeripheral device = mDeviceList.get(position);
        mViewHolder.nameTv.setText(device.getName());
        mViewHolder.macTv.setText(device.getAddress());
        return convertView;
    }

    static class ViewHolder {
        TextView nameTv, macTv;
    }
}
