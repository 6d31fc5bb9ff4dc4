/*
 * Turns phone app notifications, incoming calls and SMS into band push frames and writes them over
 * BLE through NotifyWriteUtils, using the user's per-app switches read from SharePreferenceNotify.
 * onAppMsgReceive maps the app to a device type code with getType or getNewType, chosen by
 * BleDataUtils.isNewMsgPushSetting. It then either writes the frame at once or, while
 * disconnected, holds it in msgList. pushMsg later drains that list on the main-thread handler
 * through pushRun, one frame per 100 ms. Sends stop whenever the OTA characteristic read reports
 * true, and in power-saving mode frames only go out while the screen is off.
 */
package com.lanremex.mefit.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.aider.MsgType;
import com.lanremex.mefit.aider.callback.MsgCallback;
import com.lanremex.mefit.ble.bean.NotifyBean;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.service.MsgPushService;
import com.lanremex.mefit.sharedpreferences.SharePreferenceNotify;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements the three MsgCallback hooks; one instance is shared through getMsgPushHelper so
 * msgList keeps its frames between callbacks.
 */
public class MsgPushHelper implements MsgCallback {

    private static MsgPushHelper msgPushHelper = null;

    /**
     * Frames built while the band is disconnected, oldest first; onAppMsgReceive caps it at five,
     * pushRun empties it, and a lost link seen by onAppMsgReceive or onPhoneInComing clears it.
     */
    private List<byte[]> msgList = new ArrayList<>();

    /**
     * Bound to the main looper, so pushRun and its 100 ms re-posts always run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Matches an opening parenthesis, up to three digits, a colon, any digits and a closing
     * parenthesis: "(12:5)" and "(:)" match, while "(1234:5)" does not because four digits come
     * before the colon.
     */
    private final Pattern pattern = Pattern.compile("[(][0-9]{0,3}:[0-9]*[)]");

    public static final String MSG_PUSH_COMPLETE = "com.lanremex.mefit.msg_push_complete";

    private MsgPushHelper() {

    }

    /**
     * Lazily creates the shared instance; both checks lock on Void.class, so the first caller
     * creates it and later callers get the same object.
     */
    public static MsgPushHelper getMsgPushHelper() {
        synchronized (Void.class) {
            if (msgPushHelper == null) {
                synchronized (Void.class) {
                    msgPushHelper = new MsgPushHelper();
                }
            }
        }

        return msgPushHelper;
    }

    /**
     * Missing preferences fall back to a default NotifyBean so the lookups below still run; a null
     * msgType is dropped before anything is logged or sent.
     */
    @Override
    public void onAppMsgReceive(Context context, String pkgName, MsgType msgType,
                                String msgTitle, String msgContent) {
        NotifyBean notifyBean = SharePreferenceNotify.readShareNotify(MyApp.getApplication());
        if (notifyBean == null) {
            notifyBean = new NotifyBean();
        }
        if (msgType == null) {
            return;
        }
        LogUtils.e(msgType + "/" + msgTitle + "/" + msgContent);
        // A result of -1 from either mapper means the app is switched off or has no code, and the
        // whole message is ignored.
        int type;
        if (BleDataUtils.isNewMsgPushSetting) {
            type = getNewType(notifyBean, msgType);
        } else {
            type = getType(notifyBean, msgType);
        }

        if (type != -1) {
            // Type 11 comes only from the Viber case; under the legacy scheme without
            // isSupportViber it is dropped outright.
            if (type == 11) {
                if (BleDataUtils.isNewMsgPushSetting || BleDataUtils.isSupportViber) {
                    // skip contents carrying a "(digits:digits)" marker
                    if (pattern.matcher(msgContent).find()) {
                        return;
                    }
                } else {
                    return;
                }
            }

            // Type 12 comes only from the Zalo case; the new scheme always lets it through, the
            // legacy scheme only when isSupportZalo is set.
            if (type == 12) {
                if (!BleDataUtils.isNewMsgPushSetting) {
                    if (!BleDataUtils.isSupportZalo) {
                        return;
                    }
                }
            }

            LogUtils.e("is match type: " + type + "  content: " + msgContent);
            // With MainActivity alive, a disconnected link drops this message and any queued
            // frames, so the queueing below only happens when MainActivity is absent, after
            // MsgPushService has been started.
            if (ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
                if (!MBleManager.getInstance().isConnect()) {
                    if (msgList != null && msgList.size() > 0) {
                        msgList.clear();
                    }
                    return;
                }
            } else {
                context.startService(new Intent(context, MsgPushService.class));
            }

            if (!MBleManager.getInstance().isConnect()) {
                // Keeps at most five frames: with five queued, the oldest is removed before the
                // new one is added, so the size goes 5 to 4 to 5.
                if (msgList.size() > 4) {
                    msgList.remove(0);
                }

                msgList.add(SettingIssuedUtils.messagePush(type, msgTitle + ":" + msgContent));
            } else {
                // When connected but NotifyWriteUtils is not in the GENERAL state, the message is
                // neither written nor queued.
                if (NotifyWriteUtils.getInstance().getDataStatus() == DataType.GENERAL) {
                    // A true result from reading the OTA service and notify UUID pair stops the
                    // push here; the call and SMS paths use the same check.
                    boolean isOtautoSuccess =MBleManager.getInstance().readData(
                            BleConstants.OTAServerUuid5610,
                            BleConstants.OTANotifyUuid5610);
                    LogUtils.d("onAppMsgReceive: " + isOtautoSuccess);
                    if (isOtautoSuccess) {
                        return;
                    }

                    // In power-saving mode the frame is written only while the screen is off; with
                    // power saving off it is always written.
                    if (MyApp.getApplication().isPowerSavingOn()) {
                        if (!MyApp.getApplication().isScreenOn()) {
                            NotifyWriteUtils.getInstance().write(
                                    SettingIssuedUtils.messagePush(type, msgTitle + ":" + msgContent));
                        }
                    } else {
                        NotifyWriteUtils.getInstance().write(
                                SettingIssuedUtils.messagePush(type, msgTitle + ":" + msgContent));
                    }
                }
            }
        }
    }

