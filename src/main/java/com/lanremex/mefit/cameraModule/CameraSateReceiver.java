/*
 * Bridges camera mode between the app's camera screen and a BLE-connected device, in both
 * directions. The app's two broadcasts arrive in onReceive and, only while MBleManager reports a
 * connection, become switchPhoto commands written through NotifyWriteUtils. Once initSelf has
 * registered this object with BleDataUtils, device control events come back through
 * callDeviceContro. They are re-broadcast application-wide so the camera screen can close or take
 * a picture.
 */
package com.lanremex.mefit.cameraModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.ys.module.log.LogUtils;

import java.util.List;

public class CameraSateReceiver extends BroadcastReceiver implements BleInfoCallback {
    /**
     * The filter holds only the two app-to-device actions, so this receiver does not hear the
     * exitCamera_for_app and takePhoto broadcasts it sends itself.
     */
    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Mefit_Plus.com.simpleCamera.exitCamera_for_dev");
        intentFilter.addAction("Mefit_Plus.com.simpleCamera.enterCamera_for_dev");
        return intentFilter;
    }

    /**
     * Must run before callDeviceContro can fire, and nothing here removes the callback again.
     */
    public void initSelf() {
        BleDataUtils.addCallBack(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if ("Mefit_Plus.com.simpleCamera.exitCamera_for_dev".equals(action)) {
            // app 通知手表 退出拍照
            LogUtils.e("退出设备上的相机模式");
            // If the device is disconnected, the command is dropped rather than queued.
            if (MBleManager.getInstance().isConnect()) {
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchPhoto(false));
            }
        } else if ("Mefit_Plus.com.simpleCamera.enterCamera_for_dev".equals(action)) {
            // app 通知手表 进入拍照
            LogUtils.e("启动设备上的相机模式");
            if (MBleManager.getInstance().isConnect()) {
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchPhoto(true));
            }
        }
    }

    /**
     * Only callDeviceContro reacts to BLE info, and the other callback methods do nothing.
     */
    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean benefitOrNot) {

    }

    @Override
    public void callSettingUpdate() {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {
        // Any other DeviceContro value is ignored.
        if (deviceContro == DeviceContro.DEVICE_CLOSE_PHOTO) {
            // 通知 app 相机界面退出
            MyApp.getApplication().sendBroadcast(new Intent("Mefit_Plus.com.simpleCamera.exitCamera_for_app"));
        } else if (deviceContro == DeviceContro.DEVICE_TAKE_PHOTO) {
            // 通知 app 相机界面拍照
            Intent intent;
            intent = new Intent("Mefit_Plus.com.simpleCamera.takePhoto");
            MyApp.getApplication().sendBroadcast(intent);
        }
    }
}
