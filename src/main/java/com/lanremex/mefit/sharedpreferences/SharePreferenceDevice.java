/*
 * Stores the bound-watch record as one Gson JSON string under a single key, in its own private
 * preferences file. It reads the string back into a DeviceBean and can wipe the file.
 */
package com.lanremex.mefit.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 绑定手表的信息，单独存在 SharedPreferences "share_device"
 */
public class SharePreferenceDevice {

    private static final String FILE_NAME = "share_device";
    private static final String KEY_DEVICE = "key_device";

    public static void saveShareDevice(Context context, DeviceBean device) {
        // apply() writes to disk in the background, but it updates the in-memory copy at once, so
        // a read right after this sees the new device.
        getSp(context).edit().putString(KEY_DEVICE, new Gson().toJson(device)).apply();
    }

    /**
     * 没有绑定过手表时返回 null
     */
    public static DeviceBean readShareDevice(Context context) {
        String json = getSp(context).getString(KEY_DEVICE, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, DeviceBean.class);
    }

    public static void clearAll(Context context) {
        // Removes every key in this file, not only the device entry; other preference files are
        // untouched.
        getSp(context).edit().clear().apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
