/*
 * Handles the find-phone notification being swiped away: it stops the ringtone, then broadcasts an
 * app-internal intent telling MainActivity to close its find dialog.
 */
package com.lanremex.mefit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanremex.mefit.ble.utils.SoundPlayUtil;

/**
 * 查找手机的通知被划掉：停止铃声，并通知 MainActivity 结束查找（关掉对话框）
 */
public class NotificationDeleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than notification_cancelled is ignored.
        if (!"notification_cancelled".equals(intent.getAction())) {
            return;
        }
        SoundPlayUtil.getLostPlayUtil().stop(true);
        Intent deleteIntent = new Intent("com.lanremex.mefit.notification_delete");
        // setPackage limits delivery to receivers inside this app, so other apps never get this
        // broadcast.
        deleteIntent.setPackage(context.getPackageName());
        context.sendBroadcast(deleteIntent);
    }
}