    /**
     * Legacy mapping where each app needs only its enable flag equal to 1; Messenger shares
     * Facebook's flag and code 4, and any app without a case here, such as Telegram, yields -1.
     */
    private int getType(NotifyBean notifyBean, MsgType msgType) {
        int type = -1;
        switch (msgType) {
            case SMS:
                if (notifyBean.getSmsNotify() == 1) {
                    type = 1;
                }
                break;
            case QQ:
                if (notifyBean.getQqNotify() == 1) {
                    type = 2;
                }
                break;
            case WECHAT:
                if (notifyBean.getWechatNotify() == 1) {
                    type = 3;
                }
                break;
            case WHATSAPP:
                if (notifyBean.getWhatsappNotify() == 1) {
                    type = 8;
                }
                break;
            case FACEBOOK:
            case Messenger:
                if (notifyBean.getFacebookNotify() == 1) {
                    type = 4;
                }
                break;
            case TWITTER:
                if (notifyBean.getTwitterNotify() == 1) {
                    type = 5;
                }
                break;
            case LINE:
                if (notifyBean.getLineNotify() == 1) {
                    type = 7;
                }
                break;
            case SKPE:
                if (notifyBean.getSkypeNotify() == 1) {
                    type = 6;
                }
                break;
            case KaKaoTalk:
                if (notifyBean.getKakaoTalkNotify() == 1) {
                    type = 9;
                }
                break;
            case Instagram:
                if (notifyBean.getInstagramNotify() == 1) {
                    type = 10;
                }
                break;
            case Viber:
                if (notifyBean.getViberNotify() == 1) {
                    type = 11;
                }
                break;
            case Zalo:
                if (notifyBean.getZaloNotify() == 1) {
                    type = 12;
                }
                break;
        }

        return type;
    }

