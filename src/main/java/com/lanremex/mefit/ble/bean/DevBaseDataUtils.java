/*
 * Turns raw device byte arrays into beans: a two-byte packed date, a 15-minute slot index into a
 * clock time, and record lists for sleep, sport modes and blood pressure. The three list parsers
 * share one layout: bytes 0–1 hold the date that every record takes, byte 3 holds the record
 * count, and fixed-size records follow from offset 4. getSportModeData also writes the last record
 * of each known mode to shared preferences, so calling it has an effect beyond its return value.
 */
package com.lanremex.mefit.ble.bean;

import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeEntity;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：设备数据解析工具
 */
public class DevBaseDataUtils {
    /**
     * Private so the class is used only through its static methods.
     */
    private DevBaseDataUtils() {

    }

    /**
     * Year comes from bits 6–1 of byte 0 (0–63, to which getSleepBean adds 2000). Month joins bit
     * 0 of byte 0 to bits 7–5 of byte 1 (0–15), and day is bits 4–0 of byte 1. Example: bytes
     * 0x30, 0x8F give year 24, month 4, day 15. The masks strip sign extension, so negative bytes
     * still decode; fewer than two bytes throws.
     */
    public static DevDateBean getDateBean(byte[] dateByte) {
        DevDateBean devDateBean = new DevDateBean();
        byte tem6 = dateByte[0];
        byte tem7 = dateByte[1];
        int year = (tem6 & 0x7F) >> 1;
        int tem0 = tem6 & 0x01;
        int tem1 = tem0 << 3;
        int tem2 = tem7 & 0xE0;//0x 1110 0000
        int tem3 = tem2 >> 5;
        int month = tem1 + tem3;
        int day = tem7 & 0x1F;//0x 0001 1111

        devDateBean.setDay(day);
        devDateBean.setMonth(month);
        devDateBean.setYear(year);
        return devDateBean;
    }

    /**
     * Multiplies the slot index by 15 minutes and splits the total into hours and minutes; offset
     * 37 gives 555 minutes, "09:15:00". Hours do not wrap, so offset 100 gives "25:00:00".
     */
    public static String getTimeByOffset15Minute(int offset) {
        offset = offset * 15;
        int eachHour = offset / 60;
        int eachMinute = offset - eachHour * 60;
        int minute = eachMinute % 60;
        return StringUtils.formatStr("%02d:%02d:00", eachHour, minute);
    }

    /**
     * Record i sits at 4 + 4i; its first two bytes are the minutes and the low nibble of its
     * fourth byte is the type. Every record yields its own bean holding a single minute field, and
     * types other than 1–3 still add a bean with all minutes zero. The array must hold at least 4
     * + 4 × count bytes or arraycopy throws.
     */
    @Deprecated
    public static List<DevSleepBean> getSleepBean(byte[] getData) {
        List<DevSleepBean> sleepList = new ArrayList<>();
        byte[] timeByte = new byte[2];
        System.arraycopy(getData, 0, timeByte, 0, 2);
        DevDateBean devDateBean = DevBaseDataUtils.getDateBean(timeByte);
        StringBuilder time = new StringBuilder();
        time.append(devDateBean.getYear() + 2000)
                .append("-")
                .append(StringUtils.formatStr("%02d", devDateBean.getMonth()))
                .append("-")
                .append(StringUtils.formatStr("%02d", devDateBean.getDay()))
                .append("");

        int totalEach = HexUtil.byte2IntLR(getData[3]);
        for (int i = 0; i < totalEach; i++) {
            DevSleepBean devSleepBean = new DevSleepBean();
            devSleepBean.setDateTimeStr(time.toString());

            byte[] sleepByte = new byte[4];
            System.arraycopy(getData, (i * 4 + 4), sleepByte, 0, 4);
            int int0 = HexUtil.byte2IntLR(sleepByte[0], sleepByte[1]);
            int int3 = HexUtil.byte2IntLR(sleepByte[3]);
            int sleepType = int3 & 0x0F;
            if (sleepType == 1 || sleepType == 2 || sleepType == 3) {
                if (sleepType == 1) {//深睡
                    devSleepBean.setDeepMinute(int0);
                } else if (sleepType == 2) {//浅睡
                    devSleepBean.setLightMinute(int0);
                } else if (sleepType == 3) {//清醒
                    devSleepBean.setWakeMinute(int0);
                }
                LogUtils.e("debug===睡眠数据==>" + devSleepBean.toString());
            }
            sleepList.add(devSleepBean);
        }
        return sleepList;
    }

