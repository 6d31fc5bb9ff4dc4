/*
 * Callback for changes in the phone's Bluetooth adapter, delivered as an integer state.
 */
package com.lanremex.mefit.ble.listener;

/**
 *描述:  监听手机蓝牙配置发生变化
 */
public interface BleAdapterStateListener {
    void onStateChange(int state);

}
