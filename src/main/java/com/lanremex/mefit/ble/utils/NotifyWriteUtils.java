/*
 * Serializes every command the app sends to the watch and decodes everything the watch notifies
 * back, as a single shared instance hooked into MBleManager's data callbacks. Outgoing packets go
 * through write into a shared queue that sendRun drains one at a time on a private handler thread,
 * splitting long ones into 20-byte writes and, for 0xDF commands, holding the queue until an ack
 * or a 100-second timeout releases it. Incoming notifications are reassembled by dataHandle,
 * checksum-verified, acked and dispatched by command id into BleDataUtils state, preferences,
 * EventBus events and broadcasts, while 0xFD acks go to handleAck. Standard GATT reads (battery,
 * revision strings, serial number) are handled in onRead. After a feature report dataStatus
 * becomes SYNCHRONOUS, and the handlers chain reads, the bandleDevice command and settings until
 * syncLastStep returns it to GENERAL.
 */
package com.lanremex.mefit.ble.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.brirolor.sportmodule.bean.SportBluDataBean;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.GeneralUtils;
import com.lanremex.mefit.ble.HealthUtils;
import com.lanremex.mefit.ble.IssuedUtil;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.SportIssuedUtil;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.bean.DrinkWaterBean;
import com.lanremex.mefit.ble.bean.HeartAutoTestBean;
import com.lanremex.mefit.ble.bean.NotifyBean;
import com.lanremex.mefit.ble.bean.PowerLowerBean;
import com.lanremex.mefit.ble.bean.SedentaryRemindBean;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleDataListener;
import com.lanremex.mefit.ble.ota.Cus5610OTANotifyWriteUtils;
import com.lanremex.mefit.ble.ota.OTANotifyWriteUtils;
import com.lanremex.mefit.event.OtaStatusEvent;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceNotify;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.ActivityCollectorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 蓝牙返回类处理
 */

public class NotifyWriteUtils implements BleDataListener {
    /**
     * Created on the first getInstance call; its constructor registers it as an MBleManager data
     * listener.
     */
    private static NotifyWriteUtils mInstance;
    /**
     * GENERAL normally. readFeatures sets SYNCHRONOUS, which makes the reply and ack handlers
     * chain the next sync step. syncLastStep, sportRunnable, restAll and a failed notification in
     * onChange put it back to GENERAL.
     */
    private DataType dataStatus = DataType.GENERAL;
    /**
     * Outgoing packets in send order. The head is removed only after sendRun has written it in
     * full. It is copy-on-write because write appends from caller threads while the handler thread
     * reads and removes.
     */
    private static List<byte[]> commandList = new CopyOnWriteArrayList<>();
    /**
     * Single background looper that runs sendRun, timeoutRun, sportRunnable and the delayed sync
     * tasks one after another, so none of them overlap.
     */
    private HandlerThread handlerThread = null;
    private Handler threadHandler = null;
    /**
     * Reassembly buffer for a 0xDF notification that spans several fragments, sized to the
     * declared total. Null means no packet is in progress.
     */
    private static byte[] receiveBytes = null;
    /**
     * Number of bytes of receiveBytes filled so far; the packet is complete when this equals
     * receiveBytes.length.
     */
    private int destPos = 0;
    /**
     * Set when the alarm reply (command 8) fails to parse; sportRunnable then resends the alarm
     * stored under alarm_clock.
     */
    private boolean alarmDataResend = false;
    /**
     * Set when the command 9 reply fails to parse; sportRunnable then resends every stored
     * setting, or its default.
     */
    private boolean settingDataResend = false;
    /**
     * While true, write and readData drop requests without queueing them.
     */
    private boolean isOTA = false;
    /**
     * True once the device has pushed its features as command 25; the ack for command 25 then
     * skips reading them again from characteristic 0x2A28.
     */
    private boolean featureUpload = false;

    /**
     * Reads a GATT characteristic through MBleManager; results for the characteristics this class
     * reads are handled in onRead. Requests made during OTA are ignored.
     */
    public void readData(String serviceUUID, String characteristicUUID) {
        if (isOTA) {
            return;
        }
        LogUtils.e("read data serviceUUID: " + serviceUUID + " characteristicUUID: " + characteristicUUID);
        MBleManager.getInstance().readData(serviceUUID, characteristicUUID);
    }

    /**
     * The first call builds the instance, which also starts its handler thread.
     */
    public static NotifyWriteUtils getInstance() {
        if (mInstance == null) {
            mInstance = new NotifyWriteUtils();
        }
        return mInstance;
    }

