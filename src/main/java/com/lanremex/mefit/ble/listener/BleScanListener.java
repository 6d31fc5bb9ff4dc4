package com.lanremex.mefit.ble.listener;

import android.bluetooth.le.ScanResult;

import com.welie.blessed.BluetoothPeripheral;

/**
 *描述: 监听蓝牙扫描
 */
public interface BleScanListener {

    //扫描到设备
    void onDiscoverDevice(BluetoothPeripheral device, ScanResult scanResult);
    //开始扫描设备
    void onScanStart();
    //扫描结束
    void onScanStop();
    //扫描发送错误
    void onScanFail();

}
