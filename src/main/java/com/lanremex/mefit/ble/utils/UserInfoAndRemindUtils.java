/*
 * Parses the device's personal-info and reminder settings reply into the shared fields of
 * BleDataUtils. The payload starts at offset 9 and is read at fixed offsets. getInt reads the
 * two-byte big-endian values, and getPowerLower reads the switch plus time-window blocks.
 * Everything is decoded and checked before any shared field is written, so a rejected reply leaves
 * the earlier settings unchanged. On the older notification scheme, the per-app switches that
 * follow are also copied into the shared NotifyBean and saved to preferences.
 */
package com.lanremex.mefit.ble.utils;

import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.ble.bean.HeartAutoTestBean;
import com.lanremex.mefit.ble.bean.NotifyBean;
import com.lanremex.mefit.ble.bean.PowerLowerBean;
import com.lanremex.mefit.ble.bean.TemperatureAutoTestBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.sharedpreferences.SharePreferenceNotify;
import com.ys.module.log.LogUtils;

/**
 * 个人信息与提醒设置解析（命令 0x09）
 * 内容依次为各设置指令的内容：
 * 佩戴方式(1) 按键震动(1) 抬腕亮屏(5) 睡眠监测(5) 勿扰(5) 语言(1) 心率自动测量(8)
 * 小时制(1, 0为24小时) 温度单位(1) 体温自动测量(7)，老协议的设备后面再跟消息提醒开关(11，支持Viber/Zalo时各加1)
 */
public class UserInfoAndRemindUtils {

    /**
     * The last fixed field, the temperature end time, takes payload offsets 33 and 34, so 35 bytes
     * must be present.
     */
    private static final int SETTING_LENGTH = 35;
    private static final int NOTIFY_LENGTH = 11;

