/*
 * Translates a numeric code into the setting whose change it reports, so callers can tell which
 * configuration step the band confirmed. The declaration order does not follow the code numbers:
 * the drink-water reminder is declared third but answers to code 33. Because of this, ordinal()
 * cannot stand in for the code. Lookups go one way only, from code to constant. Codes without a
 * case map to SUCCESS_UNKONW, including 16, 19, 23, 25, 28, 29, 32, 35 to 37 and anything past 39.
 */
package com.lanremex.mefit.ble.enums;

/**
 *描述: 公版配置类型
 */
public enum SettingSuccess {

    //同步时间
    SUCCESS_KEY_SETTING_SYS_TIME,
    //设置闹钟
    SUCCESS_KEY_SETTING_SET_ALARM_CLOCK,
    //设置喝水提醒闹钟
    SUCCESS_KEY_SETTING_SET_DRINK_WATER,
    //设置运动目标
    SUCCESS_KEY_SETTING_SPORT_TARGET,
    //设置用户信息
    SUCCESS_KEY_SETTING_PROFILE,
    //设置久坐提醒
    SUCCESS_KEY_SETTING_SEDENTARY_REMIND,
    //设置佩戴方式（抬手亮屏）
    SUCCESS_KEY_SETTING_WEARING_WAY,
    //设置消息推送
    SUCCESS_KEY_SETTING_NOTIFY_REMIND,
    //设置手表样式
    SUCCESS_KEY_SETTING_DEVICE_BASIS,
    //设置亮度
    SUCCESS_KEY_SETTING_BASIC_HAND_BRIGHT,
    //设置匹配开关
    SUCCESS_KEY_SETTING_SWITCH_MATCHING,
    //寻找手环
    SUCCESS_KEY_SETTING_FIND_BRACELET,
    //设置拍照开关
    SUCCESS_KEY_SETTING_SWITCH_PHOTO,
    //设置心率自动检测开关
    SUCCESS_KEY_SETTING_SWITCH_HEART,
    //设置血压自动检测开关
    SUCCESS_KEY_SETTING_SWITCH_BLOOD_PRESSURE,
    //设置关闭睡眠监测
    SUCCESS_KEY_SETTING_BASIC_SLEEP_MONITORING,
    //设置关闭来电提醒
    SUCCESS_KEY_SETTING_SWITCH_ANDROD_CALL,
    //设置关闭消息推送内容
    SUCCESS_KEY_SETTING_SWITCH_ANDROID_CONTENT,
    //设置关闭勿扰模式
    SUCCESS_KEY_SETTING_BASIC_DISTURB_MODE,
    //设置系统语言
    SUCCESS_KEY_SETTING_SET_LANGUAGE,
    //自动测量心率时长与间隔
    SUCCESS_KEY_SETTING_SET_HEART_AUTO,
    //设置小时制
    SUCCESS_KEY_SETTING_SET_HOUR_UNIT,
    //设置米英里单位
    SUCCESS_KEY_SETTING_SET_UNIT,
    //自动测量温度时长与间隔
    SUCCESS_KEY_SETTING_TEMPERATURE_AUTO_TEST,
    //温度单位
    SUCCESS_KEY_SETTING_TEMPERATURE_UNIT,
    //SOS
    SUCCESS_KEY_SETTING_SOS,
    //设置消息推送操作结果
    SUCCESS_KEY_SETTING_NEW_NOTIFY_REMIND,

    /**
     * Fallback for unmatched codes, followed by the two kinds that getSettingSuccess reaches
     * through codes 38 and 39; these three sit after the setting keys and carry no comment of
     * their own.
     */
    SUCCESS_UNKONW,
    SUCCESS_PAYMENT_CODE,
    SUCCESS_SOCIAL_CODE;


    /**
     * Resolves the code with a plain switch and never returns null; zero, negative and unlisted
     * codes all yield SUCCESS_UNKONW. Example: 27 gives SUCCESS_KEY_SETTING_SET_UNIT, while 26
     * gives the hour-format setting declared before it.
     */
    public static SettingSuccess getSettingSuccess(int code){
        switch (code) {
            case 1:
                return SUCCESS_KEY_SETTING_SYS_TIME;
            case 2:
                return SUCCESS_KEY_SETTING_SET_ALARM_CLOCK;
            case 3:
                return SUCCESS_KEY_SETTING_SPORT_TARGET;
            case 4:
                return SUCCESS_KEY_SETTING_PROFILE;
            case 5:
                return SUCCESS_KEY_SETTING_SEDENTARY_REMIND;
            case 6:
                return SUCCESS_KEY_SETTING_WEARING_WAY;
            case 7:
                return SUCCESS_KEY_SETTING_NOTIFY_REMIND;
            case 8:
                return SUCCESS_KEY_SETTING_DEVICE_BASIS;
            case 9:
                return SUCCESS_KEY_SETTING_BASIC_HAND_BRIGHT;
            case 10:
                return SUCCESS_KEY_SETTING_SWITCH_MATCHING;
            case 11:
                return SUCCESS_KEY_SETTING_FIND_BRACELET;
            case 12:
                return SUCCESS_KEY_SETTING_SWITCH_PHOTO;
            case 13:
                return SUCCESS_KEY_SETTING_SWITCH_HEART;
            case 14:
                return SUCCESS_KEY_SETTING_SWITCH_BLOOD_PRESSURE;
            case 15:
                return SUCCESS_KEY_SETTING_BASIC_SLEEP_MONITORING;
            case 17:
                return SUCCESS_KEY_SETTING_SWITCH_ANDROD_CALL;
            case 18:
                return SUCCESS_KEY_SETTING_SWITCH_ANDROID_CONTENT;
            case 20:
                return SUCCESS_KEY_SETTING_BASIC_DISTURB_MODE;
            case 21:
                return SUCCESS_KEY_SETTING_SET_LANGUAGE;
            case 22:
                return SUCCESS_KEY_SETTING_SET_HEART_AUTO;
            // Code 24 selects the automatic temperature test; its neighbours 23 and 25 have no
            // case and fall through to the default.
            case 24:
                return SUCCESS_KEY_SETTING_TEMPERATURE_AUTO_TEST;
            case 26:
                return SUCCESS_KEY_SETTING_SET_HOUR_UNIT;
            case 27:
                return SUCCESS_KEY_SETTING_SET_UNIT;
            case 30:
                return SUCCESS_KEY_SETTING_TEMPERATURE_UNIT;
            case 31:
                return SUCCESS_KEY_SETTING_SOS;
            case 33:
                return SUCCESS_KEY_SETTING_SET_DRINK_WATER;
            case 34:
                return SUCCESS_KEY_SETTING_NEW_NOTIFY_REMIND;

            // Codes 38 and 39 map to the entries declared after SUCCESS_UNKONW rather than to
            // SUCCESS_KEY_ setting keys.
            case 38:
                return SUCCESS_PAYMENT_CODE;
            case 39:
                return SUCCESS_SOCIAL_CODE;
            default:
                return SUCCESS_UNKONW;
        }
    }


}
