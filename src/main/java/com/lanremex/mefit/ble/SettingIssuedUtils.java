/*
 * Turns app-side settings and values into command frames for the connected device. Every method
 * except setAutoUpdate builds a payload array and wraps it with IssuedUtil.getSendByte, using a
 * command group (usually COMMAND_ID_SETTING_ORDER, or COMMAND_ID_WATCH_FACE for dial commands) and
 * a one-byte key. The methods share no state and need no call order. Their only outside inputs are
 * the device clock, the profile stored through SpUtils and the BleDataUtils support flags.
 * Multi-byte numbers go most significant byte first, and time windows go as minutes since midnight
 * in two bytes.
 */
package com.lanremex.mefit.ble;

import android.text.TextUtils;

import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.bean.CustomizeWatchFaceBean;
import com.lanremex.mefit.ble.bean.DrinkWaterBean;
import com.lanremex.mefit.ble.bean.HeartAutoTestBean;
import com.lanremex.mefit.ble.bean.NotifyBean;
import com.lanremex.mefit.ble.bean.PowerLowerBean;
import com.lanremex.mefit.ble.bean.SedentaryRemindBean;
import com.lanremex.mefit.ble.bean.TemperatureAutoTestBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.network.bean.NetWeatherBean;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.utils.Utils;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

/**
 * All members are static and no method writes a field, so every call builds a fresh array from its
 * arguments; the returned array is the complete frame for the caller to send.
 */
public class SettingIssuedUtils {
    public static String FRIMWARE_REVISION;

    /**
     * Key bytes passed as the second argument to IssuedUtil.getSendByte under
     * COMMAND_ID_SETTING_ORDER; some methods below pass their key as an inline literal instead of
     * one of these constants.
     */
    public final static byte KEY_SETTING_SYS_TIME              = 0x01;//系统时间
    public final static byte KEY_SETTING_SET_ALARM_CLOCK       = 0x02;//设置闹钟
    public final static byte KEY_SETTING_SPORT_TARGET          = 0x03;//计步和运动完成目标
    public final static byte KEY_SETTING_PROFILE               = 0x04;//设置用户基本信息
    public final static byte KEY_SETTING_SEDENTARY_REMIND      = 0x05;//设置久坐提醒
    public final static byte KEY_SETTING_WEARING_WAY           = 0x06;//设置左右手戴
    public final static byte KEY_SETTING_NOTIFY_REMIND         = 0x07;//设置提醒类通知
    public final static byte KEY_SETTING_DEVICE_BASIS          = 0x08;//设置表盘，大小等节电
    public final static byte KEY_SETTING_BASIC_HAND_BRIGHT     = 0x09;//设置抬手亮屏
    public final static byte KEY_SETTING_SWITCH_MATCHING       = 0x0A;//设置配对开关的控制
    public final static byte KEY_SETTING_FIND_BRACELET         = 0x0B;//手机找手环命令
    public final static byte KEY_SETTING_SWITCH_PHOTO          = 0x0C;//拍照
    public final static byte KEY_SETTING_SWITCH_HEART          = 0x0D;//心率开启与关闭控制命令
    public final static byte KEY_SETTING_SWITCH_BLOOD_PRESSURE = 0x0E;//血压开启与关闭控制命令
    public final static byte KEY_SETTING_BASIC_SLEEP_MONITORING= 0x0F;//睡眠开关
    public final static byte KEY_SETTING_SWITCH_ANDROD_CALL    = 0x11;//安卓手机来电推送
    public final static byte KEY_SETTING_SWITCH_ANDROID_CONTENT= 0x12;//安卓手机消息推送
    public final static byte KEY_SETTING_BASIC_DISTURB_MODE    = 0x14;//勿扰开关
    public final static byte KEY_SETTING_SET_LANGUAGE          = 0x15;//语言设置
    public final static byte KEY_SETTING_SET_HEART_AUTO        = 0x16;//心率自动测量
    public final static byte KEY_SETTING_SET_SPORT_MODEL       = 0x14;//运动模式切换
    public final static byte KEY_SETTING_SET_WEATHER           = 0x13;//天气下发
    public final static byte KEY_SETTING_SWITCH_TEMPERATURE    = 0x19;//体温开启与关闭控制命令
    public final static byte KEY_SETTING_SWITCH_BLOOD_OXYGEN   = 0x1C;//血氧开启与关闭控制命令
    public final static byte KEY_SETTING_TEMPERATURE_UNIT      = 0x1E;//摄氏和华氏
    public final static byte KEY_SETTING_NEW_WEATHER_7         = 0x23;//设置每日天气
    public final static byte KEY_SETTING_DRINK_WATER           = 0x21;//喝水
    public final static byte KEY_SETTING_NEW_REMIND            = 0x22;//设置通知提醒信息
    public final static byte KEY_SETTING_USER_NAME             = 0x24;//用户名称
    public final static byte KEY_SETTING_PAYMENT_CODE          = 0x26;//收款码
    public final static byte KEY_SETTING_SOCIAL_CODE           =  0x27;

    /**
     * ※设置系统时间命令
     */
    public static byte[] settingSysTime() {
        LogUtils.e("状态：设置系统时钟");
        byte[] cmdsByte;
        // Calendar.getInstance uses the default time zone, so the device receives the phone's
        // local wall-clock time rather than UTC.
        Calendar calendar = Calendar.getInstance();//日历类
        int years = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 value that the four-bit
        // month field expects.
        int months =calendar.get(Calendar.MONTH)+1;
        int days =calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);

