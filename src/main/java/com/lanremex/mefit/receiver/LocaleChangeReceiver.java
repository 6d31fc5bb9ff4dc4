/*
 * When the phone's locale changes, this sets the watch language to follow the phone again. If the
 * watch is connected and in the GENERAL data state, it also writes the new language right away,
 * but only when the watch supports that language and it differs from the last known code.
 */
package com.lanremex.mefit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.DeviceLanguageUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;

/**
 * 手机语言改变：手表语言重新跟随手机（下次同步时下发），已连接时立即下发
 */
public class LocaleChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // Saved before the connection check, so the choice sticks even when nothing can be written
        // now and is applied at the next sync.
        SpUtils.saveData("key_language_auto", true);
        if (!MBleManager.getInstance().isConnect()
                || NotifyWriteUtils.getInstance().getDataStatus() != DataType.GENERAL) {
            return;
        }
        int languageCode = DeviceLanguageUtils.getLanguageCode(PhoneDeviceUtil.getSystemLanguage());
        // Unsupported codes are never sent. Matching the cached BleDataUtils.languageCode avoids
        // rewriting the language the watch already has.
        if (DeviceLanguageUtils.isSupportLanguage(languageCode) && BleDataUtils.languageCode != languageCode) {
            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setLanguage(languageCode));
        }
    }
}