    /**
     * Starts the NotifyWriteThread looper that owns all queued and delayed work of this class;
     * write and the delayed tasks post to threadHandler.
     */
    private NotifyWriteUtils() {
        MBleManager.getInstance().addBleDataListener(this);
        handlerThread = new HandlerThread("NotifyWriteThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Queues a packet and starts sending if the queue is idle. Passing null queues nothing and
     * only restarts the drain, which resetStatus relies on. A non-null packet needs at least one
     * byte, and one starting with 0xDF (-33) needs at least three, because addSumCheck inserts the
     * checksum at index 3.
     */
    public void write(byte[] data) {
        //禁止数据、OTA的时候不发送数据
        if (isOTA) {
            return;
        }
        if (data != null) {
            byte command = data[0];
            byte[] sumCheckData = data;
            // A first byte of 0xDF marks a framed protocol command. Only these get a checksum
            // byte, and only these make sendRun wait for an ack.
            if (command == -33) {
                sumCheckData = addSumCheck(data);
            }
            commandList.add(sumCheckData);
        }
        // While a send is in progress the packet just waits in the queue; resetStatus restarts the
        // drain once the current one is done.
        if (isSending || commandList.size() == 0) return;
        // sendRun runs on the handler thread, so callers never block on the sleeps between chunks.
        threadHandler.post(sendRun);
    }

    /**
     * Shared by all callers. True from the moment sendRun picks a packet until resetStatus,
     * restAll or timeoutRun clears it.
     */
    private static boolean isSending = false;
    /**
     * Releases the queue when no ack came back for a 0xDF packet within 100 seconds, or right
     * after a failed chunked write. It only clears the flag and does not restart sending; the next
     * write call does that.
     */
    private static final Runnable timeoutRun = () -> {
        LogUtils.e("timeoutRun send timeout ------");
        isSending = false;
    };

    /**
     * Sends the head of commandList. Packets of up to 20 bytes go in one write. Longer ones are
     * cut into 20-byte chunks, each tried up to three times 100 ms apart, with 20 ms between
     * chunks; the last remainder gets two tries 20 ms apart. A 45-byte packet is written as 20, 20
     * and 5 bytes. The sleeps block this thread, so other tasks posted to it wait.
     */
    private final Runnable sendRun = () -> {
        try {
            byte[] command = null;
            LogUtils.e("write isSending: " + isSending);
            // Checked again here because several sendRun posts can be queued before the first one
            // sets isSending.
            if (isSending || commandList.size() == 0)
                return;
            isSending = true;
            // Read but not removed yet, so packets written from other threads queue behind it and
            // it stays first until fully sent.
            command = commandList.get(0);
            byte commandId = command[0];
            //长数据分包发送
            if (command.length <= 20) {
                MBleManager.getInstance().writeData(command);
            } else {
                boolean isSuccess = false;
                while (command.length > 20) {
                    byte[] writeSmall = new byte[20];
                    System.arraycopy(command, 0, writeSmall, 0, 20);
                    // Everything after the first 20 bytes becomes the command for the next loop
                    // pass.
                    int length = command.length - 20;
                    byte[] writeBigfeng = new byte[length];
                    System.arraycopy(command, 20, writeBigfeng, 0, length);
                    isSuccess = MBleManager.getInstance().writeData(writeSmall);
                    LogUtils.e("write success: " + isSuccess);
                    if (!isSuccess) {
                        Thread.sleep(100);
                        isSuccess = MBleManager.getInstance().writeData(writeSmall);
                    }
                    if (!isSuccess) {
                        Thread.sleep(100);
                        isSuccess = MBleManager.getInstance().writeData(writeSmall);
                    }
                    // After three failed attempts the whole queue and any half-built notification
                    // are dropped and the flag is cleared, so nothing more is sent until the next
                    // write.
                    if (!isSuccess) {
                        restAll();
                        threadHandler.post(timeoutRun);
                        return;
                    }
                    Thread.sleep(20);
                    command = writeBigfeng;
                }
                // Once the loop exits, the remaining piece holds at most 20 bytes.
                isSuccess = MBleManager.getInstance().writeData(command);
                if (!isSuccess) {
                    Thread.sleep(20);
                    isSuccess = MBleManager.getInstance().writeData(command);
                }
                if (!isSuccess) {
                    restAll();
                    threadHandler.post(timeoutRun);
                    return;
                }
            }
            // Only a fully written packet leaves the queue. The size check covers a list that
            // restAll emptied from another thread in the meantime.
            if (commandList.size() > 0) {
                commandList.remove(0);
            }
            // Without MainActivity no ack wait is kept, and the queue is released at once.
            if (!ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
                resetStatus();
                return;
            }
            // Packets not starting with 0xDF expect no ack, so the next one goes out at once. A
            // 0xDF packet keeps isSending set until handleAck calls resetStatus or the 100-second
            // timeout fires.
            if (commandId != -33) {
                resetStatus();
            } else {
                threadHandler.postDelayed(timeoutRun, 1000 * 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    //运动数据接收完毕后补发失败的设置并读取电量
    private Runnable sportRunnable = () -> {
        // Runs on the handler thread 5 seconds after the last sport packet. Setting GENERAL first
        // means acks to the resends below trigger no sync steps.
        dataStatus = DataType.GENERAL;
        if (alarmDataResend) {
            alarmDataResend = false;
            // The alarm is stored in preferences as a hex string and is turned back into bytes
            // before it is queued.
            write(HexUtil.hexStringToBytes((String) SpUtils.getData("alarm_clock", "")));
        }
        if (settingDataResend) {
            // Each setting is restored from its stored hex string; when nothing is stored, a
            // default built by SettingIssuedUtils is sent instead. They are queued in this order
            // and go out one at a time.
            settingDataResend = false;
            String wearingWay = (String) SpUtils.getData("wearing_way", "");
            if (TextUtils.isEmpty(wearingWay)) {
                write(SettingIssuedUtils.setWearingWay(true));
            } else {
                write(HexUtil.hexStringToBytes(wearingWay));
            }
            String deviceBasis = (String) SpUtils.getData("setting_device_basis", "");
            if (TextUtils.isEmpty(deviceBasis)) {
                write(SettingIssuedUtils.settingDeviceBasis(true));
            } else {
                write(HexUtil.hexStringToBytes(deviceBasis));
            }
            String language = (String) SpUtils.getData("key_set_language", "");
            if (TextUtils.isEmpty(language)) {
                write(SettingIssuedUtils.setLanguage(0));
            } else {
                write(HexUtil.hexStringToBytes(language));
            }
            String notifyRemind = (String) SpUtils.getData("key_notify_remind", "");
            if (TextUtils.isEmpty(notifyRemind)) {
                write(SettingIssuedUtils.settingNotify(new NotifyBean()));
            } else {
                write(HexUtil.hexStringToBytes(notifyRemind));
            }
            String handBright = (String) SpUtils.getData("key_hand_bright", "");
            if (TextUtils.isEmpty(handBright)) {
                write(SettingIssuedUtils.settingDeviceBasisHandBriht(new PowerLowerBean(0, 8, 0, 22, 0)));
            } else {
                write(HexUtil.hexStringToBytes(handBright));
            }
            String disturbMode = (String) SpUtils.getData("key_disturb_mode", "");
            if (TextUtils.isEmpty(disturbMode)) {
                write(SettingIssuedUtils.settingDisturbMode(new PowerLowerBean(0, 22, 0, 8, 0)));
            } else {
                write(HexUtil.hexStringToBytes(disturbMode));
            }
            String sleepMonitoring = (String) SpUtils.getData("key_sleep_monitoring", "");
            if (TextUtils.isEmpty(sleepMonitoring)) {
                write(SettingIssuedUtils.settingSleepNonitring(new PowerLowerBean(1, 22, 0, 8, 0)));
            } else {
                write(HexUtil.hexStringToBytes(sleepMonitoring));
            }
            String heartAuto = (String) SpUtils.getData("key_heart_auto", "");
            if (TextUtils.isEmpty(heartAuto)) {
                HeartAutoTestBean heartAutoTestBean = new HeartAutoTestBean(0, 8, 0, 22, 0);
                heartAutoTestBean.setCycle(60);
                heartAutoTestBean.setHeartSleep(1);
                write(SettingIssuedUtils.setHeartAuto(heartAutoTestBean));
            } else {
                write(HexUtil.hexStringToBytes(heartAuto));
            }
            String sedentaryRemind = (String) SpUtils.getData("key_sedentary_remind", "");
            if (TextUtils.isEmpty(sedentaryRemind)) {
                write(SettingIssuedUtils.settingSedentaryRemind(new SedentaryRemindBean(0, 0, 15, 45, 8, 22, 127)));
            } else {
                write(HexUtil.hexStringToBytes(sedentaryRemind));
            }
            String drinkWaterRemind = (String) SpUtils.getData("key_drink_water_remind", "");
            if (TextUtils.isEmpty(drinkWaterRemind)) {
                write(SettingIssuedUtils.settingDrinkWater(new DrinkWaterBean(0, 0, 15, 8, 22, 127)));
            } else {
                write(HexUtil.hexStringToBytes(drinkWaterRemind));
            }
            // The profile is always sent here. The user name follows only when stored user info
            // exists and the feature report set isSupportUserName.
            write(SettingIssuedUtils.setProfile());
            UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
            if (userInfoBean != null && BleDataUtils.isSupportUserName) {
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingUserName(userInfoBean.getNickname()));
            }
        }
        // Reads the standard Battery Level characteristic (0x2A19 in service 0x180F); onRead
        // stores the value.
        if (MBleManager.getInstance().isConnect()) {
            LogUtils.e("read battery --");
            readData("0000180F-0000-1000-8000-00805F9B34FB",
                    "00002A19-0000-1000-8000-00805F9B34FB");
        }
    };

    /**
     * Ends the current send. It cancels the pending ack timeout, clears isSending and, if packets
     * remain, posts sendRun again through write(null).
     */
    private void resetStatus() {
        LogUtils.e("resetStatus ------");
        threadHandler.removeCallbacks(timeoutRun);
        isSending = false;
        if (commandList.size() > 0) {
            write(null);
        }
    }

    /**
     * Reassembles one notification fragment into receiveBytes. A packet is 0xDF, a two-byte
     * big-endian body length, a checksum byte, then the body, so the buffer is sized length + 4
     * and filled across calls until destPos reaches it. Fragments starting with 0xFD go to
     * handleAck; any other first fragment is dropped. Synchronized so two callbacks never fill the
     * shared buffer at once.
     */
    private synchronized void dataHandle(byte[] data) {
        int sumCheck = 0;
        //数据头是0xDF则这条信息是有效信息
        if (receiveBytes == null) {
            if (data[0] == -33) {
                //取出指令体长度
                int len = ((data[1] & 0x000000FF) << 8) + (data[2] & 0x000000FF);
                // Example: header DF 00 10 declares a 16-byte body, so the buffer holds 20 bytes
                // and one 20-byte fragment completes it. A first fragment longer than the declared
                // total throws in arraycopy, and onChange catches that and resets all state.
                LogUtils.e("receive length == " + len + " total length == " + data.length);
                //数据总长度= header（1byte）+ length(2bytes) + sum check (1byte)  +指令体长度
                receiveBytes = new byte[len + 4];
                System.arraycopy(data, 0, receiveBytes, 0, data.length);
                destPos = data.length;
            } else if (data[0] == -3) {
                LogUtils.e("receive ack ------");
                handleAck(data);
                return;
            }
        } else {
            // Continuation fragments are appended at destPos. One that would overrun the declared
            // size discards the whole packet, and the next fragment has to start a new one.
            int startPos = destPos;
            destPos += data.length;
            if (destPos <= receiveBytes.length) {
                System.arraycopy(data, 0, receiveBytes, startPos, data.length);
            } else {
                receiveBytes = null;
                destPos = 0;
                return;
            }
        }
        // Returns to wait for more fragments until the buffer is exactly full; destPos is then
        // reset for the next packet.
        if (receiveBytes == null) return;
        if (destPos != receiveBytes.length) return;
        destPos = 0;

        // Checksum: the signed sum of every byte except index 3, whose low byte must equal byte 3.
        // This matches addSumCheck, which summed the same bytes before inserting the checksum.
        // Example: DF 00 02 E4 01 02 sums to -28 without byte 3, and -28 & 0xFF is 0xE4, so it
        // passes.
        for (int i = 0; i < receiveBytes.length; i++) {
            if (i == 3) {
                continue;
            }
            sumCheck += receiveBytes[i];
        }
        LogUtils.e("sumCheck: " + Integer.toHexString((byte) sumCheck & 0xFF));
        LogUtils.e("commandId: " + Integer.toHexString(receiveBytes[4]) + " commandKey: " + receiveBytes[6]);
        //校验位校验
        if (receiveBytes[3] == (byte) (sumCheck & 0xFF)) {
            //返回跟当前数据对应的命令id、指令key进行校验和
            write(AckPackageConfigUtils.configAck(receiveBytes[4], receiveBytes[6], 0, 1));
            // A valid packet is acked with its command id (byte 4) and key (byte 6) before
            // dispatch; payload bytes start at index 9.
            switch (receiveBytes[4]) {
                case 5:
                    //运动健康数据，接收完毕后延时处理补发
                    HealthUtils.analusis(receiveBytes);
                    // Removing and reposting debounces the handler, so sportRunnable runs once, 5
                    // seconds after the last sport packet of a burst.
                    threadHandler.removeCallbacks(sportRunnable);
                    threadHandler.postDelayed(sportRunnable, 5000);
                    break;
                case 12:
                    //控制设备端
                    if (receiveBytes.length == 10) {
                        BleDataUtils.setDeviceContro(receiveBytes[6], receiveBytes[9]);
                    } else {
                        BleDataUtils.setDeviceContro(receiveBytes[6]);
                    }
                    break;
                case 18:
                    //粗略的Notify数据
                    NotifyBean notifyBean = new NotifyBean();
                    // Each payload byte from 9 to 20 covers two apps: bits 0 and 1 for the first,
                    // bits 4 and 5 for the second. Since >> binds tighter than &, each call reads
                    // one bit. Example: 0x23 gives 1 and 1 for the first pair and 0 and 1 for the
                    // second.
                    notifyBean.setShowTelNotify(1 & receiveBytes[9] >> 0);
                    notifyBean.setTelNotify(1 & receiveBytes[9] >> 1);
                    notifyBean.setShowSmsNotify(1 & receiveBytes[9] >> 4);
                    notifyBean.setSmsNotify(1 & receiveBytes[9] >> 5);
                    notifyBean.setShowWechatNotify(1 & receiveBytes[10] >> 0);
                    notifyBean.setWechatNotify(1 & receiveBytes[10] >> 1);
                    notifyBean.setShowQqNotify(1 & receiveBytes[10] >> 4);
                    notifyBean.setQqNotify(1 & receiveBytes[10] >> 5);
                    notifyBean.setShowDingdingNotify(1 & receiveBytes[11] >> 0);
                    notifyBean.setDingdingNotify(1 & receiveBytes[11] >> 1);
                    notifyBean.setShowWeiboNotify(1 & receiveBytes[11] >> 4);
                    notifyBean.setWeiboNotify(1 & receiveBytes[11] >> 5);
                    notifyBean.setShowZfbNotify(1 & receiveBytes[12] >> 0);
                    notifyBean.setZfbNotify(1 & receiveBytes[12] >> 1);
                    notifyBean.setShowTeamsNotify(1 & receiveBytes[12] >> 4);
                    notifyBean.setTeamsNotify(1 & receiveBytes[12] >> 5);
                    notifyBean.setShowFacebookNotify(1 & receiveBytes[13] >> 0);
                    notifyBean.setFacebookNotify(1 & receiveBytes[13] >> 1);
                    notifyBean.setShowTwitterNotify(1 & receiveBytes[13] >> 4);
                    notifyBean.setTwitterNotify(1 & receiveBytes[13] >> 5);
                    notifyBean.setShowWhatsappNotify(1 & receiveBytes[14] >> 0);
                    notifyBean.setWhatsappNotify(1 & receiveBytes[14] >> 1);
                    notifyBean.setShowSnapchatNotify(1 & receiveBytes[14] >> 4);
                    notifyBean.setSnapchatNotify(1 & receiveBytes[14] >> 5);
                    notifyBean.setShowInstagramNotify(1 & receiveBytes[15] >> 0);
                    notifyBean.setInstagramNotify(1 & receiveBytes[15] >> 1);
                    notifyBean.setShowMessengerNotify(1 & receiveBytes[15] >> 4);
                    notifyBean.setMessengerNotify(1 & receiveBytes[15] >> 5);
                    notifyBean.setShowLinkedInNotify(1 & receiveBytes[16] >> 0);
                    notifyBean.setLinkedInNotify(1 & receiveBytes[16] >> 1);
                    notifyBean.setShowSkypeNotify(1 & receiveBytes[16] >> 4);
                    notifyBean.setSkypeNotify(1 & receiveBytes[16] >> 5);
                    notifyBean.setShowKakaoTalkNotify(1 & receiveBytes[17] >> 0);
                    notifyBean.setKakaoTalkNotify(1 & receiveBytes[17] >> 1);
                    notifyBean.setShowTelegramNotify(1 & receiveBytes[17] >> 4);
                    notifyBean.setTelegramNotify(1 & receiveBytes[17] >> 5);
                    notifyBean.setShowVkNotify(1 & receiveBytes[18] >> 0);
                    notifyBean.setVkNotify(1 & receiveBytes[18] >> 1);
                    notifyBean.setShowZaloNotify(1 & receiveBytes[18] >> 4);
                    notifyBean.setZaloNotify(1 & receiveBytes[18] >> 5);
                    notifyBean.setShowViberNotify(1 & receiveBytes[19] >> 0);
                    notifyBean.setViberNotify(1 & receiveBytes[19] >> 1);
                    notifyBean.setShowLineNotify(1 & receiveBytes[19] >> 4);
                    notifyBean.setLineNotify(1 & receiveBytes[19] >> 5);
                    notifyBean.setShowOtherNotify(1 & receiveBytes[20] >> 0);
                    notifyBean.setOtherNotify(1 & receiveBytes[20] >> 1);
                    notifyBean.setShowOutlookNotify(1 & receiveBytes[20] >> 4);
                    notifyBean.setOutlookNotify(1 & receiveBytes[20] >> 5);
                    // Kept in memory, saved to preferences and posted on EventBus, so listeners
                    // see the device's current notification switches.
                    BleDataUtils.notifyBean = notifyBean;
                    SharePreferenceNotify.saveShareNotify(MyApp.getApplication(), notifyBean);
                    EventBus.getDefault().post(BleDataUtils.notifyBean);
                    break;
                case 17:
                    //喝水提醒
                    LogUtils.e("NotifyOrWriteUtils:喝水提醒接收成功");
                    // The interval byte counts steps of 15, so a raw 4 becomes 60. Only the low 7
                    // bits of the repeat byte are kept.
                    DrinkWaterBean drinkWaterBean = new DrinkWaterBean();
                    drinkWaterBean.setLunchBreak(receiveBytes[9] & 0xff);
                    drinkWaterBean.setSwitchCtr(receiveBytes[10] & 0xff);
                    drinkWaterBean.setTime((receiveBytes[11] & 0xff) * 15);
                    drinkWaterBean.setStartTime(receiveBytes[12] & 0xff);
                    drinkWaterBean.setEndTime(receiveBytes[13] & 0xff);
                    drinkWaterBean.setRepeat(receiveBytes[14] & 0x7f);
                    BleDataUtils.waterBean = drinkWaterBean;
                    LogUtils.e("喝水信息" + BleDataUtils.waterBean.toString());
                    break;
                case 20:
                    //久坐提醒
                    try {
                        SedentaryRemindBean sedentaryRemindBean = new SedentaryRemindBean();
                        sedentaryRemindBean.setLunchBreak(receiveBytes[9] & 0xff);
                        sedentaryRemindBean.setSwitchCtr(receiveBytes[10] & 0xff);
                        // The threshold joins bytes 11 and 12 through HexUtil.byte2IntLR. The
                        // interval is 30 plus 15 per step, so a raw 2 gives 60.
                        sedentaryRemindBean.setThreshold(HexUtil.byte2IntLR(receiveBytes[11], receiveBytes[12]));
                        sedentaryRemindBean.setTime(30 + (receiveBytes[13] & 0xff) * 15);
                        sedentaryRemindBean.setStartTime(receiveBytes[14] & 0xff);
                        sedentaryRemindBean.setEndTime(receiveBytes[15] & 0xff);
                        sedentaryRemindBean.setRepeat(receiveBytes[16] & 0x7f);
                        BleDataUtils.remindBean = sedentaryRemindBean;
                        LogUtils.e("SedentaryRemindBean: " + JsonUtils.toJson(sedentaryRemindBean));
                        EventBus.getDefault().post("event_update_sedentaryremindbean");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 8:
                    //闹钟数据  确实存在值为空的情况
                    LogUtils.e("NotifyOrWriteUtils:闹钟接收成功");
                    // A null parse result marks the alarm for sportRunnable to resend from
                    // preferences; the null is still passed on to BleDataUtils.
                    List<AlarmClockBean> alarmClockBeans = AlarmClockUtils.parsingAlarmClockForFive(receiveBytes);
                    if (alarmClockBeans == null) {
                        alarmDataResend = true;
                    } else {
                        alarmDataResend = false;
                    }
                    BleDataUtils.setAlarmClock(alarmClockBeans);
                    break;
                case 9:
                    //个人信息与提醒设置，解析失败时稍后补发
                    try {
                        // If parsing throws, settingDataResend keeps its previous value.
                        settingDataResend = !UserInfoAndRemindUtils.parsingUseInfoAndRemind(receiveBytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    BleDataUtils.setUserUpdate();
                    // During sync this reply moves the chain on. It requests message and drink
                    // settings if supported, then aligns units and language with the phone before
                    // going on to watch-face sync through syncProcess.
                    if (dataStatus == DataType.SYNCHRONOUS) {
                        if (BleDataUtils.isNewMsgPushSetting) {
                            NotifyWriteUtils.getInstance().write(GeneralUtils.requestNewMessageRemindSetting());
                        }
                        if (BleDataUtils.isDrinkWater) {
                            NotifyWriteUtils.getInstance().write(GeneralUtils.requestDrinkReminder());
                        }
                        // key_language_auto defaults to true, so the first sync compares
                        // languages. sync_last_one_date also defaults to true: units and a 12-hour
                        // clock are pushed, and the key is then cleared.
                        if ((Boolean) SpUtils.getData("key_language_auto", true)) {
                            if ((Boolean) SpUtils.getData("sync_last_one_date", true)) {
                                if (BleDataUtils.isShowUnitSwitch) {
                                    int deviceUnit = (Integer) SpUtils.getData("key_device_unit", 1);
                                    int temperatureUnit = (Integer) SpUtils.getData("key_device_temperature_unit", 0);
                                    write(SettingIssuedUtils.settingUnit(deviceUnit == 1));
                                    write(SettingIssuedUtils.settingTemperatureUnit(temperatureUnit));
                                }
                                if (BleDataUtils.isShowHourUnitSwitch) {
                                    write(SettingIssuedUtils.settingHourUnit(false));
                                    BleDataUtils.isHour24 = false;
                                    new SportBluDataBean().setHour24(BleDataUtils.isHour24);
                                }
                                SpUtils.saveData("sync_last_one_date", false);
                            }
                            // When the phone language is supported and differs from the device's,
                            // only the language is written and syncProcess is not called here.
                            // handleAck calls it when a settings ack (id 2) with key 21 arrives
                            // during sync. Automatic language matching is then switched off.
                            int languageCode = DeviceLanguageUtils.getLanguageCode(PhoneDeviceUtil.getSystemLanguage());
                            if (DeviceLanguageUtils.isSupportLanguage(languageCode)) {
                                if (BleDataUtils.languageCode != languageCode) {
                                    write(SettingIssuedUtils.setLanguage(DeviceLanguageUtils.getLanguageCode(PhoneDeviceUtil.getSystemLanguage())));
                                    SpUtils.saveData("key_language_auto", false);
                                } else {
                                    syncProcess();
                                }
                            } else {
                                SpUtils.saveData("key_language_auto", false);
                                syncProcess();
                            }
                        } else {
                            syncProcess();
                        }
                    }
                    break;
                case 14:
                    //3.0蓝牙信息
                    byte[] btData = new byte[receiveBytes.length - 9];
                    System.arraycopy(receiveBytes, 9, btData, 0, receiveBytes.length - 9);
                    LogUtils.e("0x0E 3.0蓝牙: " + HexUtil.encodeHexStr(btData));
                    boolean isMacData = receiveBytes.length - 9 == 6;
                    if (!TextUtils.equals("00:00:00:00:00:00:00:00:00:00:00:00:00:00:00:00",
                            HexUtil.toHexString(btData)) && isMacData) {
                        SpUtils.saveData("key_bt_mac", HexUtil.toHexString(btData));
                    }
                    BleDataUtils.handleMountBTInfo(receiveBytes[6], btData, isMacData);
                    break;
                case 19:

                    // Key 2 reports OTA status in byte 9: 1, 2 and 3 are posted as OtaStatusEvent
                    // 2, 4 and 3, and other values are only logged.
                    if (receiveBytes.length > 7 && receiveBytes[6] == 2) {
                        switch (receiveBytes[9]) {
                            case 1:
                                EventBus.getDefault().post(new OtaStatusEvent(2));
                                break;
                            case 2:
                                EventBus.getDefault().post(new OtaStatusEvent(4));
                                break;
                            case 3:
                                EventBus.getDefault().post(new OtaStatusEvent(3));
                                break;
                            default:
                                LogUtils.d("COMMAND_ID_OTA_NEW: 开始升级");
                                break;

                        }
                        break;
                    }

                    // Otherwise byte 13 gives a version length followed by that many bytes, then a
                    // name length and the name; any errors while reading them are swallowed.
                    // Example: byte 13 = 3 puts the version at 14 to 16, the name length at 17 and
                    // the name from 18.
                    if (receiveBytes.length >= 13) {
                        try {
                            byte[] versionBytes = new byte[receiveBytes[13]];
                            System.arraycopy(receiveBytes, 14, versionBytes, 0, receiveBytes[13]);
                            LogUtils.d("versionBytes: " + new String(versionBytes));
                            byte[] nameBytes = new byte[receiveBytes[13 + receiveBytes[13] + 1]];
                            System.arraycopy(receiveBytes, 13 + receiveBytes[13] + 1 + 1, nameBytes, 0, receiveBytes[13 + receiveBytes[13] + 1]);
                            LogUtils.d("name: " + new String(nameBytes));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The whole payload from byte 9, as upper-case hex, becomes the OTA unique
                        // code, whether or not the parse above succeeded.
                        String otaUniqueCode = HexUtil.formatHexString(Arrays.copyOfRange(receiveBytes, 9, receiveBytes.length), false).toUpperCase();
                        LogUtils.d("otaUniqueCode: " + otaUniqueCode);
                        AppConfig.getInstance().setOtaUniqueCode(otaUniqueCode);
                        EventBus.getDefault().post("OTA_INFO_READY");

                    }
                    break;
                case 15:
                    LogUtils.e("0x0F 表盘相关指令");
                    // The payload after byte 9 goes to BleDataUtils. Keys 2, 5 and 9 also move the
                    // sync chain on, and keys 6 and 8 signal a custom watch-face change when byte
                    // 9 is 1.
                    byte[] watchFaceData = new byte[receiveBytes.length - 9];
                    System.arraycopy(receiveBytes, 9, watchFaceData, 0, receiveBytes.length - 9);
                    BleDataUtils.handleWatchFaceInfo(receiveBytes[6], watchFaceData);
                    // During sync, keys 2 and 9 request watch-face data with 0x0F/0x04 if
                    // customizing is supported. Otherwise they push the unit setting or finish
                    // through syncLastStep. Key 5 skips that request.
                    if (receiveBytes[6] == 0x02) {
                        if (dataStatus == DataType.SYNCHRONOUS) {
                            if (BleDataUtils.isSupportWatchFaceCustomize) {
                                NotifyWriteUtils.getInstance().write(IssuedUtil.getSendByte((byte) 0x0F,
                                        (byte) 0x4));
                            } else {
                                if (BleDataUtils.isShowUnitSwitch) {
                                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingUnit((int) SpUtils.getData("key_device_unit", 1) == 1));
                                } else {
                                    syncLastStep();
                                }
                            }
                        }
                    } else if (receiveBytes[6] == 0x5) {

                        if (dataStatus == DataType.SYNCHRONOUS) {
                            if (BleDataUtils.isShowUnitSwitch) {
                                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingUnit((int) SpUtils.getData("key_device_unit", 1) == 1));
                            } else {
                                syncLastStep();
                            }
                        }
                    } else if (receiveBytes[6] == 0x6) {
                        //自定义表盘变化
                        if (receiveBytes[9] == 1) {
                            MyApp.getApplication().sendBroadcast(new Intent("com.lanremex.mefit.custom_watch_face_update"));
                        }
                    } else if (receiveBytes[6] == 0x9) {
                        if (dataStatus == DataType.SYNCHRONOUS) {
                            if (BleDataUtils.isSupportWatchFaceCustomize) {
                                NotifyWriteUtils.getInstance().write(IssuedUtil.getSendByte((byte) 0x0F,
                                        (byte) 0x4));
                            } else {
                                if (BleDataUtils.isShowUnitSwitch) {
                                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingUnit((int) SpUtils.getData("key_device_unit", 1) == 1));
                                } else {
                                    syncLastStep();
                                }
                            }
                        }
                    } else if (receiveBytes[6] == 0x8) {
                        //自定义表盘变化
                        if (receiveBytes[9] == 1) {
                            EventBus.getDefault().post("com.lanremex.mefit.custom_dial_update");
                        }
                    }
                    break;

                case 25:
                    // Marking featureUpload here means handleAck's case 25 does not also read the
                    // features from characteristic 0x2A28.
                    setFeatureUpload(true);
                    readFeatures(Arrays.copyOfRange(receiveBytes, 9, receiveBytes.length));
                    break;
            }
            // Clearing the buffer lets the next 0xDF fragment start a new packet.
            receiveBytes = null;
        } else {
            // On a checksum mismatch the device gets an ack built with (3, 0) instead of (0, 1),
            // and the ack-wait timer restarts for another 100 seconds.
            write(AckPackageConfigUtils.configAck(receiveBytes[4], receiveBytes[6], 3, 0));
            resetTimeout();
        }
    }

    public void setFeatureUpload(boolean featureUpload) {
        this.featureUpload = featureUpload;
    }

    /**
     * Sync step after settings. It asks for watch-face info with 0x0F/0x01 when supported;
     * otherwise it sends the unit setting if the device shows one, or else finishes with
     * syncLastStep. The watch-face reply (command 15) and the settings ack carry on from there.
     */
    private void syncProcess() {
        if (BleDataUtils.isSupportWatchFaceSet) {
            NotifyWriteUtils.getInstance().write(IssuedUtil.getSendByte((byte) 0x0F,
                    (byte) 0x1));
        } else {
            if (BleDataUtils.isShowUnitSwitch) {
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingUnit((int) SpUtils.getData("key_device_unit", 1) == 1));
            } else {
                syncLastStep();
            }
        }
    }

    /**
     * Handles 0xFD acks, whose layout differs from data packets: command id at byte 4, key at byte
     * 5, and result at byte 8, where 1 means success. resetStatus runs first because any ack ends
     * the current ack wait and lets the queue go on.
     */
    private synchronized void handleAck(byte[] data) {
        byte commandId = data[4];
        byte commandKey = data[5];
        boolean success = (int) (data[8] & 0xFF) == 1;
        resetStatus();
        switch (commandId) {
            case 3:
                LogUtils.e("状态：响应绑定设备");
                break;
            case 4:
                LogUtils.e("状态：响应解绑设备");
                // Unbinding clears the watch-face push and payment flags, disconnects and
                // broadcasts the unbind action.
                BleDataUtils.isSupportWatchFacePush = false;
                BleDataUtils.supportPaymentCode = false;
                //解除蓝牙连接
                MBleManager.getInstance().disconnect();
                //发送解绑成功的广播
                Intent intent = new Intent("com.lanremex.mefit.unbandle_device");
                MyApp.getApplication().sendBroadcast(intent);
                break;
            case 5:
                LogUtils.e("状态：运动数据");
                // Only a successful sport ack broadcasts SETTING_SYNC_SUCCESS, carrying the key
                // and the raw result byte.
                if (success) {
                    Intent ackIntent = new Intent(SETTING_SYNC_SUCCESS);
                    ackIntent.putExtra("commandKey", commandKey);
                    ackIntent.putExtra("success", (byte) (data[8] & 0xFF));
                    MyApp.getApplication().sendBroadcast(ackIntent);
                }
                break;
            case 2:
                // During sync, key 21 goes on with syncProcess and key 27 finishes with
                // syncLastStep. Any other settings ack is reported to BleDataUtils with its
                // result.
                if (dataStatus == DataType.SYNCHRONOUS && commandKey == 21) {
                    syncProcess();
                } else if (dataStatus == DataType.SYNCHRONOUS && commandKey == 27) {
                    syncLastStep();
                } else {
                    LogUtils.e("handleAck：setting commandKey == " + commandKey);
                    BleDataUtils.setSettingSuccess(commandKey, data[8] & 0xFF);
                }
                break;
            case 9:
                LogUtils.e("状态：响应请求设置信息");
                break;
            case 15:
                if (commandKey == 5) {
                    MyApp.getApplication().sendBroadcast(new Intent("com.lanremex.mefit.custom_watch_face_ack"));
                }
                break;
            case 25:
                LogUtils.d(success + " featureUpload: " + featureUpload);
                // Success without a pushed feature report falls back to reading the Software
                // Revision characteristic 0x2A28, and onRead passes that value to readFeatures.
                if (success && !featureUpload) {
                    NotifyWriteUtils.getInstance().readData("0000180A-0000-1000-8000-00805F9B34FB",
                            "00002A28-0000-1000-8000-00805F9B34FB");
                }
                break;
        }
    }

    /**
     * Final sync step, run one second later on the handler thread. It sends realTimeStep with
     * MainActivity.isNeedSync, or false when MainActivity is gone, then returns dataStatus to
     * GENERAL.
     */
    private void syncLastStep() {
        threadHandler.postDelayed(() -> {
            if (!ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
                write(SportIssuedUtil.realTimeStep(false));
            } else {
                write(SportIssuedUtil.realTimeStep(MainActivity.isNeedSync));
            }
            dataStatus = DataType.GENERAL;
        }, 1000);
    }

    /**
     * Restarts the 100-second ack wait without touching isSending or the queue.
     */
    private void resetTimeout() {
        LogUtils.e("send timeout resetTimeout");
        threadHandler.removeCallbacks(timeoutRun);
        threadHandler.postDelayed(timeoutRun, 1000 * 100);
    }

    /**
     * Returns a copy one byte longer, with the checksum inserted at index 3 and the rest shifted
     * right. The checksum is the low byte of the signed sum of all input bytes. Example: DF 00 02
     * 01 02 sums to -28, whose low byte is 0xE4, giving DF 00 02 E4 01 02.
     */
    private byte[] addSumCheck(byte[] data) {
        int sumCheck = 0;
        for (byte dataByte : data) {
            sumCheck += (int) dataByte;
        }
        byte sum = (byte) (sumCheck & 0xFF);
        byte[] sumCheckData = new byte[data.length + 1];
        System.arraycopy(data, 0, sumCheckData, 0, 3);
        sumCheckData[3] = sum;
        System.arraycopy(data, 3, sumCheckData, 4, data.length - 3);
        return sumCheckData;
    }

    /**
     * Routes notifications by characteristic UUID. The protocol characteristic goes to dataHandle,
     * the two OTA characteristics go to their helpers, and anything else goes to onRead. A failure
     * in dataHandle resets the whole send and receive state.
     */
    @Override
    public void onChange(String uuid, byte[] data) {
        if (uuid.equals("6E400003-B5A3-F393-E0A9-E50E24DCCA9F")) {
            try {
                dataHandle(data);
            } catch (Exception e) {
                e.printStackTrace();
                dataStatus = DataType.GENERAL;
                restAll();
            }
        } else if (uuid.equalsIgnoreCase(BleConstants.OTANotifyUuid)) {
            OTANotifyWriteUtils.getInstance().onChange(data);
        } else if (uuid.equalsIgnoreCase(BleConstants.OTANotifyUuid5610)) {
            Cus5610OTANotifyWriteUtils.getInstance().onChange(data);
        } else {
            try {
                onRead(uuid, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public DataType getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(DataType dataStatus) {
        this.dataStatus = dataStatus;
    }

    /**
     * Drops everything in flight: queued packets, a half-built notification, the ack timer and the
     * sending flag, and returns to GENERAL. It does not restart sending.
     */
    public void restAll() {
        LogUtils.e("重置所有状态");
        dataStatus = DataType.GENERAL;
        threadHandler.removeCallbacks(timeoutRun);
        isSending = false;
        commandList.clear();
        receiveBytes = null;
    }

    /**
     * Handles characteristic values this class reads. Serial number 0x2A25 maps known model
     * strings to a platform code, then reads the battery. Battery 0x2A19 is stored, and during
     * sync it triggers bandleDevice 500 ms later. 0x2A28 carries the feature bytes. Hardware
     * revision 0x2A27 sets the protocol version and reads firmware revision 0x2A26, whose value
     * then requests the device features.
     */
    public void onRead(String uuid, byte[] date) {
        LogUtils.e("onRead: " + uuid + " data:" + HexUtil.formatHexString(date));
        switch (uuid) {
            case "00002A25-0000-1000-8000-00805F9B34FB":

                String model = "";
                // The model is the first 8 bytes. Shorter values leave it empty, so no platform
                // code is saved.
                if (date.length == 8) {
                    model = new String(date);
                } else if (date.length > 8) {
                    byte[] bitSome = new byte[8];
                    System.arraycopy(date, 0, bitSome, 0, bitSome.length);
                    model = new String(bitSome);
                }
                switch (model) {
                    case "10000002":
                        SpUtils.saveData("key_platform_code", "4");
                        break;

                    case "10000003":
                        SpUtils.saveData("key_platform_code", "3");
                        break;

                    case "10000004":
                        SpUtils.saveData("key_platform_code", "7");
                        break;

                    case "10000005":
                        SpUtils.saveData("key_platform_code", "8");
                        break;
                }


                readData("0000180F-0000-1000-8000-00805F9B34FB",
                        "00002A19-0000-1000-8000-00805F9B34FB");

                break;
            case "00002A19-0000-1000-8000-00805F9B34FB":
                LogUtils.e("电量：：" + (date[0] & 0xff));
                BleConstants.battery = date[0] & 0xff;
                if (dataStatus == DataType.SYNCHRONOUS) {
                    threadHandler.postDelayed(() -> {
                        LogUtils.e("onRead 发送绑定命令");
                        NotifyWriteUtils.getInstance().write(GeneralUtils.bandleDevice());
                    }, 500);
                }
                break;
            case "00002A28-0000-1000-8000-00805F9B34FB":
                readFeatures(date);
                break;
            case "00002A27-0000-1000-8000-00805F9B34FB":
                String protocolVesion = new String(date);
                LogUtils.e("vesion:PROTOCOL_VERSION原始数据：" + protocolVesion);
                // The version text is cut down to its major number, so V3.2 becomes 3.2 and then
                // 3. A non-numeric result throws NumberFormatException, which onChange catches.
                if (protocolVesion.startsWith("V") || protocolVesion.startsWith("v")) {
                    protocolVesion = protocolVesion.substring(1);
                }
                if (protocolVesion.contains(".")) {
                    protocolVesion = protocolVesion.substring(0, protocolVesion.indexOf("."));
                }
                LogUtils.e("vesion:versionNameCode ：" + protocolVesion);
                IssuedUtil.PROTOCOL_VERSION = (byte) Integer.valueOf(protocolVesion).intValue();
                NotifyWriteUtils.getInstance().readData("0000180A-0000-1000-8000-00805F9B34FB",
                        "00002A26-0000-1000-8000-00805F9B34FB");
                LogUtils.e("vesion:PROTOCOL_VERSION：" + IssuedUtil.PROTOCOL_VERSION);
                break;
            case "00002A26-0000-1000-8000-00805F9B34FB":
                SettingIssuedUtils.FRIMWARE_REVISION = new String(date);
                LogUtils.e("vesion:版本号：" + SettingIssuedUtils.FRIMWARE_REVISION);
                // The firmware revision is the last read before feature discovery. The answer
                // arrives either as command 25 data or as the ack that triggers a 0x2A28 read.
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.getDeviceFeatures());
                break;
        }
    }

    /**
     * Decodes the feature bytes into BleDataUtils flags. Byte 0 must be 0xAA; otherwise the flags
     * fall back to defaults, mostly unsupported. Each later byte is optional, and when it is
     * missing its flags get defaults. Afterwards the method enters SYNCHRONOUS and starts the sync
     * chain by reading the serial number (with watch-face push) or the battery.
     */
    private void readFeatures(byte[] date) {

        LogUtils.e("手表功能：" + HexUtil.encodeHexStr(date));
        if (date[0] == (byte) 0xaa) {

            // Example: byte 1 = 0x94 sets isBLE3, isShowTemperature and isShowUnitSwitch and
            // clears the other four flags read from it.
            BleDataUtils.isBLE3 = ((date[1] & 0x80) == 0x80);
            BleDataUtils.isShowContact = ((date[1] & 0x40) == 0x40);
            BleDataUtils.isShowTemperature = ((date[1] & 0x10) == 0x10);
            BleDataUtils.isShowHourUnitSwitch = ((date[1] & 0x08) == 0x08);
            BleDataUtils.isShowUnitSwitch = ((date[1] & 0x04) == 0x04);
            BleDataUtils.isLanguageEnable = ((date[1] & 0x02) == 0x02);
            BleDataUtils.isSupportBloodOxygen = ((date[1] & 0x01) == 0x01);
            if (date.length >= 3) {

                BleDataUtils.isSupportWatchFaceSet = ((date[2] & 0x80) == 0x80);
                BleDataUtils.isSupportWatchFaceCustomize = ((date[2] & 0x40) == 0x40);
                BleDataUtils.isSupportWatchFacePush = ((date[2] & 0x20) == 0x20);
                // isChoosePaper is inverted: it is true when bit 0x10 is clear. The low nibble is
                // the resolution ratio code.
                BleDataUtils.isChoosePaper = ((date[2] & 0x10) != 0x10);
                BleDataUtils.deviceResolutionRatio = date[2] & 0x0F;
                LogUtils.e("手表功能" +
                        " 表盘：" + BleDataUtils.isSupportWatchFaceSet + " " + BleDataUtils.isSupportWatchFaceCustomize + " " + BleDataUtils.isSupportWatchFacePush + " 分辨率 " + " " + BleDataUtils.deviceResolutionRatio);

            } else {
                BleDataUtils.isSupportWatchFaceSet = false;
                BleDataUtils.isSupportWatchFaceCustomize = false;
                BleDataUtils.isSupportWatchFacePush = false;
                BleDataUtils.isChoosePaper = true;
            }
            if (date.length >= 4) {

                BleDataUtils.isSupportViber = ((date[3] & 0x40) == 0x40);
                BleDataUtils.deviceScreenShape = date[3] & 0x0F;

                LogUtils.e("手表屏幕形状：" + BleDataUtils.deviceScreenShape + " viber: " + BleDataUtils.isSupportViber);
            } else {
                BleDataUtils.isSupportViber = false;
                BleDataUtils.deviceScreenShape = 0;
            }

            // With language support the payload must reach index 11, because bytes 4 to 11 form
            // the language mask decoded by getLanguage.
            if (BleDataUtils.isLanguageEnable) {
                AppConfig.getInstance().setDeviceSupportLanguageBytes(date[4], date[5], date[6], date[7], date[8], date[9], date[10], date[11]);
                AppConfig.getInstance().setDeviceLanguageList(getLanguage(date[4], date[5], date[6], date[7], date[8], date[9], date[10], date[11]));
            } else {
                AppConfig.getInstance().setDeviceSupportLanguageBytes((byte) 0xC0);
                AppConfig.getInstance().setDefaultDeviceLanguageList();
            }
            if (date.length >= 14) {
                //支持几种运动模式
                //0表示不支持
                BleDataUtils.supportSportMode = date[13];
            } else {
                BleDataUtils.supportSportMode = 0;
            }

            if (date.length >= 15) {
                //1：不显示；0：显示
                BleDataUtils.isShowHeartRate = ((date[14] & 0x80) == 0x0);
                BleDataUtils.isShowBloodPressure = ((date[14] & 0x40) == 0x0);
                BleDataUtils.isPushCall = ((date[14] & 0x20) == 0x20);
                //是否支持SOS
                BleDataUtils.isSupportSOS = ((date[14] & 0x10) == 0x10);
                BleDataUtils.isSupport200Contact = ((date[14] & 0x08) == 0x08);
                BleDataUtils.isSupportZalo = ((date[14] & 0x01) == 0x01);

            } else {
                BleDataUtils.isShowHeartRate = true;
                BleDataUtils.isShowBloodPressure = true;
                BleDataUtils.isPushCall = false;
                BleDataUtils.isSupportSOS = false;
                BleDataUtils.isSupport200Contact = false;
                BleDataUtils.isSupportZalo = false;
            }

            if (date.length >= 16) {
                //0表示支持
                BleDataUtils.isSupportRaiseWake = ((date[15] & 0x80) != 0x80);
                BleDataUtils.isSupportPair = ((date[15] & 0x40) == 0x40);
                BleDataUtils.isDrinkWater = ((date[15] & 0x04) == 0x04);
                BleDataUtils.isNewMsgPushSetting = ((date[15] & 0x02) == 0x02);

            } else {
                BleDataUtils.isSupportRaiseWake = true;
                BleDataUtils.isSupportPair = false;
                BleDataUtils.isDrinkWater = false;
                BleDataUtils.isNewMsgPushSetting = false;
            }

            if (date.length >= 17) {

                BleDataUtils.isScanConnnect = ((date[16] & 0x80) == 0x80);
                BleDataUtils.isOTA = ((date[16] & 0x40) == 0x40);
                // Non-zero low 6 bits override the resolution ratio from byte 2 with value + 15.
                // Example: 0x45 sets isOTA and gives resolution 5 and ratio 20.
                if ((date[16] & 0x3f) != 0x00) {
                    BleDataUtils.deviceResolutionRatio = (date[16] & 0x3f) + 15;
                    BleDataUtils.resolution = date[16] & 0x3f;
                }
                LogUtils.d("isScanConnnect: " + BleDataUtils.isScanConnnect + " isOTA: " + BleDataUtils.isOTA + " resolution: " + BleDataUtils.resolution);
                EventBus.getDefault().post("CONNECT_QUERY_OTA");
            } else {
                BleDataUtils.isScanConnnect = false;
                BleDataUtils.isOTA = false;
                BleDataUtils.resolution = 0;
            }

            if (date.length >= 18) {

                BleDataUtils.codeFormat = date[17] & 0xff;

                LogUtils.d("codeFormat: " + BleDataUtils.codeFormat);
            } else {
                BleDataUtils.codeFormat = 0;
            }

            if (date.length >= 19) {

                BleDataUtils.isSupport7Weather = ((date[18] & 0x08) == 0x08);
                BleDataUtils.isSupportUserName = ((date[18] & 0x04) == 0x04);
                BleDataUtils.isSupportDiyOnlineWpaper = ((date[18] & 0x02) == 0x02);
                BleDataUtils.isSupportDiyRdefault = ((date[18] & 0x01) == 0x01);
                LogUtils.d("isSupportDiyOnlineWpaper: " + BleDataUtils.isSupportDiyOnlineWpaper + " isSupportDiyRdefault: " + BleDataUtils.isSupportDiyRdefault);
                // The three high bits of byte 18 are read only for codeFormat 0x08; otherwise
                // those flags keep their previous values.
                if (BleDataUtils.codeFormat == 0x08) {
                    BleDataUtils.is565Bmp = ((date[18] & 0x80) == 0x80);
                    BleDataUtils.is8Bytes = ((date[18] & 0x40) == 0x40);
                    BleDataUtils.binPreviewFlag = ((date[18] & 0x20) == 0x20);
                    LogUtils.d("is565Bmp: " + BleDataUtils.is565Bmp + " is8Bytes: " + BleDataUtils.is8Bytes + " binPreviewFlag: " + BleDataUtils.binPreviewFlag);
                }
            } else {
                BleDataUtils.isSupport7Weather = false;
                BleDataUtils.isSupportUserName = false;
                BleDataUtils.isSupportDiyOnlineWpaper = false;
                BleDataUtils.isSupportDiyRdefault = false;

                BleDataUtils.is565Bmp = false;
                BleDataUtils.is8Bytes = false;
                BleDataUtils.binPreviewFlag = true;
            }

            if (date.length >= 20) {

                BleDataUtils.isSedentaryRemind = ((date[19] & 0x80) == 0x80);
                BleDataUtils.supportPaymentCode = ((date[19] & 0x20) == 0x20);
                BleDataUtils.supportMacXor55 = ((date[19] & 0x10) == 0x10);
                LogUtils.e("isSedentaryRemind: " + BleDataUtils.isSedentaryRemind);

                BleDataUtils.supportVibrateDis = ((date[19] & 0x04) == 0x04);
            } else {
                BleDataUtils.isSedentaryRemind = false;
                BleDataUtils.supportMacXor55 = false;
                BleDataUtils.supportPaymentCode = false;
                BleDataUtils.supportVibrateDis = false;
            }

        } else {

            // Without the 0xAA marker the flags fall back to defaults, mostly unsupported.
            BleDataUtils.isBLE3 = false;
            BleDataUtils.isShowContact = false;
            BleDataUtils.isShowTemperature = false;
            BleDataUtils.isShowHourUnitSwitch = false;
            BleDataUtils.isShowUnitSwitch = false;
            BleDataUtils.isLanguageEnable = false;
            BleDataUtils.isSupportWatchFaceSet = false;
            BleDataUtils.isSupportWatchFaceCustomize = false;
            BleDataUtils.isSupportWatchFacePush = false;
            BleDataUtils.isChoosePaper = true;
            BleDataUtils.isSupportBloodOxygen = false;
            BleDataUtils.supportSportMode = 0;
            BleDataUtils.isShowHeartRate = true;
            BleDataUtils.isShowBloodPressure = true;
            BleDataUtils.isSupport200Contact = false;
            BleDataUtils.isSupportZalo = false;
            BleDataUtils.isSupportRaiseWake = true;
            BleDataUtils.isSupportPair = false;
            BleDataUtils.isDrinkWater = false;
            BleDataUtils.isNewMsgPushSetting = false;
            BleDataUtils.isSupport7Weather = false;
            BleDataUtils.isSupportUserName = false;
            BleDataUtils.isSupportDiyOnlineWpaper = false;
            BleDataUtils.isSupportDiyRdefault = false;

            BleDataUtils.isOTA = false;
            BleDataUtils.resolution = 0;
            BleDataUtils.codeFormat = 0;
            BleDataUtils.is565Bmp = false;
            BleDataUtils.is8Bytes = false;
            BleDataUtils.binPreviewFlag = true;
            BleDataUtils.isSedentaryRemind = false;
            BleDataUtils.supportMacXor55 = false;
            BleDataUtils.supportVibrateDis = false;
        }

        // Listeners redraw from the new flags, then the sync chain starts: serial number first
        // when watch-face push is supported, otherwise straight to the battery.
        MyApp.getApplication().sendBroadcast(new Intent("com.lanremex.mefit.home_view_update"));
        dataStatus = DataType.SYNCHRONOUS;
        if (BleDataUtils.isSupportWatchFacePush) {
            readData("0000180A-0000-1000-8000-00805F9B34FB",
                    "00002A25-0000-1000-8000-00805F9B34FB");
        } else {
            readData("0000180F-0000-1000-8000-00805F9B34FB",
                    "00002A19-0000-1000-8000-00805F9B34FB");
        }
        AppConfig.getInstance().setIs5610TypeAndDFU(false);
        EventBus.getDefault().post("device_fun_event");
    }

    /**
     * Only write results for the two OTA characteristics are forwarded; other write results are
     * just logged.
     */
    @Override
    public void onWrite(String uuid, boolean state) {
        LogUtils.e("onWrite UUID: " + uuid + " success == " + state);
        if (uuid.equalsIgnoreCase(BleConstants.OTAWriteUuid)) {
            OTANotifyWriteUtils.getInstance().onWrite(state);
        } else if (uuid.equalsIgnoreCase(BleConstants.OTAWriteUuid5610)) {
            Cus5610OTANotifyWriteUtils.getInstance().onWrite(state);
        }
    }

    /**
     * Broadcast action that handleAck sends for a successful sport data ack (command 5).
     */
    public static final String SETTING_SYNC_SUCCESS = "com.lanremex.mefit.setting_sync_success";

    /**
     * 获取语言
     */
    private List<String> getLanguage(byte... bytes) {
        // Maps the language bit mask to names from language_arr, most significant bit first, so
        // bit j of byte i selects entry i*8 + j. Example: a first byte of 0xC0 selects entries 0
        // and 1, and a second byte of 0x01 adds entry 15. Bits beyond the array are ignored, and
        // more than eight bytes give an empty list.
        String[] languages = MyApp.getApplication().getResources().getStringArray(R.array.language_arr);
        List<String> list = new ArrayList<>();
        if (bytes != null && bytes.length <= 8) {
            for (int i = 0; i < bytes.length; i++) {
                for (int j = 0; j < 8; j++) {
                    if (((bytes[i] >> (7 - j)) & 0x1) == 1) {
                        int index = i * 8 + j;
                        if (index < languages.length) {
                            list.add(languages[index]);
                        }
                    }
                }
            }
        }

        return list;
    }

    public boolean isOTA() {
        return isOTA;
    }

    /**
     * While this is on, write and readData ignore every request until it is turned off again.
     */
    public void setOTA(boolean OTA) {
        isOTA = OTA;
    }
}
