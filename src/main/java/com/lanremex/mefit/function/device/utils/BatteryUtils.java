/*
 * Picks one of four battery icons for a battery percentage and sets it on the given ImageView.
 */
package com.lanremex.mefit.function.device.utils;

import android.widget.ImageView;

import com.lanremex.mefit.R;

public class BatteryUtils {

    /**
     * 设置电池电量
     */
    public static void setBattery(ImageView imgBattery, int battery) {
        // Thresholds are checked from highest down, so 96 and above gets icon 4 and 51–95 gets
        // icon 3; for example, 50 falls through to icon 2.
        if (battery > 95) {
            imgBattery.setImageResource(R.mipmap.icon_device_battery_4);
        } else if (battery > 50) {
            imgBattery.setImageResource(R.mipmap.icon_device_battery_3);
        } else if (battery > 0) {
            imgBattery.setImageResource(R.mipmap.icon_device_battery_2);
        } else {
            // Zero and any negative value land here.
            imgBattery.setImageResource(R.mipmap.icon_device_battery_1);
        }
    }
}
