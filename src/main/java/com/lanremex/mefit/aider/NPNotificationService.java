/*
 * System notification listener that forwards other apps' notifications to PushAiderHelper with
 * their MsgType, title and text. It skips this app's own notifications, ongoing and group-summary
 * notifications, and notifications with neither title nor text. It also skips SMS when
 * PushAiderHelper reports that it receives SMS directly.
 */
package com.lanremex.mefit.aider;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.ys.module.log.LogUtils;

/**
 * 通知监听服务：把其他应用发出的通知按应用转成消息，交给 PushAiderHelper 的回调（推送到手表）
 */
public class NPNotificationService extends NotificationListenerService {

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        LogUtils.i("通知监听服务已连接");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String pkgName = sbn.getPackageName();
        // Skipping its own package keeps this app's notifications from being forwarded back.
        if (getPackageName().equals(pkgName)) {
            return;
        }
        Notification notification = sbn.getNotification();
        if (notification == null) {
            return;
        }
        // 常驻通知（前台服务、下载进度等）和分组摘要不是消息
        if ((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0
                || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        MsgType msgType = MsgType.fromPackage(pkgName);
        // 能收短信广播时短信走 onMessageReceive，不再按通知重复推送
        if (msgType == MsgType.SMS && PushAiderHelper.getAiderHelper().canReceiveSms()) {
            return;
        }
        String title = NotificationMsgUtil.getTitle(notification);
        String content = NotificationMsgUtil.getContent(notification);
        // Either a title or a text alone is enough to forward.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return;
        }
        PushAiderHelper.getAiderHelper().onAppMsgReceive(this, pkgName, msgType, title, content);
    }
}
