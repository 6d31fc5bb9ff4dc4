/*
 * Builds the general command frames for binding, unbinding, factory reset, OTA and reading the
 * watch's settings, alarms and reminders. Every method logs its action and returns the frame from
 * IssuedUtil.getSendByte without sending it, so the caller must write the bytes itself. Only
 * binding carries a payload, a per-install user code kept in shared preferences.
 */
package com.lanremex.mefit.ble;

import android.text.TextUtils;

import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.ys.module.log.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 通用指令：绑定、解绑、恢复出厂、请求设备端的设置信息、OTA
 */
public class GeneralUtils {

    /**
     * Shares the value 0x01 with KEY_OTA_INFO; the command ID passed alongside the key is what
     * tells the two apart.
     */
    public static final byte KEY_REQUEST = 0x01;
    //恢复出厂设置（设置类命令）
    public static final byte KEY_SETTING_RESTORE_FACTORY = 0x10;
    //OTA：获取升级信息 / 申请开始升级
    public static final byte KEY_OTA_INFO = 0x01;
    public static final byte KEY_OTA_START = 0x02;

    /**
     * ※绑定设备，带上本机的用户码；手表据此区分首次绑定与回连，并在表上确认
     */
    public static byte[] bandleDevice() {
        // The code is created once and stored, so every later bind sends the same value and the
        // watch can recognise this phone.
        String userCode = (String) SpUtils.getData("userid_code", "");
        if (TextUtils.isEmpty(userCode)) {
            // Takes the first 8 hex characters of a random UUID with its dashes removed, for
            // example eight characters such as "3f9a0c1b".
            userCode = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
            SpUtils.saveData("userid_code", userCode);
        }
        LogUtils.e("状态：绑定设备 userCode == " + userCode);
        // The code is plain ASCII hex, so the UTF-8 payload is exactly 8 bytes.
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_BIND, KEY_REQUEST, userCode.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * ※解绑设备
     */
    public static byte[] unbandleDevice() {
        LogUtils.e("状态：解绑设备");
        // Uses the overload without content, so the frame carries only the command ID and key.
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_UNBIND, KEY_REQUEST);
    }

    /**
     * ※恢复出厂设置
     */
    public static byte[] restoreFactory() {
        LogUtils.e("状态：恢复出厂设置");
        // Factory reset shares its command ID with the other setting commands; only the key byte
        // 0x10 selects it.
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_RESTORE_FACTORY);
    }

    /**
     * ※请求设备的 OTA 信息（版本、唯一码）
     */
    public static byte[] requestOTAInfo() {
        LogUtils.e("状态：请求OTA信息");
        // Both OTA requests use the same command ID; the key decides whether this is an info query
        // (0x01) or a start request (0x02).
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_OTA, KEY_OTA_INFO);
    }

    /**
     * ※申请开始 OTA 升级，设备回复是否可以升级
     */
    public static byte[] requestStartOTA() {
        LogUtils.e("状态：申请开始OTA升级");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_OTA, KEY_OTA_START);
    }

    /**
     * ※请求个人信息与提醒设置
     */
    public static byte[] requsetSettingInfo() {
        LogUtils.e("状态：请求设置信息");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_INFO, KEY_REQUEST);
    }

    /**
     * ※请求闹钟信息
     */
    public static byte[] requsetAlarmClockInfo() {
        LogUtils.e("状态：请求闹钟信息");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_ALARM_CLOCK, KEY_REQUEST);
    }

    /**
     * ※请求久坐提醒设置
     */
    public static byte[] requestSedentaryRemind() {
        LogUtils.e("状态：请求久坐提醒");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SEDENTARY_REMIND, KEY_REQUEST);
    }

    /**
     * ※请求喝水提醒设置
     */
    public static byte[] requestDrinkReminder() {
        LogUtils.e("状态：请求喝水提醒");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_DRINK_WATER, KEY_REQUEST);
    }

    /**
     * ※请求消息推送设置（新协议）
     */
    public static byte[] requestNewMessageRemindSetting() {
        LogUtils.e("状态：请求消息推送设置");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_MESSAGE_REMIND, KEY_REQUEST);
    }
}