        // The 32 bits hold, from the top down, 6 bits of year offset from 2000, then 4 bits of
        // month, 5 of day, 5 of hour, 6 of minute and 6 of second; the year field covers 2000 to
        // 2063 only.
        byte[] contentByte = new byte[4];
        // Month straddles two bytes: for month 11, 11 >> 2 = 2 lands in the low two bits of this
        // byte, and 11 & 3 = 3 goes to the top of the next byte as 3 << 6 = 192.
        contentByte[0] = (byte) (((years - 2000) << 2) + ((months & 0xFF) >> 2));
        // Continuing the example with day 7 and hour 9: 192 + (7 << 1 = 14) + (9 >> 4 = 0) gives
        // 206, since the hour's top bit sits at the bottom of this byte.
        contentByte[1] = (byte) (((months & 0x03) << 6) + (days << 1) + (hours >> 4));
        // Hour 9 keeps its low four bits as 9 << 4 = 144, and minute 5 contributes 5 >> 2 = 1,
        // giving 145.
        contentByte[2] = (byte) (((hours & 0x0F) << 4) + (minutes >> 2));
        // Minute 5 leaves 5 & 3 = 1 for the top two bits (64), and second 30 fills the low six
        // bits, giving 94.
        contentByte[3] = (byte) (((minutes & 0x03) << 6) + seconds);

        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,
                KEY_SETTING_SYS_TIME,
                contentByte);
        return cmdsByte;
    }

    /**
     * ※设置闹钟命令
     */
    public static byte[] settingAlarmClock(List<AlarmClockBean> alarmClockLists) {
        byte[] cmdsByte;

        // A null or empty list still produces a frame, but with only the key and no payload bytes.
        if (alarmClockLists == null || alarmClockLists.size() == 0) {
            cmdsByte = IssuedUtil.getSendByte(
                    CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                    KEY_SETTING_SET_ALARM_CLOCK);//key顺
        } else {
            // Each alarm takes 5 bytes, so alarm i occupies indexes i*5 to i*5+4 and three alarms
            // need 15 bytes.
            byte[] contentByte = new byte[alarmClockLists.size() * 5];
            for (int i = 0; i < alarmClockLists.size(); i++) {
                AlarmClockBean alarmClockBean = alarmClockLists.get(i);
                // The first four bytes pack year offset, month, day, hour and minute in the same
                // bit layout as settingSysTime, except that the month is masked with 0x0F before
                // its upper two bits are taken.
                contentByte[0 + (i * 5)] = (byte) ((((alarmClockBean.getYear() - 2000) << 2) + ((alarmClockBean.getMonth() & 0x0F) >> 2)));
                contentByte[1 + (i * 5)] = (byte) (((alarmClockBean.getMonth() & 0x03) << 6) + (alarmClockBean.getDay() << 1) + (alarmClockBean.getHour() >> 4));
                contentByte[2 + (i * 5)] = (byte) (((alarmClockBean.getHour() & 0x0F) << 4) + (alarmClockBean.getMinute() >> 2));
                // The last packed byte puts the minute's low two bits at the top and the serial id
                // from bit 3 upward, so ids 0 to 7 fit in bits 3 to 5 and the low three bits stay
                // zero.
                contentByte[3 + (i * 5)] = (byte) (((alarmClockBean.getMinute() & 0x03) << 6) + ((alarmClockBean.getSerialId()) << 3));
                // The getReport value is sent as-is in the fifth byte, truncated to 8 bits.
                contentByte[4 + (i * 5)] = (byte) (alarmClockBean.getReport());
            }
            cmdsByte = IssuedUtil.getSendByte(
                    CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                    KEY_SETTING_SET_ALARM_CLOCK,//key顺
                    contentByte);
        }

        return cmdsByte;
    }

    /**
     * ※设置目标步数命令
     */
    public static byte[] setSportTarget(int sportTarget) {
        LogUtils.e("状态：设置用户每日计步完成目标" + sportTarget);
        byte[] cmdsByte;

        // The target goes big-endian in four bytes: 10000 is 0x00002710, so the bytes are 00 00 27
        // 10.
        byte[] contentByte = new byte[4];
        contentByte[0] = (byte) ((sportTarget & 0xFF000000) >> 24);
        contentByte[1] = (byte) ((sportTarget & 0x00FF0000) >> 16);
        contentByte[2] = (byte) ((sportTarget & 0x0000FF00) >> 8);
        contentByte[3] = (byte) (sportTarget & 0x000000FF);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺CMD_SETTING
                KEY_SETTING_SPORT_TARGET,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※设置用户基本信息命令
     */
    public static byte[] setProfile() {
        byte[] cmdsByte;
        LogUtils.e("状态：设置用户基本信息");
        // The stored profile is read from shared preferences under the key "key_user_info"; if
        // none has been saved, the fixed profile below is sent instead.
        UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info",
                UserInfoBean.class);
        if (userInfoBean == null) {
            // The fallback values are sex 1, age 22, height 170 and weight 55, in the same units
            // as the stored profile fields.
            cmdsByte = setProfile(1, 22, 170, 55);
        } else {
            // Only a stored sex of exactly 1 maps to 1; every other value maps to 0. The age
            // string from DateUtils.getAge must parse as an integer, or Integer.parseInt throws
            // NumberFormatException, which is not caught here.
            cmdsByte = setProfile(userInfoBean.getSex() == 1 ? 1 : 0,
                    Integer.parseInt(DateUtils.getAge(userInfoBean.getBirthday())),
                    userInfoBean.getStature(),
                    userInfoBean.getWeight());
        }
        return cmdsByte;
    }

    /**
     * ※设置个人资料命令
     *
     * @param sex
     * @param age
     * @param height
     * @param weight
     */
    public static byte[] setProfile(int sex, int age, int height, int weight) {
        byte[] cmdsByte;
        // The bits hold, in order, 1 bit of sex, 7 of age, 9 of height and 10 of weight, followed
        // by 5 zero bits, so age must stay under 128, height under 512 and weight under 1024.
        byte[] contentByte = new byte[4];
        contentByte[0] = (byte) ((sex << 7) + (age));
        // Height 170 is 0b10101010, so its top eight bits give 85 here and its lowest bit (0)
        // moves to bit 7 of the next byte.
        contentByte[1] = (byte) (height >> 1);
        // Weight 55 contributes 55 >> 3 = 6 to the low seven bits of this byte, and its remaining
        // three bits, 55 & 7 = 7, go to the next byte as 7 << 5 = 224.
        contentByte[2] = (byte) (((height & 0x01) << 7) + (weight >> 3));
        contentByte[3] = (byte) ((weight & 0x07) << 5);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺CMD_SETTING
                KEY_SETTING_PROFILE,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※设置久坐提醒命令
     */
    public static byte[] settingSedentaryRemind(SedentaryRemindBean sedentaryRemindBean) {
        // The bean must be non-null, because its toString is called before any field is read.
        LogUtils.e("状态：：久坐提醒" + sedentaryRemindBean.toString());
        int repeat, time;
        byte[] cmdsByte;

        repeat = sedentaryRemindBean.getRepeat();
        // The interval is sent as a count of 15-minute steps above 30: 60 gives 2, 45 gives 1, and
        // 50 also gives 1 because integer division truncates.
        time = (sedentaryRemindBean.getTime() - 30) / 15;

        // The payload holds the lunch-break byte, the switch, a two-byte threshold, the interval
        // step, the start and end values as single bytes, and the repeat byte.
        byte[] contentByte = new byte[8];
        contentByte[0] = (byte) (sedentaryRemindBean.getLunchBreak());
        contentByte[1] = (byte) (sedentaryRemindBean.getSwitchCtr());
        // The threshold goes as a big-endian 16-bit value, so 300 becomes the bytes 1 and 44.
        contentByte[2] = (byte) (sedentaryRemindBean.getThreshold() >> 8);
        contentByte[3] = (byte) (sedentaryRemindBean.getThreshold() & 0xFF);
        contentByte[4] = (byte) (time);
        contentByte[5] = (byte) (sedentaryRemindBean.getStartTime());
        contentByte[6] = (byte) (sedentaryRemindBean.getEndTime());
        contentByte[7] = (byte) (repeat);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺CMD_SETTING
                KEY_SETTING_SEDENTARY_REMIND,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※设置左右手戴命令
     */
    public static byte[] setWearingWay(boolean rightHand) {
        LogUtils.e("状态：设置左右手佩戴");
        int wearingWay = 1;
        byte[] cmdsByte;

        // Right hand maps to 1 and left hand to 2, so a 0 is never sent.
        if (rightHand) {
            wearingWay = 1;
        } else {
            wearingWay = 2;
        }
        byte[] contentByte = new byte[1];
        contentByte[0] = (byte) wearingWay;

        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺CMD_SETTING
                KEY_SETTING_WEARING_WAY,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※设置通知提醒开关命令
     */
    public static byte[] settingNotify(NotifyBean notifyBean) {
        LogUtils.e("状态：提醒通知开关等设置" + notifyBean.toString());
        // There are eleven base switch bytes in a fixed app order, and each supported flag in
        // BleDataUtils adds one trailing byte, so the length is 11, 12 or 13.
        int length = 11;
        if (BleDataUtils.isSupportViber) {
            length += 1;
        }
        if (BleDataUtils.isSupportZalo) {
            length += 1;
        }
        byte[] contentByte = new byte[length];
        // Each getter's int is cast to one byte, so only its low 8 bits reach the device.
        contentByte[0] = (byte) (notifyBean.getTelNotify());
        contentByte[1] = (byte) (notifyBean.getSmsNotify());
        contentByte[2] = (byte) (notifyBean.getWechatNotify());
        contentByte[3] = (byte) (notifyBean.getQqNotify());
        contentByte[4] = (byte) (notifyBean.getFacebookNotify());
        contentByte[5] = (byte) (notifyBean.getTwitterNotify());
        contentByte[6] = (byte) (notifyBean.getSkypeNotify());
        contentByte[7] = (byte) (notifyBean.getLineNotify());
        contentByte[8] = (byte) (notifyBean.getWhatsappNotify());
        contentByte[9] = (byte) (notifyBean.getKakaoTalkNotify());
        contentByte[10] = (byte) (notifyBean.getInstagramNotify());
        // Zalo follows Viber when present, otherwise takes its slot
        int zaloIndex = 11;
        if (BleDataUtils.isSupportViber && contentByte.length > 11) {
            contentByte[11] = (byte) (notifyBean.getViberNotify());
            zaloIndex = 12;
        }
        // With both flags set the array has 13 bytes and this switch goes to index 12. With only
        // this flag set it has 12 bytes and the switch takes index 11.
        if (BleDataUtils.isSupportZalo && contentByte.length > zaloIndex) {
            contentByte[zaloIndex] = (byte) (notifyBean.getZaloNotify());
        }
        byte[] cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER, //类顺
                KEY_SETTING_NOTIFY_REMIND, //key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※设置通知提醒开关命令 新
     */
    public static byte[] settingNewNotify(NotifyBean notifyBean) {
        LogUtils.e("状态：提醒通知开关等设置" + notifyBean.toString());
        // The payload is 20 bytes long, but only indexes 0 to 11 are written; indexes 12 to 19
        // stay zero because Java initializes new arrays to zero.
        int length = 20;
        byte[] contentByte = new byte[length];
        // Each byte carries two apps: the show flag in bit 0 and the switch from bit 1 for the
        // first, and the show flag in bit 4 and the switch from bit 5 for the second. For example,
        // show 1, switch 1, show 1, switch 0 gives 1 + 2 + 16 = 19 (0x13). The values are added,
        // so they are expected to be 0 or 1 to stay inside their bits.
        contentByte[0] = (byte) (notifyBean.getShowTelNotify() + (notifyBean.getTelNotify() << 1) + (notifyBean.getShowSmsNotify() << 4) +
                (notifyBean.getSmsNotify() << 5));
        contentByte[1] = (byte) (notifyBean.getShowWechatNotify() + (notifyBean.getWechatNotify() << 1) + (notifyBean.getShowQqNotify() << 4) +
                (notifyBean.getQqNotify() << 5));
        contentByte[2] = (byte) (notifyBean.getShowDingdingNotify() + (notifyBean.getDingdingNotify() << 1) + (notifyBean.getShowWeiboNotify() << 4) +
                (notifyBean.getWeiboNotify() << 5));
        contentByte[3] = (byte) (notifyBean.getShowZfbNotify() + (notifyBean.getZfbNotify() << 1) + (notifyBean.getShowTeamsNotify() << 4) +
                (notifyBean.getTeamsNotify() << 5));
        contentByte[4] = (byte) (notifyBean.getShowFacebookNotify() + (notifyBean.getFacebookNotify() << 1) + (notifyBean.getShowTwitterNotify() << 4) +
                (notifyBean.getTwitterNotify() << 5));
        contentByte[5] = (byte) (notifyBean.getShowWhatsappNotify() + (notifyBean.getWhatsappNotify() << 1) + (notifyBean.getShowSnapchatNotify() << 4) +
                (notifyBean.getSnapchatNotify() << 5));
        contentByte[6] = (byte) (notifyBean.getShowInstagramNotify() + (notifyBean.getInstagramNotify() << 1) + (notifyBean.getShowMessengerNotify() << 4) +
                (notifyBean.getMessengerNotify() << 5));
        contentByte[7] = (byte) (notifyBean.getShowLinkedInNotify() + (notifyBean.getLinkedInNotify() << 1) + (notifyBean.getShowSkypeNotify() << 4) +
                (notifyBean.getSkypeNotify() << 5));
        contentByte[8] = (byte) (notifyBean.getShowKakaoTalkNotify() + (notifyBean.getKakaoTalkNotify() << 1) + (notifyBean.getShowTelegramNotify() << 4) +
                (notifyBean.getTelegramNotify() << 5));
        contentByte[9] = (byte) (notifyBean.getShowVkNotify() + (notifyBean.getVkNotify() << 1) + (notifyBean.getShowZaloNotify() << 4) +
                (notifyBean.getZaloNotify() << 5));
        contentByte[10] = (byte) (notifyBean.getShowViberNotify() + (notifyBean.getViberNotify() << 1) + (notifyBean.getShowLineNotify() << 4) +
                (notifyBean.getLineNotify() << 5));
        // This is the last written byte, pairing the catch-all other switch with the final named
        // app.
        contentByte[11] = (byte) (notifyBean.getShowOtherNotify() + (notifyBean.getOtherNotify() << 1) + (notifyBean.getShowOutlookNotify() << 4) +
                (notifyBean.getOutlookNotify() << 5));

        byte[] cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER, //类顺
                KEY_SETTING_NEW_REMIND, //key顺
                contentByte);
        return cmdsByte;
    }


    /**
     * ※设置节电相关命令
     */
    public static byte[] settingDeviceBasis(boolean boo) {
        LogUtils.e("状态：设置节电" + boo);
        byte[] cmdsByte;
        byte[] contentByte = new byte[1];
        // Power saving on is sent as 1 and off as 0.
        contentByte[0] = (byte) (boo ? 1 : 0);

        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_DEVICE_BASIS,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※设置抬手亮屏相关命令
     */
    public static byte[] settingDeviceBasisHandBriht(PowerLowerBean powerLowerBean) {
        LogUtils.e("状态：抬腕亮屏" + powerLowerBean.toString());
        int start = 0, end = 0;
        byte[] cmdsByte;

        // Times become minutes since midnight, so 22:30 gives 22 * 60 + 30 = 1350, which fits the
        // two-byte fields below.
        start = powerLowerBean.getStartHour() * 60 + powerLowerBean.getStartMinute();
        end = powerLowerBean.getEndHour()  * 60 + powerLowerBean.getEndMinute();

        // The payload is the switch byte followed by start and end as big-endian 16-bit values, so
        // 1350 is sent as 0x05, 0x46. settingSleepNonitring and settingDisturbMode use the same
        // five-byte layout under their own keys.
        byte[] contentByte = new byte[5];
        contentByte[0] = (byte) (powerLowerBean.getPowerSwitch());
        contentByte[1] = (byte) (start >> 8);
        contentByte[2] = (byte) (start & 0xff);
        contentByte[3] = (byte) (end >> 8);
        contentByte[4] = (byte) (end & 0xff);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_BASIC_HAND_BRIGHT,//key顺
                contentByte);
        return cmdsByte;
    }


    /**
     * ※设置配对开关命令
     */
    public static byte[] setMatching(boolean open) {
        LogUtils.e("状态：启动和关闭配对" + open);
        byte[] cmdsByte;

        byte[] contentByte = new byte[1];
        // Open is sent as 2 and closed as 1, unlike the other switches, which send 1 and 0.
        contentByte[0] = (byte) (open ? 2 : 1);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_SWITCH_MATCHING,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※手机找手环命令
     */
    public static byte[] findBracelet(boolean open) {
        LogUtils.e("状态：手机找手环命令" + open);
        byte[] cmdsByte;

        byte[] contentByte = new byte[1];
        // A single byte, 1 to start and 0 to stop, forms the whole payload.
        contentByte[0] = (byte) (open ? 1 : 0);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_FIND_BRACELET,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※手机启动手环拍照功能
     */
    public static byte[] switchPhoto(boolean open) {
        LogUtils.e("状态：手机启动手环拍照功能" + open);
        byte[] cmdsByte;

        byte[] contentByte = new byte[1];
        // The same one-byte on/off payload as findBracelet, sent under the photo key.
        contentByte[0] = (byte) (open ? 1 : 0);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_SWITCH_PHOTO,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※设置心率实时命令
     */
    public static byte[] switchHeart(boolean open) {
        LogUtils.e("状态：心率开启与关闭控制命令" + open);
        byte[] cmdsByte;

        byte[] contentByte = new byte[1];
        // The same one-byte on/off payload, sent under the heart-rate key.
        contentByte[0] = (byte) (open ? 1 : 0);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_SWITCH_HEART,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※体温开启与关闭控制命令
     */
    public static byte[] switchTemperature(boolean open) {
        LogUtils.e("状态：体温开启与关闭控制命令" + open);
        byte[] cmdsByte;

        byte[] contentByte = new byte[1];
        // The same one-byte on/off payload, sent under the temperature key.
        contentByte[0] = (byte) (open ? 1 : 0);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_SWITCH_TEMPERATURE,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※血氧开启与关闭控制命令
     */
    public static byte[] switchBloodOxygen(boolean open) {
        LogUtils.e("状态：血氧开启与关闭控制命令" + open);
        byte[] cmdsByte;

        byte[] contentByte = new byte[1];
        // The same one-byte on/off payload, sent under the blood-oxygen key.
        contentByte[0] = (byte) (open ? 1 : 0);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_SWITCH_BLOOD_OXYGEN,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※血压开启与关闭控制命令
     */
    public static byte[] switchBloodPressure(boolean open) {
        LogUtils.e("状态：血压开启与关闭控制命令" + open);
        byte[] cmdsByte;

        byte[] contentByte = new byte[1];
        // The same one-byte on/off payload, sent under the blood-pressure key.
        contentByte[0] = (byte) (open ? 1 : 0);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_SWITCH_BLOOD_PRESSURE,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※睡眠开关
     */
    public static byte[] settingSleepNonitring(PowerLowerBean powerLowerBean) {
        LogUtils.e("状态：睡眠开关" + powerLowerBean.toString());
        int start = 0, end = 0;
        byte[] cmdsByte;

        // The same minutes-since-midnight conversion and switch/start/end layout as
        // settingDeviceBasisHandBriht; only the key differs.
        start = powerLowerBean.getStartHour() * 60 + powerLowerBean.getStartMinute();
        end = powerLowerBean.getEndHour()  * 60 + powerLowerBean.getEndMinute();

        byte[] contentByte = new byte[5];
        contentByte[0] = (byte) (powerLowerBean.getPowerSwitch());
        contentByte[1] = (byte) (start >> 8);
        contentByte[2] = (byte) (start & 0xff);
        contentByte[3] = (byte) (end >> 8);
        contentByte[4] = (byte) (end & 0xff);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_BASIC_SLEEP_MONITORING,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※安卓手机来电推送
     */
    public static byte[] androidCall(int type, String telNum) {
        LogUtils.e("状态：安卓手机来电推送:" + telNum);
        byte[] cmdsByte;
        try {
            byte[] contentByte = new byte[0];
            // The empty array assigned above is replaced at once by the UTF-8 bytes of the number.
            contentByte = telNum.getBytes(StandardCharsets.UTF_8);

            // The payload is the type byte, a zero byte, and then the number's bytes, so an
            // 11-digit number gives 13 bytes.
            byte[] dataByte = new byte[contentByte.length + 2];
            dataByte[0] = (byte) type;
            dataByte[1] = 0x00;

            for (int i = 0; i < contentByte.length; i++) {
                dataByte[i + 2] = contentByte[i];
            }
            cmdsByte = IssuedUtil.getSendByte(
                    CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                    KEY_SETTING_SWITCH_ANDROD_CALL,//key顺
                    dataByte);
        } catch (Exception e) {
            // Any exception, such as the NullPointerException raised when telNum is null, produces
            // a frame with the same key and no payload.
            cmdsByte = IssuedUtil.getSendByte(
                    CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                    KEY_SETTING_SWITCH_ANDROD_CALL);//key顺
        }

        return cmdsByte;
    }

    /**
     * ※安卓手机消息推送
     *
     * @param type    推送类型
     * @param context 推送内容
     */
    public static byte[] messagePush(int type, String context) {
        LogUtils.e("状态：安卓手机消息推销" + type + ":" + context);
        byte[] cmdsByte;
        try {
            byte[] contentByte = new byte[0];
            contentByte = context.getBytes(StandardCharsets.UTF_8);
            // The text is bounded at 196 UTF-8 bytes through Utils.subBytes, so the three header
            // bytes plus the text stay within 199 bytes.
            if (contentByte.length > 196) {
                contentByte = Utils.subBytes(contentByte, 0, 0, 196);
            }
            LogUtils.e("messagePush contentBytes ==== " + contentByte.length);
            // Only the type byte is set in the header; indexes 1 and 2 stay zero, and the text
            // starts at index 3.
            byte[] dataByte = new byte[contentByte.length + 3];
            dataByte[0] = (byte) type; //类型
            System.arraycopy(contentByte, 0, dataByte, 3, contentByte.length);
            cmdsByte = IssuedUtil.getSendByte(
                    CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                    KEY_SETTING_SWITCH_ANDROID_CONTENT,//key顺
                    dataByte);

        } catch (Exception e) {
            // On any exception, such as a null context, the frame carries no payload and uses the
            // KEY_SETTING_SWITCH_ANDROD_CALL key rather than the content key used above.
            cmdsByte = IssuedUtil.getSendByte(
                    CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                    KEY_SETTING_SWITCH_ANDROD_CALL);//key顺
        }
        return cmdsByte;
    }


    /**
     * ※勿扰开关
     */
    public static byte[] settingDisturbMode(PowerLowerBean powerLowerBean) {
        LogUtils.e("状态：勿扰开关" + powerLowerBean.toString());
        int start = 0, end = 0;
        byte[] cmdsByte;

        start = powerLowerBean.getStartHour() * 60 + powerLowerBean.getStartMinute();
        end = powerLowerBean.getEndHour()  * 60 + powerLowerBean.getEndMinute();

        byte[] contentByte = new byte[5];
        // The same switch/start/end layout as the other time-window commands, sent under the
        // do-not-disturb key.
        contentByte[0] = (byte) (powerLowerBean.getPowerSwitch());
        contentByte[1] = (byte) (start >> 8);
        contentByte[2] = (byte) (start & 0xff);
        contentByte[3] = (byte) (end >> 8);
        contentByte[4] = (byte) (end & 0xff);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_BASIC_DISTURB_MODE,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※语言设置
     */
    public static byte[] setLanguage(int type) {
        LogUtils.e("状态：语言设置" + " " + type);
        byte[] cmdsByte;
        byte[] contentByte = new byte[1];
        // The language type goes as one byte, so only values 0 to 255 arrive unchanged.
        contentByte[0] = (byte) type;
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_SET_LANGUAGE,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※心率自动测量下发
     * 1、总开关
     * 2、间隔时长
     * 3、时间段
     * 4、睡眠策略
     */
    public static byte[] setHeartAuto(HeartAutoTestBean bean) {
        LogUtils.e("状态：心率自动测量" + bean.toString());
        byte[] cmdsByte;
        // The payload holds the switch, the sleep flag, the cycle as a big-endian 16-bit value,
        // and then the start and end times in minutes since midnight, each as two bytes.
        byte[] contentByte = new byte[8];

        contentByte[0] = (byte) bean.getPowerSwitch();
        contentByte[1] = (byte) bean.getHeartSleep();
        // A cycle of 30 is sent as 0 and 30; values above 65535 lose their upper bits.
        contentByte[2] = (byte) (bean.getCycle() >> 8);
        contentByte[3] = (byte) (bean.getCycle() & 0xff);
        // Times convert the same way as in the other window commands, so 08:00 becomes 480, which
        // is sent as 0x01, 0xE0.
        int start = bean.getStartHour() * 60 + bean.getStartMinute();
        int end = bean.getEndHour()  * 60 + bean.getEndMinute();
        contentByte[4] = (byte) (start >> 8);
        contentByte[5] = (byte) (start & 0xff);
        contentByte[6] = (byte) (end >> 8);
        contentByte[7] = (byte) (end & 0xff);

        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_SET_HEART_AUTO,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※自动更新
     */
    public static byte[] setAutoUpdate(boolean open) {
        byte[] cmdsByte;
        // This frame is written out byte for byte rather than built through
        // IssuedUtil.getSendByte; only the last byte varies, 1 for on and 0 for off.
        cmdsByte = new byte[]{(byte) 0xDF, (byte) 0x00, (byte) 0x06, (byte) 0x05, (byte) 0x01, (byte) 0x06, (byte) 0x00, (byte) 0x01, (byte) (open ? 1 : 0)};
        return cmdsByte;
    }

    /**
     * ※小时制下发
     */
    public static byte[] settingHourUnit(boolean hour) {
        byte[] cmdsByte;
        byte[] contentByte = new byte[1];
        // The mapping is inverted relative to the switches above: true sends 0 and false sends 1.
        // The key 0x1A is given inline rather than as a constant.
        contentByte[0] = (byte) (hour ? 0 : 1);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                (byte) 0x1A,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※单位下发
     */
    public static byte[] settingUnit(boolean status) {
        byte[] cmdsByte;
        byte[] contentByte = new byte[1];
        // The same inversion applies here, with true sending 0, under the inline key 0x1B.
        int unit = status ? 0 : 1;
        contentByte[0] = (byte) unit;
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                (byte) 0x1B,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※温度单位下发
     * 摄氏和华氏
     */
    public static byte[] settingTemperatureUnit(int celsius) {
        byte[] cmdsByte;
        byte[] contentByte = new byte[1];
        // The int is sent unchanged as one byte, so the caller chooses the encoded value.
        contentByte[0] = (byte) celsius;
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_TEMPERATURE_UNIT,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * ※体温自动测量下发
     */
    public static byte[] setTemperatureAuto(TemperatureAutoTestBean bean) {
        LogUtils.e("状态：体温自动测量" + bean.toString());
        byte[] cmdsByte;
        // The layout matches setHeartAuto without the sleep byte: the switch, the cycle as a
        // 16-bit value, then start and end, for 7 bytes under the inline key 0x18.
        byte[] contentByte = new byte[7];

        contentByte[0] = (byte) bean.getPowerSwitch();
        contentByte[1] = (byte) (bean.getCycle() >> 8);
        contentByte[2] = (byte) (bean.getCycle() & 0xff);
        int start = bean.getStartHour() * 60 + bean.getStartMinute();
        int end = bean.getEndHour()  * 60 + bean.getEndMinute();
        contentByte[3] = (byte) (start >> 8);
        contentByte[4] = (byte) (start & 0xff);
        contentByte[5] = (byte) (end >> 8);
        contentByte[6] = (byte) (end & 0xff);

        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                (byte) 0x18,//key顺
                contentByte);
        return cmdsByte;
    }


    /**
     * ※设置表盘命令接口
     *
     * @param currentTheme 需要设置的表盘字符串
     */
    public static byte[] setWatchFace(String currentTheme) {
        LogUtils.e("状态：设置表盘");
        byte[] cmdsByte;
        // The hex string is decoded by HexUtil, and the resulting bytes form the whole payload
        // under the watch-face group with sub-command 0x03.
        byte[] contentByte = HexUtil.hexStringToBytes(currentTheme);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_WATCH_FACE,//类顺
                (byte) 0x03,//命令ID
                contentByte);
        return cmdsByte;
    }

    /**
     * ※设置自定义表盘命令接口
     */
    public static byte[] setCustomWatchFace(CustomizeWatchFaceBean customizeWatchBean) {
        LogUtils.e("状态：设置自定义表盘");
        byte[] cmdsByte;
        byte[] contentByte = new byte[11];
        // Only the first two decoded face-code bytes are used. The code must decode to at least
        // two bytes, or System.arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(HexUtil.hexStringToBytes(customizeWatchBean.getFaceCode()), 0, contentByte, 0, 2);
        contentByte[2] = (byte) (customizeWatchBean.getTimeX() >> 8);
        contentByte[3] = (byte) (customizeWatchBean.getTimeX() & 0xff);
        contentByte[4] = (byte) (customizeWatchBean.getTimeY() >> 8);
        contentByte[5] = (byte) (customizeWatchBean.getTimeY() & 0xff);
        // The color goes big-endian in two bytes, so 0xF800 is sent as F8 00.
        contentByte[6] = (byte) (customizeWatchBean.getColor() >> 8);
        contentByte[7] = (byte) (customizeWatchBean.getColor() & 0xff);
        // The above-time, below-time and background-update values each take one byte, truncated to
        // 8 bits.
        contentByte[8] = (byte) customizeWatchBean.getAboveTime();
        contentByte[9] = (byte) customizeWatchBean.getBelowTime();
        contentByte[10] = (byte) customizeWatchBean.getBgUpdate();
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_WATCH_FACE,//类顺
                (byte) 0x05,//命令ID
                contentByte);
        return cmdsByte;
    }
    /**
     * ※设置自定义表盘命令接口
     */
    public static byte[] setCustomWatchFace8(CustomizeWatchFaceBean customizeWatchBean) {
        LogUtils.e("状态：设置自定义表盘"+ JsonUtils.toJson(customizeWatchBean));
        byte[] cmdsByte;
        byte[] contentByte = new byte[17];
        // This variant copies eight face-code bytes, so every later field moves six places
        // compared with setCustomWatchFace. Both variants use sub-command 0x05 and differ only in
        // payload length, 17 bytes here against 11.
        System.arraycopy(HexUtil.hexStringToBytes(customizeWatchBean.getFaceCode()), 0, contentByte, 0, 8);
        contentByte[8] = (byte) (customizeWatchBean.getTimeX() >> 8);
        contentByte[9] = (byte) (customizeWatchBean.getTimeX() & 0xff);
        contentByte[10] = (byte) (customizeWatchBean.getTimeY() >> 8);
        contentByte[11] = (byte) (customizeWatchBean.getTimeY() & 0xff);
        contentByte[12] = (byte) (customizeWatchBean.getColor() >> 8);
        contentByte[13] = (byte) (customizeWatchBean.getColor() & 0xff);
        contentByte[14] = (byte) customizeWatchBean.getAboveTime();
        contentByte[15] = (byte) customizeWatchBean.getBelowTime();
        contentByte[16] = (byte) customizeWatchBean.getBgUpdate();
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_WATCH_FACE,//类顺
                (byte) 0x05,//命令ID
                contentByte);
        return cmdsByte;
    }


    /**
     * ※设置表盘升级下发
     */
    public static byte[] setUpdateDialCode(String dialCode) {
        LogUtils.e("设置升级的表盘编码");
        // The decoded dial code is the entire payload, sent under the watch-face group with
        // sub-command 0x0A.
        byte[] contentByte = HexUtil.hexStringToBytes(dialCode);
        byte[] cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_WATCH_FACE,//类顺
                (byte) 0x0A,//命令ID
                contentByte);
        return cmdsByte;
    }


    /**
     * ※设置当天天气信息接口
     *
     * @param dayWeatherBean 天气信息
     */

    public static byte[] setWeather(NetWeatherBean.DayWeatherBean dayWeatherBean, String cityName) {
        // A null city becomes empty so that getBytes does not throw; the city length is then 0 and
        // the current temperature lands at index 9.
        if (cityName == null) {
            cityName = "";
        }
        LogUtils.e("当天天气下发===》" + JsonUtils.toJson(dayWeatherBean) + "---城市名=====》" + cityName);
        byte[] contentByte;
        byte[] cmdsByte;

        //城市名
        byte[] cityChar = new byte[0];
        cityChar = cityName.getBytes(StandardCharsets.UTF_8);

        // The date must have the form year-month-day separated by '-', or parseInt or the array
        // index throws; nothing in this method catches that.
        int year = Integer.parseInt(dayWeatherBean.getDate().split("-")[0]);
        // The payload is 10 fixed bytes plus the city bytes: year as 16 bits, month, day, a zero
        // byte, the weather code, the minimum, the maximum, the city length, the city text, and
        // finally the current temperature.
        contentByte = new byte[10 + cityChar.length];
        contentByte[0] = (byte) (year >> 8);
        contentByte[1] = (byte) (year & 0xff);
        contentByte[2] = (byte) (Integer.parseInt(dayWeatherBean.getDate().split("-")[1]) & 0xff);
        contentByte[3] = (byte) (Integer.parseInt(dayWeatherBean.getDate().split("-")[2]) & 0xff);
        contentByte[4] = (byte) 0;
        contentByte[5] = (byte) dayWeatherBean.getWeatherCode();
        // Rounding the minimum down and the maximum up keeps the sent range around the real one:
        // -3.5 becomes -4 (0xFC in two's complement) and 12.2 becomes 13.
        contentByte[6] = (byte) Math.floor(dayWeatherBean.getTempMin());
        contentByte[7] = (byte) Math.ceil(dayWeatherBean.getTempMax());
        // The length is a single byte, so the city text is expected to stay below 256 UTF-8 bytes.
        contentByte[8] = (byte) cityChar.length;
        if (cityChar.length > 0) {
            System.arraycopy(cityChar, 0, contentByte, 9, Math.min(cityChar.length, 50));
        }
        // The current temperature sits right after the city text, at index 9 plus the city length.
        contentByte[9 + cityChar.length] = (byte) dayWeatherBean.getTemperature();
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                (byte) 0x1D,//key顺
                contentByte);
        return cmdsByte;
    }

    //sos
    public static byte[] sendSosInfo(String name, String phone) {
        byte[] contentNameByte = name.getBytes(StandardCharsets.UTF_8);
        byte[] contentPhoneByte = phone.getBytes(StandardCharsets.UTF_8);
        // The payload is a one-byte length and the name, then a one-byte length and the phone
        // number. A 3-byte name and a 5-byte number give 10 bytes: length at 0, name at 1 to 3,
        // length at 4, number at 5 to 9.
        byte[] infoByte = new byte[1 + contentNameByte.length + 1 + contentPhoneByte.length];
        int curPos = 0;
        // curPos tracks the next write index; the post-increment moves it past each length byte,
        // and the line after the copy moves it past the name. Both strings must be non-null.
        infoByte[curPos++] = (byte) contentNameByte.length;
        System.arraycopy(contentNameByte, 0, infoByte, 1, contentNameByte.length);
        curPos += contentNameByte.length;
        infoByte[curPos++] = (byte) contentPhoneByte.length;
        System.arraycopy(contentPhoneByte, 0, infoByte, curPos, contentPhoneByte.length);
        byte[] sendByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                (byte) 0x1F,//key顺
                infoByte);
        return sendByte;
    }


    /**
     * ※喝水提醒
     */
    public static byte[] settingDrinkWater(DrinkWaterBean drinkWaterBean) {
        LogUtils.e("状态：：喝水提醒" + drinkWaterBean.toString());
        int time;
        byte[] cmdsByte;


        // Unlike the sedentary reminder, there is no 30-minute offset: the interval is simply
        // counted in 15-minute steps, so 60 gives 4 and 90 gives 6.
        time = (drinkWaterBean.getTime()) / 15;

        // The payload holds the lunch-break byte, the switch, the interval step, the start and end
        // values, and the repeat byte, one byte each.
        byte[] contentByte = new byte[6];
        contentByte[0] = (byte) (drinkWaterBean.getLunchBreak());
        contentByte[1] = (byte) (drinkWaterBean.getSwitchCtr());
        contentByte[2] = (byte) (time);
        contentByte[3] = (byte) (drinkWaterBean.getStartTime());
        contentByte[4] = (byte) (drinkWaterBean.getEndTime());
        contentByte[5] = (byte) (drinkWaterBean.getRepeat());
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺CMD_SETTING
                KEY_SETTING_DRINK_WATER,//key顺
                contentByte);
        return cmdsByte;
    }


    /**
     * 设置姓名
     */
    public static byte[] settingUserName(String username) {
        LogUtils.e("状态：：设置用户名");
        byte[] contentByte = new byte[0];
        byte[] cmdsByte;
        contentByte = username.getBytes(StandardCharsets.UTF_8);
        // A one-byte length prefix comes before the UTF-8 name, so a 4-byte name gives a 5-byte
        // payload; the name must be non-null.
        byte[] dataByte = new byte[contentByte.length + 1];
        dataByte[0] = ((byte) contentByte.length);
        System.arraycopy(contentByte, 0, dataByte, 1, contentByte.length);
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_USER_NAME,//key顺
                dataByte);
        return cmdsByte;
    }

    /**
     * ※设置天气命令
     */
    public static byte[] sendWeather7(List<NetWeatherBean.DayWeatherBean> bytes) {
        // One count byte comes first, followed by 7 bytes per day, so seven days need 50 bytes.
        byte[] contentByte = new byte[bytes.size() * 7 + 1];//+1 1个的标志数量
        contentByte[0] = (byte) bytes.size();
        LogUtils.e("七天天气下发===》" + JsonUtils.toJson(bytes));
        try {
            for (int i = 0; i < bytes.size(); i++) {
                NetWeatherBean.DayWeatherBean dayWeatherBean = bytes.get(i);
                // The year field is stored as an offset from 2000 and the list must be non-null;
                // the date text is split on '-'.
                int year = Integer.parseInt(dayWeatherBean.getDataTime().split("-")[0]) - 2000;
                byte[] eachByte = new byte[7];
                eachByte[0] = (byte) (year & 0xFF00);
                eachByte[1] = (byte) ((year) & 0xFF);
                eachByte[2] = (byte) Integer.parseInt(dayWeatherBean.getDataTime().split("-")[1]);
                // Only the first two characters of the third piece are read, so anything after the
                // day, such as a time, is ignored; the day must be written with two digits or
                // substring throws.
                eachByte[3] = (byte) Integer.parseInt(dayWeatherBean.getDataTime().split("-")[2].substring(0,2));
                //天气
                eachByte[4] = (byte) dayWeatherBean.getWeatherCode();
                //最低温度
                eachByte[5] = (byte) Math.floor(dayWeatherBean.getTempMin());
                //最高温度
                eachByte[6] = (byte) Math.ceil(dayWeatherBean.getTempMax());
                // Day i is copied to offset i * 7 + 1, after the count byte.
                System.arraycopy(eachByte, 0, contentByte, i * 7 + 1, eachByte.length);
            }
        } catch (Exception e) {
            // A parse failure only prints the stack trace. Days copied before it keep their bytes,
            // the rest stay zero, and the frame is still built with the full count in byte 0.
            e.printStackTrace();
        }
        byte[] cmdsByte;
        cmdsByte = IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_NEW_WEATHER_7,//key顺
                contentByte);
        return cmdsByte;
    }

    /**
     * 收款码下发
     */
    public static byte[] sendPaymentCode(int type,String name){
        byte[] contentByte;
        // TextUtils.isEmpty is true for both null and "", so either case sends a zero-length text.
        if(TextUtils.isEmpty(name)){
            contentByte = new byte[0];
        }else{
            contentByte = name.getBytes(StandardCharsets.UTF_8);
        }
        int length  = contentByte.length;
        // The payload is the type byte, the text length as a big-endian 16-bit value, and then the
        // text; a 20-byte text gives length bytes 00 14 and a 23-byte payload.
        byte[]  data = new byte[3 + length];
        data[0] = (byte) type;
        data[1] = (byte) ((length & 0xff00) >>8);
        data[2] = (byte) (length & 0xff);
        if(length > 0){
            System.arraycopy(contentByte,0,data,3,length);
        }

        return    IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_PAYMENT_CODE,data);
    }

    /**
     * Builds the same type, two-byte length and UTF-8 text payload as sendPaymentCode, sent under
     * KEY_SETTING_SOCIAL_CODE instead.
     */
    public static byte[] sendSocialCode(int type,String name){
        byte[] contentByte;
        if(TextUtils.isEmpty(name)){
            contentByte = new byte[0];
        }else{
            contentByte = name.getBytes(StandardCharsets.UTF_8);
        }
        int length  = contentByte.length;
        byte[]  data = new byte[3 + length];
        data[0] = (byte) type;
        data[1] = (byte) ((length & 0xff00) >>8);
        data[2] = (byte) (length & 0xff);
        if(length > 0){
            System.arraycopy(contentByte,0,data,3,length);
        }
        return    IssuedUtil.getSendByte(
                CommandID.COMMAND_ID_SETTING_ORDER,//类顺
                KEY_SETTING_SOCIAL_CODE,data);
    }

    //获取设备支持功能
    public static byte[] getDeviceFeatures() {
        LogUtils.d("发送获取设备功能指令");
        byte[] dataByte = new byte[0];
        // The request goes under group 0x19 with sub-command 0 and an empty payload, outside the
        // settings group used everywhere else in this class.
        byte[] bytes = IssuedUtil.getSendByte((byte) 0x19, (byte) 0, dataByte);

        return bytes;
    }
}
