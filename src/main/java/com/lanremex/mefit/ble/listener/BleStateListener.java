/*
 * Callbacks for the connection progress with the band, and for whether enabling notifications on a
 * UUID-identified characteristic succeeded.
 */
package com.lanremex.mefit.ble.listener;

/**
 *描述: 监听手机与手环的连线状态
 */
public interface BleStateListener {
    //开始连接手环
    void onStartConnect();
    //手环连接断开
    void onDisConnected(String mac);
    //手环连接成功
    void onConnectSuccess();
    //手环连接失败
    void onConnectFail(String mac);

    void onNotifyFail(String uuid);


    void onNotifySuccess(String uuid);

}