    /**
     * Each 30-byte record at 4 + 30i holds start, end and duration, mode at byte 12, heart rate at
     * byte 13 (masked to 0–255), then calorie and three mode values. The start is formatted as
     * seconds into the day, so 37230 becomes "10:20:30".
     */
    public static List<SportModeEntity> getSportModeData(byte[] getData) {
        List<SportModeEntity> sportModes = new ArrayList<>();
        int totalEach = HexUtil.byte2IntLR(getData[3]);
        SportModeEntity lastRunMode = null;
        SportModeEntity lastRopeMode = null;
        SportModeEntity lastSitupMode = null;
        SportModeEntity lastCyclingMode = null;

        for (int i = 0; i < totalEach; i++) {
            SportModeEntity modeEntity = new SportModeEntity();
            DevDateBean devDateBean = DevBaseDataUtils.getDateBean(new byte[]{getData[0], getData[1]});
            String date = devDateBean.getFormatDate();
            modeEntity.setDateStr(date);
            byte[] dataByte = new byte[30];
            System.arraycopy(getData, (i * 30 + 4), dataByte, 0, 30);
            int startTime = HexUtil.byte2IntLR(dataByte[0], dataByte[1], dataByte[2], dataByte[3]);

            modeEntity.setTime(date + " " +
                    StringUtils.formatStr("%02d", startTime / 3600) + ":" +
                    StringUtils.formatStr("%02d", (startTime / 60) % 60)
                    + ":" + StringUtils.formatStr("%02d", startTime % 60));
            modeEntity.setStartTime(startTime);
            modeEntity.setEndTime(HexUtil.byte2IntLR(dataByte[4], dataByte[5], dataByte[6], dataByte[7]));
            modeEntity.setDuration(HexUtil.byte2IntLR(dataByte[8], dataByte[9], dataByte[10], dataByte[11]));
            modeEntity.setMode(dataByte[12]);
            modeEntity.setHeartRate(dataByte[13] & 0xFF);
            modeEntity.setCalorie(HexUtil.byte2IntLR(dataByte[14], dataByte[15], dataByte[16], dataByte[17]));
            modeEntity.setModeData1(HexUtil.byte2IntLR(dataByte[18], dataByte[19], dataByte[20], dataByte[21]));
            modeEntity.setModeData2(HexUtil.byte2IntLR(dataByte[22], dataByte[23], dataByte[24], dataByte[25]));
            modeEntity.setModeData3(HexUtil.byte2IntLR(dataByte[26], dataByte[27], dataByte[28], dataByte[29]));
            sportModes.add(modeEntity);
            // Later records of the same mode overwrite earlier ones, so only the last of modes 0–3
            // in array order is saved; other modes are returned but never saved.
            switch (modeEntity.getMode()) {
                case 0:
                    lastRunMode = modeEntity;
                    break;
                case 1:
                    lastRopeMode = modeEntity;
                    break;
                case 2:
                    lastSitupMode = modeEntity;
                    break;
                case 3:
                    lastCyclingMode = modeEntity;
                    break;
            }
        }

        if (lastRunMode != null) {
            SpUtils.saveJsonData("key_last_run_data", lastRunMode);
        }
        if (lastRopeMode != null) {
            SpUtils.saveJsonData("key_last_rope_skipping_data", lastRopeMode);
        }
        if (lastSitupMode != null) {
            SpUtils.saveJsonData("key_last_situp_data", lastSitupMode);
        }
        if (lastCyclingMode != null) {
            SpUtils.saveJsonData("key_last_cycling_data", lastCyclingMode);
        }
        return sportModes;
    }

    /**
     * Each 8-byte record at 4 + 8i gives seconds into the day from bytes 0–3 and the two pressures
     * from bytes 6 and 7.
     */
    public static List<DevBloodBean> getBloodBean(byte[] getData) {
        List<DevBloodBean> bloodList = new ArrayList<>();
        int totalEach = HexUtil.byte2IntLR(getData[3]);
        for (int i = 0; i < totalEach; i++) {
            DevBloodBean devBloodBean = new DevBloodBean();

            DevDateBean devDateBean = DevBaseDataUtils.getDateBean(new byte[]{getData[0], getData[1]});
            String date = devDateBean.getFormatDate();
            devBloodBean.setDateStr(date);
            StringBuilder time = new StringBuilder();
            time.append(date);

            byte[] dataByte = new byte[8];
            System.arraycopy(getData, (i * 8 + 4), dataByte, 0, 8);

            int h = HexUtil.byte2IntLR(dataByte[0], dataByte[1], dataByte[2], dataByte[3]);
            time.append(" ")
                    .append(StringUtils.formatStr("%02d", h / 3600))
                    .append(":")
                    .append(StringUtils.formatStr("%02d", (h / 60) % 60))
                    .append(":")
                    .append(StringUtils.formatStr("%02d", h % 60));

            devBloodBean.setDateTimeStr(time.toString());
            int bpH = HexUtil.byte2IntLR(dataByte[6]);
            int bpL = HexUtil.byte2IntLR(dataByte[7]);

            devBloodBean.setBpH(bpH);
            devBloodBean.setBpL(bpL);
            // A record is dropped after being built if bpH falls outside 50–300 or bpL outside
            // 30–200. A reading of 120/80 is kept; 120/25 is not.
            if (bpH > 300 || bpH < 50 || bpL > 200 || bpL < 30) {
                continue;
            }
            bloodList.add(devBloodBean);
        }
        return bloodList;
    }
}
