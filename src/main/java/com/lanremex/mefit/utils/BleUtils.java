/*
 * Check made before long watch operations such as upgrades. It returns true only when the BLE
 * manager reports a connection and the data status is GENERAL; otherwise it shows a toast naming
 * the reason and returns false.
 */
package com.lanremex.mefit.utils;

import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.ys.module.toast.ToastTool;

/**
 * 手表状态
 */
public class BleUtils {

    /**
     * 手表已连接且不在同步数据，可以发起升级等长操作；否则提示原因
     */
    public static boolean isDeviceIdle() {
        if (!MBleManager.getInstance().isConnect()) {
            ToastTool.showNormalShort(MyApp.getApplication(), R.string.text_connect_device_first);
            return false;
        }
        // Any status other than GENERAL is treated as a sync still running.
        if (NotifyWriteUtils.getInstance().getDataStatus() != DataType.GENERAL) {
            ToastTool.showNormalShort(MyApp.getApplication(), R.string.wait_sync_finish_text);
            return false;
        }
        return true;
    }
}
