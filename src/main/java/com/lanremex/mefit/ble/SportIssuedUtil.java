/*
 * Builds sport-info command frames for the band: each builder logs its action, then passes
 * CommandID.COMMAND_ID_SPORT_INFO and one of the key bytes below to IssuedUtil.getSendByte, whose
 * returned bytes are what gets written.
 */
package com.lanremex.mefit.ble;

import com.ys.module.log.LogUtils;

public class SportIssuedUtil {

    /**
     * Key bytes that follow the command ID and select which sport-info operation the band
     * performs.
     */
    public static final byte KEY_SYNC_ALL_HISTORY = 0X01;
    public static final byte KEY_SYNC_STEP_HISTORY = 0X02;
    public static final byte KEY_SYNC_SLEEP_HISTORY = 0X03;
    public static final byte KEY_SYNC_HEART_HISTORY = 0X04;
    public static final byte KEY_SYNC_BLOOD_HISTORY = 0X05;
    public static final byte KEY_REAL_TIME_STEP_SWITCH = 0X06;
    public static final byte KEY_HISTORY_START_UPDATE = 0X07;
    public static final byte KEY_HISTORY_END_UPDATE = 0X08;
    public static final byte KEY_SYNC_SLEEP_RESULT_HISTORY = 0x09;

    public static final byte KEY_SYNC_TODAY_HISTORY = 0x0A;


    public static final byte KEY_SYNC_REAL_TIME_STEP = 0x0C;


    public static byte[] syncAllHistory() {
        LogUtils.e("\u72B6\u6001\uFF1A\u540C\u6B65\u6240\u6709\u5386\u53F2\u6570\u636E");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SPORT_INFO, KEY_SYNC_ALL_HISTORY);
    }


    /**
     * Adds a one-byte payload after the key: 0x01 switches real-time steps on, 0x00 switches them
     * off.
     */
    public static byte[] realTimeStep(boolean isRealTimeStep) {
        LogUtils.e("\u72B6\u6001\uFF1A\u5B9E\u65F6\u6B65\u6570\u5F00\u5173\u5F00\u542F == " + isRealTimeStep);
        byte[] buffer = new byte[1];
        if (isRealTimeStep) {
            buffer[0] = 0x01;
        } else {
            buffer[0] = 0x00;
        }
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SPORT_INFO, KEY_REAL_TIME_STEP_SWITCH, buffer);
    }


    public static byte[] todayHistory() {
        LogUtils.e("\u72B6\u6001\uFF1A\u540C\u6B65\u5F53\u65E5\u5386\u53F2\u6570\u636E");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SPORT_INFO, KEY_SYNC_TODAY_HISTORY);
    }
}