    /**
     * Newer mapping where an app passes only when both its Show flag and its enable flag are 1, so
     * Show=1 with enable=0 still gives -1. Messenger has its own flags and code 19, and any app
     * without a case falls through to the Other flags and code 13.
     */
    private int getNewType(NotifyBean notifyBean, MsgType msgType) {
        int type = -1;
        switch (msgType) {
            case SMS:
                if (notifyBean.getShowSmsNotify() == 1) {
                    if (notifyBean.getSmsNotify() == 1) {
                        type = 1;
                    }
                }
                break;
            case QQ:
                LogUtils.e("getShowQqNotify: " + notifyBean.getShowQqNotify() + "  getQqNotify: "
                        + notifyBean.getQqNotify());
                if (notifyBean.getShowQqNotify() == 1) {
                    if (notifyBean.getQqNotify() == 1) {
                        type = 2;
                    }
                }
                break;
            case WECHAT:
                if (notifyBean.getShowWechatNotify() == 1) {
                    if (notifyBean.getWechatNotify() == 1) {
                        type = 3;
                    }
                }
                break;
            case WHATSAPP:
                if (notifyBean.getShowWhatsappNotify() == 1) {
                    if (notifyBean.getWhatsappNotify() == 1) {
                        type = 8;
                    }
                }
                break;
            case FACEBOOK:
                if (notifyBean.getShowFacebookNotify() == 1) {
                    if (notifyBean.getFacebookNotify() == 1) {
                        type = 4;
                    }
                }
                break;
            case Messenger:
                if (notifyBean.getShowMessengerNotify() == 1) {
                    if (notifyBean.getMessengerNotify() == 1) {
                        type = 19;
                    }
                }
                break;
            case TWITTER:
                if (notifyBean.getShowTwitterNotify() == 1) {
                    if (notifyBean.getTwitterNotify() == 1) {
                        type = 5;
                    }
                }
                break;
            case LINE:
                if (notifyBean.getShowLineNotify() == 1) {
                    if (notifyBean.getLineNotify() == 1) {
                        type = 7;
                    }
                }
                break;
            case SKPE:
                if (notifyBean.getShowSkypeNotify() == 1) {
                    if (notifyBean.getSkypeNotify() == 1) {
                        type = 6;
                    }
                }
                break;
            case KaKaoTalk:
                if (notifyBean.getShowKakaoTalkNotify() == 1) {
                    if (notifyBean.getKakaoTalkNotify() == 1) {
                        type = 9;
                    }
                }
                break;
            case Instagram:
                if (notifyBean.getShowInstagramNotify() == 1) {
                    if (notifyBean.getInstagramNotify() == 1) {
                        type = 10;
                    }
                }
                break;
            case Viber:
                if (notifyBean.getShowViberNotify() == 1) {
                    if (notifyBean.getViberNotify() == 1) {
                        type = 11;
                    }
                }
                break;
            case Zalo:
                if (notifyBean.getShowZaloNotify() == 1) {
                    if (notifyBean.getZaloNotify() == 1) {
                        type = 12;
                    }
                }
                break;
            case DingDind:
                if (notifyBean.getShowDingdingNotify() == 1) {
                    if (notifyBean.getDingdingNotify() == 1) {
                        type = 14;
                    }
                }
                break;
            case SINA_WEIBO:
                if (notifyBean.getShowWeiboNotify() == 1) {
                    if (notifyBean.getWeiboNotify() == 1) {
                        type = 15;
                    }
                }
                break;
            case Alipay:
                if (notifyBean.getShowZfbNotify() == 1) {
                    if (notifyBean.getZfbNotify() == 1) {
                        type = 16;
                    }
                }
                break;
            case Teams:
                if (notifyBean.getShowTeamsNotify() == 1) {
                    if (notifyBean.getTeamsNotify() == 1) {
                        type = 17;
                    }
                }
                break;
            case Snapchat:
                if (notifyBean.getShowSnapchatNotify() == 1) {
                    if (notifyBean.getSnapchatNotify() == 1) {
                        type = 18;
                    }
                }
                break;
            case LinkedIn:
                if (notifyBean.getShowLinkedInNotify() == 1) {
                    if (notifyBean.getLinkedInNotify() == 1) {
                        type = 20;
                    }
                }
                break;
            case Telegram:
                if (notifyBean.getShowTelegramNotify() == 1) {
                    if (notifyBean.getTelegramNotify() == 1) {
                        type = 21;
                    }
                }
                break;
            case VK:
                if (notifyBean.getShowVkNotify() == 1) {
                    if (notifyBean.getVkNotify() == 1) {
                        type = 22;
                    }
                }
                break;
            case Outlook:
                if (notifyBean.getShowOutlookNotify() == 1) {
                    if (notifyBean.getOutlookNotify() == 1) {
                        type = 23;
                    }
                }
                break;
            default:
                if (notifyBean.getShowOtherNotify() == 1) {
                    if (notifyBean.getOtherNotify() == 1) {
                        type = 13;
                    }
                }
                break;
        }

        return type;
    }

