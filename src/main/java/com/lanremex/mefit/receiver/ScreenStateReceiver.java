/*
 * Tracks whether the screen counts as on for the app. A screen-off broadcast clears the
 * application's flag, and only an unlock sets it again.
 */
package com.lanremex.mefit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanremex.mefit.MyApp;

/**
 * 屏幕状态：灭屏为关，解锁为开。省电模式下消息只在灭屏时推送到手表（MsgPushHelper）
 */
public class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Screen-on by itself is ignored, so a lit but still locked screen keeps counting as off
        // until the user unlocks.
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            MyApp.getApplication().setScreenOn(false);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            MyApp.getApplication().setScreenOn(true);
        }
    }
}
