/*
 * A compound row that inflates view_ble_device into itself and keeps references to its name and
 * MAC text views.
 */
package com.lanremex.mefit.view.blesearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanremex.mefit.R;

/**
 * 搜索到的一个蓝牙设备：名称和 MAC 地址（布局 view_ble_device）
 */
public class BleDeviceView extends LinearLayout {
    /**
     * Package-private, so other code in this package can set their text directly.
     */
    TextView mNameTv;
    TextView mMacTv;

    public BleDeviceView(Context context) {
        this(context, null);
    }

    public BleDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes this LinearLayout the parent of the inflated views, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_ble_device, this, true);
        mNameTv = findViewById(R.id.ble_device_name_tv);
        mMacTv = findViewById(R.id.ble_device_mac_tv);
    }
}
