/*
 * Static helpers for the notification-listener path. One scans the running services for a given
 * class. The other two pull display text out of a Notification, returning an empty string instead
 * of null so callers can pass the result on directly.
 */
package com.lanremex.mefit.aider;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * 通知消息工具：读取通知的标题和内容，判断服务是否在运行
 */
public class NotificationMsgUtil {

    /**
     * 服务是否在运行（用于检查通知监听服务是否已被系统启动）
     */
    public static boolean isServiceExisted(Context context, Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service the system will report, so no limit
        // cuts the scan short.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo serviceInfo : serviceList) {
            // Services are matched by fully qualified class name only.
            if (serviceInfo.service.getClassName().equals(serviceClass.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通知标题
     */
    public static String getTitle(Notification notification) {
        Bundle extras = notification.extras;
        CharSequence title = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TITLE);
        return title == null ? "" : title.toString();
    }

    /**
     * 通知内容，没有正文时取 tickerText
     */
    public static String getContent(Notification notification) {
        Bundle extras = notification.extras;
        CharSequence content = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);
        // An empty body falls back to tickerText as well as a missing one; e.g. an EXTRA_TEXT of
        // "" with a ticker of "New message" yields "New message".
        if (content == null || content.length() == 0) {
            content = notification.tickerText;
        }
        return content == null ? "" : content.toString();
    }
}
