package com.lanremex.mefit.ble;

/**
 * 指令类型（0xDF 数据帧的命令 ID）
 */
public class CommandID {
    //设置类命令
    public static final byte COMMAND_ID_SETTING_ORDER = 0x02;
    //绑定设备
    public static final byte COMMAND_ID_BIND = 0x03;
    //解绑设备
    public static final byte COMMAND_ID_UNBIND = 0x04;
    //运动健康数据
    public static final byte COMMAND_ID_SPORT_INFO = 0x05;
    //闹钟信息
    public static final byte COMMAND_ID_ALARM_CLOCK = 0x08;
    //个人信息与提醒设置
    public static final byte COMMAND_ID_SETTING_INFO = 0x09;
    //表盘
    public static final byte COMMAND_ID_WATCH_FACE = 0x0F;
    //喝水提醒
    public static final byte COMMAND_ID_DRINK_WATER = 0x11;
    //消息推送设置（新协议）
    public static final byte COMMAND_ID_MESSAGE_REMIND = 0x12;
    //OTA 信息与升级
    public static final byte COMMAND_ID_OTA = 0x13;
    //久坐提醒
    public static final byte COMMAND_ID_SEDENTARY_REMIND = 0x14;
}
