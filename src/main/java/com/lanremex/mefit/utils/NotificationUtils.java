/*
 * Builds Notification objects for the app. On API 26 and above it first creates the channel that
 * Notification.Builder needs. CreateAppNotification builds a new high-importance notification on
 * each call. getMsgServiceNotification builds one silent notification on first use, caches it in a
 * static field and hands the same instance to every later caller.
 */
package com.lanremex.mefit.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.lanremex.mefit.R;

public class NotificationUtils {

 /**
  * Cached result of getMsgServiceNotification, read and written only inside that synchronized
  * method.
  */
 private static Notification  msgServiceNotification;

    public static Notification  CreateAppNotification(Context context, PendingIntent pIntent, String detail, String title) {
       Notification  mNotification;
       Notification.Builder        builder;
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    String channelId = "channel_id_lysh";
                    // Registering a channel whose id already exists does not add a second one, so
                    // repeated calls keep a single channel.
                    mNotificationManager.createNotificationChannel(new NotificationChannel(channelId, "channel_name_lysh", NotificationManager.IMPORTANCE_HIGH));
                    builder = new  Notification.Builder(context,channelId);
                } else {
                    builder = new  Notification.Builder(context);
                }
                 builder.setShowWhen(true);       //若值为true，显示时间
                        builder.setContentText(detail);
                        builder.setContentTitle(title);
                        builder.setSmallIcon(R.mipmap.notification_logo);
                        // Tapping the notification fires pIntent; the notification is returned
                        // without being posted.
                        builder.setContentIntent(pIntent);
                        mNotification = builder.build();
                        return mNotification;
    }

    public static synchronized Notification getMsgServiceNotification(Context context) {
        // The title and text are read through the first caller's context; later calls ignore their
        // context and return the cached instance.
        if (msgServiceNotification == null) {
            Notification.Builder builder = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager =
                        (NotificationManager) context.
                                getSystemService(Context.NOTIFICATION_SERVICE);
                String channelId = "com.lanremex.mefit.notification.sport";
                String channelName = context.getString(R.string.text_sports_service);
                // IMPORTANCE_NONE means notifications on this channel are not shown in the shade.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
                notificationManager.createNotificationChannel(notificationChannel);
                builder = new Notification.Builder(context, channelId);
            } else {
                builder = new Notification.Builder(context);
            }

            builder.setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.text_running))
                    .setSmallIcon(R.mipmap.notification_logo);

            msgServiceNotification = builder.build();
        }
        return msgServiceNotification;
    }

}