    /**
     * @return 解析成功返回 true；长度不足或数值无效返回 false（同步后补发本地保存的设置）
     */
    public static boolean parsingUseInfoAndRemind(byte[] receiveBytes) {
        // The length leaves out the 9 header bytes; e.g. a 44-byte reply holds exactly the 35
        // fixed bytes. A reply under 9 bytes gives a negative length and is rejected too.
        int length = receiveBytes.length - 9;
        LogUtils.e("个人信息与提醒设置长度: " + length);
        if (length < SETTING_LENGTH) {
            return false;
        }
        int index = 9;
        int wearingWay = receiveBytes[index] & 0xFF;
        int vibration = receiveBytes[index + 1] & 0xFF;
        PowerLowerBean handBright = getPowerLower(receiveBytes, index + 2);
        PowerLowerBean sleepMonitoring = getPowerLower(receiveBytes, index + 7);
        PowerLowerBean disturbMode = getPowerLower(receiveBytes, index + 12);
        int language = receiveBytes[index + 17] & 0xFF;

        HeartAutoTestBean heartAuto = new HeartAutoTestBean();
        heartAuto.setPowerSwitch(receiveBytes[index + 18] & 0xFF);
        heartAuto.setHeartSleep(receiveBytes[index + 19] & 0xFF);
        heartAuto.setCycle(getInt(receiveBytes, index + 20));
        int heartStart = getInt(receiveBytes, index + 22);
        int heartEnd = getInt(receiveBytes, index + 24);
        // Times arrive as minutes since midnight; e.g. 510 becomes hour 8, minute 30.
        heartAuto.setStartHour(heartStart / 60);
        heartAuto.setStartMinute(heartStart % 60);
        heartAuto.setEndHour(heartEnd / 60);
        heartAuto.setEndMinute(heartEnd % 60);

        int hourUnit = receiveBytes[index + 26] & 0xFF;
        int temperatureUnit = receiveBytes[index + 27] & 0xFF;

        TemperatureAutoTestBean temperatureAuto = new TemperatureAutoTestBean();
        temperatureAuto.setPowerSwitch(receiveBytes[index + 28] & 0xFF);
        temperatureAuto.setCycle(getInt(receiveBytes, index + 29));
        int temperatureStart = getInt(receiveBytes, index + 31);
        int temperatureEnd = getInt(receiveBytes, index + 33);
        temperatureAuto.setStartHour(temperatureStart / 60);
        temperatureAuto.setStartMinute(temperatureStart % 60);
        temperatureAuto.setEndHour(temperatureEnd / 60);
        temperatureAuto.setEndMinute(temperatureEnd % 60);

        // Accepted ranges: wearing way 1 or 2, language up to 63, hour unit and temperature unit 0
        // or 1, and every time up to 1439, the last minute of a day. getPowerLower returns null
        // for an out-of-range window, and that also fails here.
        if (wearingWay < 1 || wearingWay > 2 || language > 63 || hourUnit > 1 || temperatureUnit > 1
                || handBright == null || sleepMonitoring == null || disturbMode == null
                || heartStart > 1439 || heartEnd > 1439 || temperatureStart > 1439 || temperatureEnd > 1439) {
            LogUtils.e("个人信息与提醒设置数据无效");
            return false;
        }

        //下发佩戴方式时 1 表示左手（见 DeviceSettingActivity）
        BleDataUtils.isLeft = wearingWay == 1;
        BleDataUtils.isVibration = vibration == 1;
        BleDataUtils.handBrightBean = handBright;
        BleDataUtils.sleepNonitringBean = sleepMonitoring;
        BleDataUtils.DisturbModeBean = disturbMode;
        BleDataUtils.languageCode = language;
        BleDataUtils.autoBean = heartAuto;
        BleDataUtils.isHour24 = hourUnit == 0;
        BleDataUtils.temperatureUnit = temperatureUnit;
        BleDataUtils.temperatureAutoBean = temperatureAuto;

        //老协议的消息提醒开关
        if (!BleDataUtils.isNewMsgPushSetting && length >= SETTING_LENGTH + NOTIFY_LENGTH) {
            int notifyIndex = index + SETTING_LENGTH;
            NotifyBean notifyBean = BleDataUtils.notifyBean;
            // Only bit 0 of each switch byte is kept, so every stored value is 0 (off) or 1 (on).
            notifyBean.setTelNotify(receiveBytes[notifyIndex] & 0x01);
            notifyBean.setSmsNotify(receiveBytes[notifyIndex + 1] & 0x01);
            notifyBean.setWechatNotify(receiveBytes[notifyIndex + 2] & 0x01);
            notifyBean.setQqNotify(receiveBytes[notifyIndex + 3] & 0x01);
            notifyBean.setFacebookNotify(receiveBytes[notifyIndex + 4] & 0x01);
            notifyBean.setTwitterNotify(receiveBytes[notifyIndex + 5] & 0x01);
            notifyBean.setSkypeNotify(receiveBytes[notifyIndex + 6] & 0x01);
            notifyBean.setLineNotify(receiveBytes[notifyIndex + 7] & 0x01);
            notifyBean.setWhatsappNotify(receiveBytes[notifyIndex + 8] & 0x01);
            notifyBean.setKakaoTalkNotify(receiveBytes[notifyIndex + 9] & 0x01);
            notifyBean.setInstagramNotify(receiveBytes[notifyIndex + 10] & 0x01);
            int next = notifyIndex + NOTIFY_LENGTH;
            // The two optional switches follow in order. Each is read only if supported and only
            // if the reply is long enough. If just the second one is supported, it reads the first
            // optional byte.
            if (BleDataUtils.isSupportViber && receiveBytes.length > next) {
                notifyBean.setViberNotify(receiveBytes[next] & 0x01);
                next++;
            }
            if (BleDataUtils.isSupportZalo && receiveBytes.length > next) {
                notifyBean.setZaloNotify(receiveBytes[next] & 0x01);
            }
            SharePreferenceNotify.saveShareNotify(MyApp.getApplication(), notifyBean);
        }
        BleDataUtils.setSettingUpdate();
        return true;
    }

    /**
     * 开关(1) 开始分钟(2) 结束分钟(2)
     */
    private static PowerLowerBean getPowerLower(byte[] data, int index) {
        // e.g. bytes 01 01 68 05 46 give switch 1, start 360 (06:00) and end 1350 (22:30). An end
        // of 05 A0, which is 1440, returns null.
        int start = getInt(data, index + 1);
        int end = getInt(data, index + 3);
        if (start > 1439 || end > 1439) {
            return null;
        }
        return new PowerLowerBean(data[index] & 0xFF, start / 60, start % 60, end / 60, end % 60);
    }

    private static int getInt(byte[] data, int index) {
        // Reads an unsigned big-endian 16-bit value in the range 0 to 65535; e.g. 0x01, 0x68 gives
        // 256 + 104 = 360.
        return ((data[index] & 0xFF) << 8) + (data[index + 1] & 0xFF);
    }
}
