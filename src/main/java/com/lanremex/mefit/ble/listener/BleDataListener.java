package com.lanremex.mefit.ble.listener;

/**
 *描述: 监听读写回调
 */
public interface BleDataListener {

    //写入回调
    void onWrite(String uuid, boolean success);
    //收到新数据
    void onChange(String uuid, byte[] value);


}