    /**
     * Writes the head of msgList, removes it, then re-posts itself after 100 ms while frames
     * remain; a lost connection or a non-GENERAL write state ends the chain and leaves the rest
     * queued for the next pushMsg.
     */
    private final Runnable pushRun = new Runnable() {
        @Override
        public void run() {

            if (!MBleManager.getInstance().isConnect()) {
                return;
            }

            if (NotifyWriteUtils.getInstance().getDataStatus() != DataType.GENERAL) {
                return;
            }

            if (msgList != null) {
                if (msgList.size() == 0) {
                    return;
                }

                NotifyWriteUtils.getInstance().write(msgList.get(0));
                msgList.remove(0);

                if (msgList.size() > 0) {
                    mHandler.postDelayed(this, 100);
                }
            }
        }
    };

    /**
     * Starts draining msgList when it holds frames; removeCallbacks comes first so repeated calls
     * never run two drain chains at once. The power-saving rule matches onAppMsgReceive, so with
     * power saving on and the screen on nothing is posted and the frames stay queued.
     */
    public void pushMsg() {
        if (msgList != null) {
            if (msgList.size() == 0) {
                return;
            }
        }

        mHandler.removeCallbacks(pushRun);
        if (MyApp.getApplication().isPowerSavingOn()) {
            if (!MyApp.getApplication().isScreenOn()) {
                mHandler.post(pushRun);
            }
        } else {
            mHandler.post(pushRun);
        }
    }

    /**
     * The OTA read check runs before any connection check, so a true result suppresses every call
     * frame.
     */
    @Override
    public void onPhoneInComing(String phoneNum, String contactName, int userHandResult) {
        LogUtils.e("debug=onPhoneInComing===>" + phoneNum + "  userHandResult == " + userHandResult);

        boolean isOtautoSuccess =MBleManager.getInstance().readData(
                BleConstants.OTAServerUuid5610,
                BleConstants.OTANotifyUuid5610);
        LogUtils.d("onAppMsgReceive: " + isOtautoSuccess);
        if (isOtautoSuccess) {
            return;
        }

        // For userHandResult 1 on a lost link, queued message frames are discarded and no call
        // frame is sent; other values reach the write below without a connection check.
        if (userHandResult == 1) {
            if (!MBleManager.getInstance().isConnect()) {
                if (msgList != null && msgList.size() > 0) {
                    msgList.clear();
                }

                return;
            }
        }

        if (userHandResult == 1) {
            // For userHandResult 1, BLE3 devices need isPushCall while other devices always get
            // the call frame; any other userHandResult is written only when isPushCall is set.
            if (BleDataUtils.isBLE3) {
                if (BleDataUtils.isPushCall) {
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.androidCall(userHandResult, contactName));
                }
            } else {
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.androidCall(userHandResult, contactName));
            }
        } else {
            if (BleDataUtils.isPushCall) {
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.androidCall(userHandResult, contactName));
            }
        }
    }

    /**
     * Sends SMS content with type 1 when the SMS switch is on and the band is connected; unlike
     * onAppMsgReceive it ignores the Show flags and never queues, so an SMS arriving while
     * disconnected is not sent.
     */
    @Override
    public void onMessageReceive(String phoneNum, String contactName, String msgContent) {
        NotifyBean notifyBean = SharePreferenceNotify.readShareNotify(MyApp.getApplication());
        if (notifyBean == null) {
            notifyBean = new NotifyBean();
        }

        if (notifyBean.getSmsNotify() == 1) {
            if (MBleManager.getInstance().isConnect()) {
                if (NotifyWriteUtils.getInstance().getDataStatus() != DataType.GENERAL) {
                    return;
                }
                boolean isOtautoSuccess =MBleManager.getInstance().readData(
                        BleConstants.OTAServerUuid5610,
                        BleConstants.OTANotifyUuid5610);
                LogUtils.d("onMessageReceive: " + isOtautoSuccess);
                if (isOtautoSuccess) {
                    return;
                }
                if (MyApp.getApplication().isPowerSavingOn()) {
                    if (!MyApp.getApplication().isScreenOn()) {
                        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.messagePush(1, msgContent));
                    }
                } else {
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.messagePush(1, msgContent));
                }
            }
        }
    }
}
