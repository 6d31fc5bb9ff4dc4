/*
 * Collects incoming SMS and call-state changes through broadcast receivers and relays app
 * notifications handed in by the listener service, forwarding each to one MsgCallback. It is a
 * process-wide singleton, and start() must run first because it stores the context that every
 * registration, permission check and contact lookup uses. The SMS receiver is registered once and
 * stays; the phone-state receiver is added only when call reminders are on and can be removed
 * again. Three fields carry call state across broadcasts so each ring, answer and hang-up is
 * reported once.
 */
package com.lanremex.mefit.aider;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.aider.callback.MsgCallback;
import com.ys.module.log.LogUtils;

/**
 * 消息推送助手：收集通知栏消息（NPNotificationService）、短信和来电，交给回调（MsgPushHelper）推送到手表
 */
public class PushAiderHelper {

    /**
     * Created lazily in getAiderHelper(), which is synchronized so two threads cannot create two
     * instances.
     */
    private static PushAiderHelper aiderHelper;

    /**
     * Application context set in start(); while it is null, hasPermission() is false and
     * registerPhoneStateReceiver() does nothing.
     */
    private Context mContext;
    /**
     * Only one callback is held; a later setMsgReceiveCallback replaces it, and while it is null
     * every message is dropped.
     */
    private MsgCallback msgCallback;

    /**
     * Guard flags that keep repeated start() or register calls from registering the same receiver
     * twice.
     */
    private boolean isSmsReceiverRegistered = false;
    private boolean isPhoneStateReceiverRegistered = false;

    // 来电状态：响铃中、已接听，以及响铃的号码
    private boolean isRinging = false;
    /**
     * Set when a ringing call goes off-hook, so the IDLE that follows is still reported.
     */
    private boolean isAnswered = false;
    /**
     * Number from the last reported RINGING broadcast; the answer and hang-up reports reuse it.
     */
    private String ringingNumber = "";

    private PushAiderHelper() {
    }

    public static synchronized PushAiderHelper getAiderHelper() {
        if (aiderHelper == null) {
            aiderHelper = new PushAiderHelper();
        }
        return aiderHelper;
    }

    /**
     * 应用启动时调用：注册短信广播，打开了来电提醒时注册来电广播
     */
    public void start(Context context) {
        // The application context outlives any activity, so receivers registered on it are not
        // tied to the caller's lifecycle.
        mContext = context.getApplicationContext();
        if (!isSmsReceiverRegistered) {
            registerSystemReceiver(smsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
            isSmsReceiverRegistered = true;
        }
        // Needs both the call-reminder setting and READ_PHONE_STATE; if either is missing now,
        // registerPhoneStateReceiver() can be called later.
        if (AppConfig.getInstance().isPushCallReminder() && hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            registerPhoneStateReceiver();
        }
    }

    public void setMsgReceiveCallback(MsgCallback msgCallback) {
        this.msgCallback = msgCallback;
    }

    /**
     * 是否已授予本应用通知使用权
     */
    public boolean isNotifyEnable(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * 打开系统的通知使用权设置页
     */
    public void goToSettingNotificationAccess(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("打开通知使用权设置失败: " + e.getMessage());
        }
    }

    /**
     * 来电提醒打开后注册来电状态广播
     */
    public void registerPhoneStateReceiver() {
        if (isPhoneStateReceiverRegistered || mContext == null) {
            return;
        }
        registerSystemReceiver(phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        isPhoneStateReceiverRegistered = true;
    }

    public void unregisterPhoneStateReceiver() {
        if (!isPhoneStateReceiverRegistered) {
            return;
        }
        // Resetting the ring state means a call that is in progress when reminders are turned off
        // is not reported later.
        mContext.unregisterReceiver(phoneStateReceiver);
        isPhoneStateReceiverRegistered = false;
        isRinging = false;
        isAnswered = false;
    }

    /**
     * 短信能否经短信广播收到（收到时短信应用的通知不再重复推送）
     */
    boolean canReceiveSms() {
        // Both conditions are needed for an SMS broadcast to reach smsReceiver.
        return isSmsReceiverRegistered && hasPermission(Manifest.permission.RECEIVE_SMS);
    }

    /**
     * NPNotificationService 收到的应用消息
     */
    void onAppMsgReceive(Context context, String pkgName, MsgType msgType, String title, String content) {
        if (msgCallback != null) {
            msgCallback.onAppMsgReceive(context, pkgName, msgType, title, content);
        }
    }

    private void registerSystemReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // The three-argument overload is used from Android O; RECEIVER_EXPORTED lets broadcasts
        // sent from outside the app, such as these system ones, reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
    }

    private boolean hasPermission(String permission) {
        return mContext != null
                && ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 通讯录里号码对应的联系人姓名，没有权限或找不到时返回号码
     */
    private String getContactName(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum) || !hasPermission(Manifest.permission.READ_CONTACTS)) {
            return phoneNum;
        }
        // Uri.encode keeps characters such as + or # in the number from breaking the lookup path.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNum));
        // try-with-resources closes the cursor and accepts a null one; any query failure is
        // logged, and the raw number is returned instead.
        try (Cursor cursor = mContext.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        } catch (Exception e) {
            LogUtils.e("查询联系人失败: " + e.getMessage());
        }
        return phoneNum;
    }

    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
                return;
            }
            SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
            if (messages == null || messages.length == 0) {
                return;
            }
            // 长短信分成多条，拼回一条
            String phoneNum = messages[0].getOriginatingAddress();
            StringBuilder content = new StringBuilder();
            for (SmsMessage message : messages) {
                // Null parts or bodies are skipped, so a message with no readable text reaches the
                // callback as an empty string.
                if (message != null && message.getMessageBody() != null) {
                    content.append(message.getMessageBody());
                }
            }
            if (msgCallback != null) {
                // getContactName falls back to the number, so the second argument is the number
                // itself when there is no contact or permission.
                msgCallback.onMessageReceive(phoneNum, getContactName(phoneNum), content.toString());
            }
        }
    };

    private final BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
                return;
            }
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            // The number extra can be absent; it is set to "" so the comparisons below never meet
            // null.
            String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (number == null) {
                number = "";
            }
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                // 系统会发两次广播（有号码和没号码的），同一来电只推一次，后到的号码补推
                if (isRinging && (TextUtils.isEmpty(number) || number.equals(ringingNumber))) {
                    return;
                }
                isRinging = true;
                ringingNumber = number;
                onPhoneState(1);
            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                // 只关心来电被接听，去电不推送
                if (isRinging) {
                    isRinging = false;
                    isAnswered = true;
                    onPhoneState(2);
                }
            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                // Either tracked state ends with a report of 0. A missed call goes 1 then 0, and
                // an answered call goes 1, 2, 0. An IDLE with nothing tracked is ignored.
                if (isRinging || isAnswered) {
                    isRinging = false;
                    isAnswered = false;
                    onPhoneState(0);
                }
            }
        }
    };

    private void onPhoneState(int userHandResult) {
        if (msgCallback == null) {
            return;
        }
        // The contact name is looked up only when incoming caller info is on; otherwise the number
        // is sent in both positions.
        String contactName = AppConfig.getInstance().isPushIncomingInfo() ? getContactName(ringingNumber) : ringingNumber;
        msgCallback.onPhoneInComing(ringingNumber, contactName, userHandResult);
    }
}
