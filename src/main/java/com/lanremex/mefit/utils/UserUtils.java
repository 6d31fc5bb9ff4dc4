/*
 * Uses the device identifier from GetDeviceId as the user id, so it changes whenever the stored
 * code or the hardware address changes.
 */
package com.lanremex.mefit.utils;

import com.lanremex.mefit.MyApp;

public class UserUtils {
    /**
     * 获取 UserId
     */
    public static String getUserId() {
        return GetDeviceId.getDeviceId(MyApp.getApplication());
    }
}
