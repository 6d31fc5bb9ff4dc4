/*
 * Stateless singleton that checks whether the screen is interactive and briefly turns it on.
 * wakeUpScreen takes a fresh dim-screen wake lock with ACQUIRE_CAUSES_WAKEUP, which lights the
 * screen. The 3000 ms timeout releases the lock by itself, so callers release nothing.
 */
package com.brirolor.sportmodule.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * 运动时定时点亮屏幕，避免系统在息屏后停止定位
 */
public class PowerManagerUtil {

    private static final PowerManagerUtil instance = new PowerManagerUtil();

    public static PowerManagerUtil getInstance() {
        return instance;
    }

    public boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isInteractive();
    }

    @SuppressWarnings("deprecation")
    public void wakeUpScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "sportmodule:wakeup");
        wakeLock.acquire(3000);
    }
}
