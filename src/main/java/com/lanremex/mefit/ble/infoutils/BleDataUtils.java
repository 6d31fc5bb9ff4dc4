/*
 * Keeps app-wide state for the connected watch and turns its incoming BLE messages into phone
 * actions. Registered BleInfoCallback listeners receive the notifications, and static fields hold
 * the device's capability flags and reminder and alarm settings that other code reads and writes.
 * setDeviceContro handles commands started on the watch, such as find phone, camera, bind accept
 * or refuse, pairing and media keys, and passes unknown ones to the listeners. setSettingSuccess
 * reacts to setting acknowledgements; during the SYNCHRONOUS phase each acknowledgement writes the
 * next command, so one write triggers the next. handleMountBTInfo and handleWatchFaceInfo parse
 * payloads into preferences, broadcasts and EventBus posts.
 */
package com.lanremex.mefit.ble.infoutils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.ble.GeneralUtils;
import com.lanremex.mefit.ble.IssuedUtil;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.bean.CustomizeWatchFaceBean;
import com.lanremex.mefit.ble.bean.DrinkWaterBean;
import com.lanremex.mefit.ble.bean.HeartAutoTestBean;
import com.lanremex.mefit.ble.bean.NotifyBean;
import com.lanremex.mefit.ble.bean.PowerLowerBean;
import com.lanremex.mefit.ble.bean.SedentaryRemindBean;
import com.lanremex.mefit.ble.bean.TemperatureAutoTestBean;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.ble.utils.SoundPlayUtil;
import com.lanremex.mefit.databaseMoudle.bp.BpServiceImpl;
import com.lanremex.mefit.databaseMoudle.hr.HrServiceImpl;
import com.lanremex.mefit.databaseMoudle.sleep.SleepServiceImpl;
import com.lanremex.mefit.databaseMoudle.step.StepServiceImpl;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.observerModule.DataSyncHelper;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.utils.VibratorUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.ActivityCollectorUtils;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BleDataUtils {
    /**
     * Listeners notified by every fan-out loop in this class. Because this is a HashSet, adding
     * the same callback twice registers it once, and the call order is unspecified. A callback
     * must not add or remove callbacks while it is being notified, or the for-each loop over this
     * set throws ConcurrentModificationException.
     */
    public static Set<BleInfoCallback> bleInfoSet = new HashSet<>();

    /**
     * Action of the broadcast sent in setDeviceContro case 8 once the device accepts binding;
     * receivers read the boolean extra isFirstBind from it.
     */
    public static final String BANDLE_SUCCESS = "com.lanremex.mefit.bandle_success";

    /**
     * Membership uses the callback's equals/hashCode. A screen that registers here must later pass
     * the same instance to removeCallBack; otherwise it keeps receiving notifications and stays
     * reachable from this static set.
     */
    public static void addCallBack(BleInfoCallback bleInfo) {
        bleInfoSet.add(bleInfo);
    }

    public static void removeCallBack(BleInfoCallback bleInfo) {
        bleInfoSet.remove(bleInfo);
    }

    /**
     * 设置用户信息更新
     */
    public static void setUserUpdate() {
        // Each registered callback is called synchronously on the caller's thread; nothing is
        // written to the device here.
        for (BleInfoCallback bleInfoCallback : bleInfoSet) {
            bleInfoCallback.callUserUpdate();
        }
    }

    /**
     * 设置 设置更新
     */
    public static void setSettingUpdate() {
        for (BleInfoCallback bleInfoCallback : bleInfoSet) {
            bleInfoCallback.callSettingUpdate();
        }
    }

    /**
     * Last list given to setAlarmClock. It is stored by reference, not copied, so later changes to
     * the caller's list are visible here.
     */
    public static List<AlarmClockBean> alarmClockBeanList = new ArrayList<>();

    /**
     * 设置闹钟
     *
     * @param clockBeanList
     */
    public static void setAlarmClock(List<AlarmClockBean> clockBeanList) {
        alarmClockBeanList = clockBeanList;
        for (BleInfoCallback bleInfoCallback : bleInfoSet) {
            bleInfoCallback.callAlarmclock(alarmClockBeanList);
        }
    }

    /**
     * Default sedentary reminder used until other code assigns a new bean. The arguments are
     * positional for SedentaryRemindBean's constructor; the last is a bitmask with the low seven
     * bits set.
     */
    public static SedentaryRemindBean remindBean = new SedentaryRemindBean(0, 0,
            15, 45, 8, 22, 0b01111111);

    /**
     * Default drink-water reminder with the same positional pattern; its last argument is the same
     * seven-bit mask.
     */
    public static DrinkWaterBean waterBean = new DrinkWaterBean(0, 0, 15, 8
            , 22, 0b01111111);

    public static NotifyBean notifyBean = new NotifyBean();

    /**
     * The flags and ints from here on start at these defaults and are overwritten elsewhere. In
     * this class, isSupportUserName, isBLE3, isSupportPair, is8Bytes and deviceResolutionRatio
     * decide which commands are written and how payloads are parsed.
     */
    public static boolean isVibration = true;//按键震动设置

    public static boolean isLeft = true;//连体手环左右腕

    public static boolean isAndroid = true;//是否安卓手机

    public static int languageCode = 0;//语言类型

    public static boolean isHour24 = true;//24小时制式

    public static boolean isBLE3 = false;//支持BLE3升级


    public static boolean isShowContact = false; // 是否支持联系人

    public static boolean isShowTemperature = false; // 是否支持体温检测

    public static boolean isShowHourUnitSwitch = false; // 是否支持小时制切换  默认false

    public static boolean isShowUnitSwitch = false; // 是否支持单位切换  默认false

    public static int temperatureUnit = 0; // 摄氏度 0  华氏度 1

    /**
     * Set by handleMountBTInfo type 4. It is true only when a contact checksum was saved earlier
     * and differs from the one the device reports. An empty saved value gives false, so a first
     * connection never flags a contact resync.
     */
    public static boolean isSyncContact = false;

    public static boolean isLanguageEnable = false;  // 绑定时是否下发语言设置
    public static boolean isSupportWatchFaceSet = false;  // 表盘设置
    public static boolean isSupportWatchFaceCustomize = false;  // 表盘自定义
    public static boolean isSupportWatchFacePush = false;  // 表盘推送
    public static boolean isChoosePaper = true;  // 表盘推送   连体手环可选择本地表盘    UI

    /**
     * 设备分辨率
     * 0--10P     176*176
     * 1--8P      128*128
     * 2--5P/5Pro 80*80
     * 3--7P      240*240
     */
    public static int deviceResolutionRatio = 0;


    public static boolean isSupportBloodOxygen = false;  // 关闭血氧

    public static int deviceScreenShape = 0;  //屏幕形状 0 矩形  1圆形   2 椭圆

    public static boolean isSupportViber = false;  // 是否支持马达调试

    public static int supportSportMode = 0;  // 支持运动的数量

    public static boolean isShowHeartRate = true;  // 是否显示心率

    public static boolean isShowBloodPressure = true;  // 是否显示血压

    public static boolean isPushCall = false;  //是否支持推送来电

    public static boolean isSupportSOS = false;  //是否支持SOS

    public static boolean isSupport200Contact = false;  //是否支持200 个 联系人

    public static boolean isSupportZalo = false;  //是否支持Zalo 推送

    public static boolean isSupportRaiseWake = true;  //是否支持抬手亮屏 手表端默认带此功能

    public static boolean isSupportPair = false;  //是否支持蓝牙配对码

    public static boolean isDrinkWater = false;  //是否支持设置喝水提醒，手表默认带此功能

    public static boolean isNewMsgPushSetting = false;  //是否是新的消息推送设置方式

    public static boolean isSupport7Weather = false;  //是否是7天天气

    public static boolean isSupportUserName = false;  //是否支持用户名

    public static boolean isSupportDiyOnlineWpaper = false;  //是否支持弹出在线改版页面

    public static boolean isSupportDiyRdefault= false;  //是否支持恢复出厂设置表盘默认id

    /**
     * 抬腕亮屏
     */
    public static PowerLowerBean handBrightBean = new PowerLowerBean(0, 8,
            0, 22, 0);
    /**
     * 无动作不关屏
     */
    public static PowerLowerBean sleepNonitringBean = new PowerLowerBean(1, 22,
            0, 8, 0);
    /**
     * 勿扰
     */
    public static PowerLowerBean DisturbModeBean = new PowerLowerBean(0, 22,
            0, 8, 0);
    /**
     * 心率自动监测
     */
    public static HeartAutoTestBean autoBean = new HeartAutoTestBean(0, 8, 0,
            22, 0);

    /**
     * 体温自动监测
     */
    public static TemperatureAutoTestBean temperatureAutoBean = new TemperatureAutoTestBean(0, 8, 0,
            22, 0);


    public static boolean isScanConnnect = false; //检测是否连接

    public static boolean isOTA = false; //检测是否OTA升级

    public static int resolution = 0; //BIN表盘的分辨率 0 240*240  1 176*176 2 80*80

    public static int codeFormat = 0; // 唯一码格式 0为两字节的码格式，1为4字节的码格式

    public static boolean is565Bmp = false;  // 是否设置565BMP传输

    /**
     * Sets the watch-face code width in handleWatchFaceInfo: true reads 8-byte codes, false reads
     * 2-byte codes. Every later offset in those payloads shifts with it.
     */
    public static boolean is8Bytes = false; // 表盘唯一码是否是8字节的码格式


    public static boolean binPreviewFlag = true;  //表盘预览标识

    public static boolean isSedentaryRemind = false;  //久坐提醒

    public static boolean supportVibrateDis = false;  //支持震动提醒（开关）

    public static boolean supportPaymentCode = false;  //支持收款码

    public static boolean supportMacXor55 = false;  //配对码是Mac地址末位1字节进行异或55得到的

    /**
     * 设置设备命令
     */
    public static void setDeviceContro(byte deviceContro) {
        // Passes changeParam as -1. Case 8 therefore treats a one-argument call as a reconnect,
        // not a first bind, and case 18 logs -1.
        setDeviceContro(deviceContro, (byte) -1);
    }

    /**
     * The switch compares the signed byte, so codes 0x80 and above arrive as negative numbers and
     * can only reach the default branch. Some cases return instead of break; nothing follows the
     * switch, so the return only skips the rest of that case.
     */
    public static void setDeviceContro(byte deviceContro, byte changeParam) {
        switch (deviceContro) {
            case 1:
                //查找手机回复
                if (ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
                    MyApp.getApplication().sendBroadcast(new Intent("com.lanremex.mefit.findDevice"));
                } else {
                    SoundPlayUtil.getLostPlayUtil().play(3);
                    // The pattern array starts with 0, followed by five 2000 ms entries separated
                    // by 500 ms entries, and is passed with -1 as the second argument.
                    VibratorUtils.getInstance(MyApp.getApplication()).vibrator(new long[]{0, 2000, 500, 2000, 500, 2000, 500, 2000, 500, 2000}, -1);
                }
                break;
            case 15:
                //退出查找手机
                MyApp.getApplication().sendBroadcast(new Intent("com.lanremex.mefit.exitFindDevice"));
                break;
            case 3:
                //进入拍照功能  app来自于手表
                MyApp.getApplication().sendBroadcast(new Intent("Mefit_Plus.com.simpleCamera.enterCamera_for_app"));
                break;
            case 4:
                //退出拍照功能  app来自于手表
                MyApp.getApplication().sendBroadcast(new Intent("Mefit_Plus.com.simpleCamera.exitCamera_for_app"));
                break;
            case 18:
                //设备上报BT状态
                LogUtils.d("设备上报BT状态: " + changeParam);
                break;
            case 9:
                //拒绝绑定
                LogUtils.e("状态：拒绝绑定");
                // On refusal, the stored device record is cleared before disconnecting, so no
                // bound device remains saved.
                SharePreferenceDevice.clearAll(MyApp.getApplication());
                MBleManager.getInstance().disconnect();
                break;
            case 8:
                //同意绑定
                // 首次绑定 changeParam = 1 ，回连 changeParam 不为1
                LogUtils.e("状态：同意绑定 首次绑定 == " + changeParam);
                // The name is saved whenever the manager reports a non-empty name. The inner check
                // repeats the outer one on a second getDeviceName call.
                if (!TextUtils.isEmpty(MBleManager.getInstance().getDeviceName())) {
                    String deviceName =  MBleManager.getInstance().getDeviceName();
                    if (!TextUtils.isEmpty(deviceName)) {
                        SpUtils.saveData("key_device_name", deviceName);
                    }
                }
                // First bind only. The MAC is posted to the server, then today's cached readings
                // are removed from preferences and today's step, sleep, heart-rate and
                // blood-pressure rows are deleted. Today's figures then come only from what the
                // newly bound device syncs.
                if (changeParam == 1) {
                    RequestUtils.postBindMac();
                    LogUtils.e("状态：首次绑定 清除当日数据");
                    // Today's date in DateUtils.YYYY_MM_DD_DATA format is the key passed to every
                    // deleteDayData call below.
                    String mToday = DateUtils.YYYY_MM_DD_DATA.format(new Date());
                    SpUtils.clearShareData("key_last_heart_rate");
                    SpUtils.clearShareData("key_last_sleep_data");
                    SpUtils.clearShareData("key_last_blood_pressure");
                    SpUtils.clearShareData("key_blood_oxygen_today");
                    SpUtils.clearShareData("key_last_temperature_data");
                    StepServiceImpl.getInstance().deleteDayData(mToday);
                    SleepServiceImpl.getInstance().deleteDayData(mToday);
                    HrServiceImpl.getInstance().deleteDayData(mToday);
                    BpServiceImpl.getInstance().deleteDayData(mToday);
                    DataSyncHelper.getInstance().notifySyncSuccess(6);
                    SpUtils.clearShareData("key_select_contact");
                    SpUtils.saveData("key_language_auto", true);
                    SpUtils.saveData("sync_last_one_date", true);
                    try {
                        // Blocks the calling thread for 200 ms before the matching command is
                        // written. An interrupt is only printed, and the flow continues.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // First bind and reconnect both answer with setMatching(true). setSettingSuccess
                // case 10 answers a pairing-setting acknowledgement by writing the system time.
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setMatching(true));
                DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());
                // With no stored record, a new DeviceBean is built. Name and MAC are filled only
                // when a name is known; otherwise the record is saved with just the bind flag set.
                if (deviceBean == null) {
                    deviceBean = new DeviceBean();
                    if (!TextUtils.isEmpty(MBleManager.getInstance().getDeviceName())) {
                        deviceBean.setmName(MBleManager.getInstance().getDeviceName());
                        deviceBean.setmMac(MBleManager.getInstance().getDeviceAddress());
                    }
                }
                deviceBean.setBandle(true);
                SharePreferenceDevice.saveShareDevice(MyApp.getApplication(), deviceBean);
                //通知 设置页面 连接状态发生改变
                Intent intent = new Intent(BANDLE_SUCCESS);
                // isFirstBind is true only when changeParam is exactly 1, matching the branch
                // above.
                intent.putExtra("isFirstBind", changeParam == 1);
                MyApp.getApplication().sendBroadcast(intent);
                break;
            case 19:
                //蓝牙配对
                BluetoothDevice defaultAdapter = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MBleManager.getInstance().getDeviceAddress());
                if (Build.VERSION.SDK_INT >= 31 && ActivityCompat.checkSelfPermission(MyApp.getApplication(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                LogUtils.e("ACTION_CREATE_BOND: mac== " + MBleManager.getInstance().getDeviceAddress() + " BondState == " + defaultAdapter.getBondState());
                // Bonding starts only for an unbonded device; BOND_BONDING and BOND_BONDED are
                // left alone. Exceptions from createBond are caught and printed.
                if (defaultAdapter.getBondState() == BluetoothDevice.BOND_NONE) {
                    try {
                        defaultAdapter.createBond();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }
                break;
            case 11:
                //暂停
                AudioManager mAudioManager = (AudioManager) MyApp.getApplication().getSystemService(
                        Context.AUDIO_SERVICE);
                // Pause is sent only while music is playing, and play (case 10) only while nothing
                // is playing. A repeated press from the watch therefore does not flip the state
                // back.
                if (!mAudioManager.isMusicActive()) {
                    return;
                }
                LogUtils.e("0x0B isMusicActive()");
                // Each media key is sent as ACTION_DOWN followed by ACTION_UP, forming one
                // complete key press; a new AudioManager lookup is made for each dispatch.
                KeyEvent keyEventPause = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_MEDIA_PAUSE);

                ((AudioManager) MyApp.getApplication().getSystemService(
                        Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyEventPause);

                keyEventPause = new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_MEDIA_PAUSE);

                ((AudioManager) MyApp.getApplication().getSystemService(
                        Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyEventPause);
                break;
            case 10:
                //播放
                AudioManager mAudioManager1 = (AudioManager) MyApp.getApplication().getSystemService(
                        Context.AUDIO_SERVICE);
                if (mAudioManager1.isMusicActive()) {
                    return;
                }
                LogUtils.e("0x0A MusicActive()");
                KeyEvent keyEventPlay = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_MEDIA_PLAY);

                ((AudioManager) MyApp.getApplication().getSystemService(
                        Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyEventPlay);

                keyEventPlay = new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_MEDIA_PLAY);

                ((AudioManager) MyApp.getApplication().getSystemService(
                        Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyEventPlay);
                break;
            case 12:
                //上一首
                KeyEvent keyEventPre = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_MEDIA_PREVIOUS);

                ((AudioManager) MyApp.getApplication().getSystemService(
                        Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyEventPre);

                keyEventPre = new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_MEDIA_PREVIOUS);

                ((AudioManager) MyApp.getApplication().getSystemService(
                        Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyEventPre);
                break;
            case 13:
                //下一首
                KeyEvent keyEventNext = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_MEDIA_NEXT);

                ((AudioManager) MyApp.getApplication().getSystemService(
                        Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyEventNext);

                keyEventNext = new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_MEDIA_NEXT);

                ((AudioManager) MyApp.getApplication().getSystemService(
                        Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(keyEventNext);
                break;
            default:
                // Unhandled codes go to the listeners. The & 0xff turns a negative byte back into
                // its unsigned code, for example -16 (0xF0) into 240, before the DeviceContro
                // lookup.
                for (BleInfoCallback bleInfoCallback : bleInfoSet) {
                    bleInfoCallback.callDeviceContro(DeviceContro.getDeviceContro(deviceContro & 0xff));
                }
                break;
        }
    }

    /**
     * 处理挂载蓝牙
     *
     * @param type         挂载类型
     * @param remoteBuff   挂载设备mac地址
     * @param isCreateBond 是否请求配对
     */
    public static void handleMountBTInfo(byte type, byte[] remoteBuff, boolean isCreateBond) {
        // Only types 1 and 4 do anything; any other type is ignored. For type 1, nothing happens
        // unless isCreateBond is set.
        if (type == 1) {
            if (isCreateBond) { // 请求 配对通知
                // The raw MAC bytes go into the remoteDeviceMac extra unchanged; the receiver
                // turns them into an address.
                Intent createBondIntent = new Intent("com.lanremex.mefit.createBond");
                createBondIntent.putExtra("remoteDeviceMac", remoteBuff);
                MyApp.getApplication().sendBroadcast(createBondIntent);
            }
        } else if (type == 4) {
            String contactMd5 = (String) SpUtils.getData("key_contact_md5", "");
            // The comparison ignores letter case, so a saved checksum that differs only in
            // hex-digit case counts as unchanged and leaves isSyncContact false.
            isSyncContact = !TextUtils.isEmpty(contactMd5) && !contactMd5.equalsIgnoreCase(HexUtil.formatHexString(remoteBuff, false));
            //如果是重新连接的 不更新设置项 只更新同步状态
            if (NotifyWriteUtils.getInstance().getDataStatus() == DataType.SYNCHRONOUS) {
                byte[] infoBytes = SettingIssuedUtils.setProfile();
                NotifyWriteUtils.getInstance().write(infoBytes);
                UserInfoBean userBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
                if (userBean != null && isSupportUserName) {
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingUserName(userBean.getNickname()));
                }
            }
        }
    }

    /**
     * 处理 接收到的设置的状态
     *
     * @param status
     */
    public static void setSettingSuccess(byte commentId, int status) {
        // Handles one acknowledgement per call. The switch may write the next command, and then
        // every listener receives the setting id and a success flag that is true only when status
        // is 1.
        LogUtils.e("设置的commentId:" + (commentId & 0xff) + "设置状态" + (status == 1));
        // During SYNCHRONOUS the chain runs: 10 writes the system time; 1 optionally bonds, then
        // writes the OTA request or the profile and name; 4 writes the step goal; 3 requests the
        // device settings. Ids of 0x80 and above arrive negative and fall to default.
        switch (commentId) {
            case 4:
                LogUtils.e("状态：响应设置用户profile");
                // The step goal is stored as a string, defaulting to "5000". A non-numeric stored
                // value makes parseInt throw, and the exception leaves this method before the
                // listeners are notified.
                if (NotifyWriteUtils.getInstance().getDataStatus() == DataType.SYNCHRONOUS) {
                    //下发目标步数
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setSportTarget(Integer.parseInt((String) SpUtils.getData("key_step_aim", "5000"))));
                }
                break;
            case 17:
                LogUtils.e("状态：响应设置安卓手机来电推送");
                break;
            case 18:
                LogUtils.e("状态：响应设置安卓手机消息推销（来电、短信、微信、QQ）");
                break;
            case 1:
                LogUtils.e("状态：响应设置系统时钟 dataType == " + NotifyWriteUtils.getInstance().getDataStatus());

                if (NotifyWriteUtils.getInstance().getDataStatus() == DataType.SYNCHRONOUS) {
                    // The pairing bond runs before the OTA or profile write. Any exception, for
                    // example from a malformed address, is caught and ignored, so the sync
                    // continues.
                    if (BleDataUtils.isSupportPair) { //是否支持蓝牙配对码
                        try {
                            // Example: address "AA:BB:CC:DD:EE:12" keeps "AA:BB:CC:DD:EE:" and
                            // replaces "12" with 0x12 ^ 0x55 = 0x47, upper-cased. The result,
                            // "AA:BB:CC:DD:EE:47", is the device that gets bonded, not the
                            // connected address.
                            String deviceAddress = MBleManager.getInstance().getDeviceAddress();
                            // Mac地址末位1字节异或0x55
                            String pairCode = deviceAddress.substring(0, deviceAddress.length() - 2) + HexUtil.formatHexString(HexUtil.hexStringToBytes(deviceAddress.substring(deviceAddress.length() - 2))[0] ^ 0x55).toUpperCase();
                            BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(pairCode);
                            // createBond is called only when that derived device reports
                            // BOND_NONE.
                            if (remoteDevice != null && remoteDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                                remoteDevice.createBond();
                            }
                        } catch (Exception e) {
                            // 配对失败时忽略
                        }
                    }
                    // When isBLE3 is set, the OTA request replaces the profile write. No profile
                    // acknowledgement then arrives to continue the chain into case 4 and case 3.
                    if (BleDataUtils.isBLE3) {
                        //申请升级
                        //如果支持 OTA空中升级 直接返回申请升级
                        NotifyWriteUtils.getInstance().write(IssuedUtil.getSendByte((byte) 14, (byte) 3));

                    } else {
                        //初始化用户信息
                        byte[] infoBytes = SettingIssuedUtils.setProfile();
                        LogUtils.e("下发用户信息： infoBytes == " + HexUtil.encodeHexStr(infoBytes));
                        NotifyWriteUtils.getInstance().write(infoBytes);
                        UserInfoBean userBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
                        if (userBean != null && isSupportUserName) {
                            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingUserName(userBean.getNickname()));
                        }
                    }
                }
                break;
            case 2:
                LogUtils.e("状态：响应设置闹钟");
                break;
            case 5:
                LogUtils.e("状态：响应设置久坐提醒");
                break;
            case 6:
                LogUtils.e("状态：响应设置左右手佩戴");
                break;
            case 7:
                LogUtils.e("状态：响应设置通知提醒");
                break;
            case 8:
                LogUtils.e("状态：响应设置设置节电");
                break;
            case 9:
                LogUtils.e("状态：响应设置抬手亮屏");
                break;
            case 38:
                LogUtils.e("状态：响应设置收款码设置");
                break;
            case 39:
                LogUtils.e("状态：响应设置社交二维码设置");
                break;
            case 3:
                LogUtils.e("状态：响应设置用户每日计步完成目标");
                // Last step of the chain: once the goal is acknowledged, the device's setting info
                // is requested.
                if (NotifyWriteUtils.getInstance().getDataStatus() == DataType.SYNCHRONOUS) {
                    NotifyWriteUtils.getInstance().write(GeneralUtils.requsetSettingInfo());
                }
                break;
            case 10:
                // Unlike the other chain steps, this one writes the system time whatever the sync
                // phase is.
                LogUtils.e("状态：响应设置是否开启配对");
                //下发安卓系统时钟
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingSysTime());
                break;
            case 11:
                LogUtils.e("状态：响应设置手机找手环命令");
                break;
            case 12:
                LogUtils.e("状态：响应设置手机启动手环拍照功能");
                break;
            case 13:
                LogUtils.e("状态：响应设置心率开启与关闭控制命令");
                break;
            case 14:
                LogUtils.e("状态：响应设置血压开启与关闭命令");
                break;
            case 15:
                LogUtils.e("状态：响应设置睡眠开关设置");
                break;
            case 22:
                LogUtils.e("状态：响应设置心率自动测量");
                break;
            case 21:
                LogUtils.e("状态：响应设置语言设置");
                break;
            case 20:
                LogUtils.e("状态：响应设置勿扰模式");
                break;
            default:
                break;
        }
        // The listeners run after the switch for every id, including ids the switch only logs or
        // ignores; & 0xff maps negative bytes to 128–255 before the SettingSuccess lookup.
        for (BleInfoCallback bleInfoCallback : bleInfoSet) {
            LogUtils.e("保存的界面有" + bleInfoCallback.toString());
            bleInfoCallback.callSettingSuccess(SettingSuccess.getSettingSuccess(commentId & 0xff), status == 1);
        }
    }

    public static void handleWatchFaceInfo(byte detailCmd, byte[] dataValue) {
        // With N = dataValue[0], a 2-byte layout has the current code at bytes 1–2 and N codes
        // from byte 3 in steps of 2. An 8-byte layout has the current code at bytes 1–8 and N
        // codes from byte 9 in steps of 8. No length checks are made, so a short payload throws
        // ArrayIndexOutOfBoundsException.
        LogUtils.e("handleWatchFaceInfo: " + HexUtil.encodeHexStr(dataValue));
        switch (detailCmd) {
            case 9:
                WatchFaceBean watchFaceBean = new WatchFaceBean();
                watchFaceBean.setNum(dataValue[0]);
                if (is8Bytes) {
                    byte[] codeBytes = new byte[8];
                    System.arraycopy(dataValue, 1, codeBytes, 0, 0 + 8);
                    watchFaceBean.setCurrentCode(HexUtil.encodeHexStr(codeBytes));
                    String[] watchFaceCodeArr = new String[watchFaceBean.getNum()];
                    for (int i = 0; i < watchFaceBean.getNum(); i++) {
                        byte[] codeArr = new byte[8];
                        // Example: with 8-byte codes, code i = 2 is copied from offset 2 * 8 + 9 =
                        // 25 through 32.
                        System.arraycopy(dataValue, i * 8 + 9, codeArr, 0, 0 + 8);
                        watchFaceCodeArr[i] = HexUtil.encodeHexStr(codeArr);
                    }
                    watchFaceBean.setWatchFaceCodeArr(watchFaceCodeArr);

                    if (watchFaceCodeArr[watchFaceBean.getNum() - 1] != null) {
                        JsonUtils.toJson(watchFaceCodeArr).contains(String.valueOf(watchFaceBean.getCurrentCode()));
                    }
                } else {
                    byte[] codeBytes = new byte[2];
                    System.arraycopy(dataValue, 1, codeBytes, 0, 0 + 2);
                    watchFaceBean.setCurrentCode(HexUtil.encodeHexStr(codeBytes));
                    String[] watchFaceCodeArr = new String[watchFaceBean.getNum()];
                    for (int i = 0; i < watchFaceBean.getNum(); i++) {
                        byte[] codeArr = new byte[2];
                        // Example: with 2-byte codes, code i = 1 occupies bytes 1 * 2 + 3 = 5 and
                        // 6.
                        System.arraycopy(dataValue, i * 2 + 3, codeArr, 0, 0 + 2);
                        watchFaceCodeArr[i] = HexUtil.encodeHexStr(codeArr);
                    }
                    watchFaceBean.setWatchFaceCodeArr(watchFaceCodeArr);

                    if (watchFaceCodeArr[watchFaceBean.getNum() - 1] != null) {
                        // If the current code is not a substring of the list's JSON, it is
                        // re-encoded from dataValue[2] then dataValue[1], the reverse byte order.
                        // This lets a current code sent in either byte order match the list.
                        if (!JsonUtils.toJson(watchFaceCodeArr).contains(String.valueOf(watchFaceBean.getCurrentCode()))) {
                            watchFaceBean.setCurrentCode(HexUtil.encodeHexStr(new byte[]{dataValue[2], dataValue[1]}));
                        }
                    }
                }

                // Two big-endian 32-bit sizes come from the last 8 bytes. For example, 00 01 D0 00
                // gives (1 << 16) + (0xD0 << 8) = 65536 + 53248 = 118784. Casting the first term
                // to long keeps a top byte of 0x80 or more from making the sum negative.
                long defaultPaperSize = ((long) (dataValue[dataValue.length - 8] & 0xff) << 24) +
                        ((dataValue[dataValue.length - 7] & 0xff) << 16) +
                        ((dataValue[dataValue.length - 6] & 0xff) << 8) +
                        (dataValue[dataValue.length - 5] & 0xff);
                long defaultDialSize = ((long) (dataValue[dataValue.length - 4] & 0xff) << 24) +
                        ((dataValue[dataValue.length - 3] & 0xff) << 16) +
                        ((dataValue[dataValue.length - 2] & 0xff) << 8) +
                        (dataValue[dataValue.length - 1] & 0xff);
                // Case 9 always takes both sizes from the payload, whatever the resolution. The
                // bean replaces the stored setting, and a string event on the default EventBus
                // signals the update.
                watchFaceBean.setDefaultPaperSize(defaultPaperSize);
                watchFaceBean.setDefaultDialSize(defaultDialSize);
                LogUtils.e("WatchFaceBean: " + JsonUtils.toJson(watchFaceBean));
                SpUtils.saveJsonData("key_watch_face_setting", watchFaceBean);
                EventBus.getDefault().post("com.lanremex.mefit.watch_face_update");
                break;
            case 2:
                WatchFaceBean watchFaceBean1 = new WatchFaceBean();
                watchFaceBean1.setNum(dataValue[0]);
                if (is8Bytes) {
                    byte[] codeBytes = new byte[8];
                    System.arraycopy(dataValue, 1, codeBytes, 0, 0 + 8);
                    watchFaceBean1.setCurrentCode(HexUtil.encodeHexStr(codeBytes));
                    String[] watchFaceCodeArr = new String[watchFaceBean1.getNum()];
                    for (int i = 0; i < watchFaceBean1.getNum(); i++) {
                        byte[] codeArr = new byte[8];
                        System.arraycopy(dataValue, i * 8 + 9, codeArr, 0, 0 + 8);
                        watchFaceCodeArr[i] = HexUtil.encodeHexStr(codeArr);
                    }
                    watchFaceBean1.setWatchFaceCodeArr(watchFaceCodeArr);
                } else {
                    // copyOfRange(1, 3) copies bytes 1 and 2, the same bytes case 9 copies, but
                    // case 2 makes no byte-swap retry.
                    watchFaceBean1.setCurrentCode(HexUtil.encodeHexStr(Arrays.copyOfRange(dataValue, 1, 3)));
                    String[] watchFaceCodeArr = new String[watchFaceBean1.getNum()];
                    for (int i = 0; i < watchFaceBean1.getNum(); i++) {
                        byte[] codeArr = new byte[2];
                        System.arraycopy(dataValue, i * 2 + 3, codeArr, 0, 0 + 2);
                        watchFaceCodeArr[i] = HexUtil.encodeHexStr(codeArr);

                    }
                    watchFaceBean1.setWatchFaceCodeArr(watchFaceCodeArr);
                }
                // Case 2 sizes: ratio 1 and ratio 2 use fixed constants (0x41000 = 266240 and
                // 0x1d000 = 118784 for ratio 1). Ratio 16 or more reads the payload tail as in
                // case 9. Any other ratio (0 and 3–15) leaves both sizes at WatchFaceBean's own
                // defaults.
                if (deviceResolutionRatio == 1) {
                    watchFaceBean1.setDefaultDialSize(0x41000);
                    watchFaceBean1.setDefaultPaperSize(0x1d000);
                } else if (deviceResolutionRatio == 2) {
                    watchFaceBean1.setDefaultDialSize(0x16000);
                    watchFaceBean1.setDefaultPaperSize(0x8000);
                } else if (deviceResolutionRatio >= 16) { //分辨率大于等于16，均为画板大小 和传输表盘大小
                    long defaultPaperSize1 = ((long) (dataValue[dataValue.length - 8] & 0xff) << 24) +
                            ((dataValue[dataValue.length - 7] & 0xff) << 16) +
                            ((dataValue[dataValue.length - 6] & 0xff) << 8) +
                            (dataValue[dataValue.length - 5] & 0xff);
                    long defaultDialSize1 = ((long) (dataValue[dataValue.length - 4] & 0xff) << 24) +
                            ((dataValue[dataValue.length - 3] & 0xff) << 16) +
                            ((dataValue[dataValue.length - 2] & 0xff) << 8) +
                            (dataValue[dataValue.length - 1] & 0xff);
                    watchFaceBean1.setDefaultPaperSize(defaultPaperSize1);
                    watchFaceBean1.setDefaultDialSize(defaultDialSize1);
                }
                LogUtils.e("WatchFaceBean: " + JsonUtils.toJson(watchFaceBean1));
                SpUtils.saveJsonData("key_watch_face_setting", watchFaceBean1);
                EventBus.getDefault().post("com.lanremex.mefit.watch_face_update");
                break;
            case 5:
                CustomizeWatchFaceBean customizeWatchFaceBean = new CustomizeWatchFaceBean();
                // After the face code at offset 0 come big-endian 16-bit X, Y and color, then
                // single bytes for above-time, below-time and background update. 8-byte codes
                // shift every field by 6. Example with a 2-byte code: dataValue[2..3] = 0x00 0xF0
                // gives timeX = 240.
                if (is8Bytes) {
                    byte[] codeBytes = new byte[8];
                    System.arraycopy(dataValue, 0, codeBytes, 0, 0 + 8);
                    customizeWatchFaceBean.setFaceCode(HexUtil.encodeHexStr(codeBytes));
                    customizeWatchFaceBean.setTimeX(((dataValue[8] & 0xff) << 8) + (dataValue[9] & 0xff));
                    customizeWatchFaceBean.setTimeY(((dataValue[10] & 0xff) << 8) + (dataValue[11] & 0xff));
                    customizeWatchFaceBean.setColor(((dataValue[12] & 0xff) << 8) + (dataValue[13] & 0xff));
                    customizeWatchFaceBean.setAboveTime(dataValue[14]);
                    customizeWatchFaceBean.setBelowTime(dataValue[15]);
                    customizeWatchFaceBean.setBgUpdate(dataValue[16]);
                } else {
                    byte[] codeBytes = new byte[2];
                    System.arraycopy(dataValue, 0, codeBytes, 0, 0 + 2);
                    customizeWatchFaceBean.setFaceCode(HexUtil.encodeHexStr(codeBytes));
                    customizeWatchFaceBean.setTimeX(((dataValue[2] & 0xff) << 8) + (dataValue[3] & 0xff));
                    customizeWatchFaceBean.setTimeY(((dataValue[4] & 0xff) << 8) + (dataValue[5] & 0xff));
                    customizeWatchFaceBean.setColor(((dataValue[6] & 0xff) << 8) + (dataValue[7] & 0xff));
                    customizeWatchFaceBean.setAboveTime(dataValue[8]);
                    customizeWatchFaceBean.setBelowTime(dataValue[9]);
                    customizeWatchFaceBean.setBgUpdate(dataValue[10]);
                }
                LogUtils.e("CustomizeWatchFaceBean: " + JsonUtils.toJson(customizeWatchFaceBean));
                // Stored under its own key, separate from the watch-face list. Unlike cases 2 and
                // 9, no EventBus event is posted.
                SpUtils.saveJsonData("key_customize_watch_face_setting", customizeWatchFaceBean);
                break;
            // Any other detail command is ignored after the payload is logged.
            default:
                break;
        }
    }
}
