/*
 * Decodes the alarm list the watch returns into AlarmClockBean objects, 5 bytes per alarm after a
 * 9-byte frame header. The result is either the full list or null, never a partial list.
 */
package com.lanremex.mefit.ble.utils;

import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟数据解析
 */
public class AlarmClockUtils {

    /**
     * 解析设备返回的闹钟（命令 0x08），每个闹钟 5 个字节，与下发闹钟的编码相同：
     * 年(6bit, 减2000) 月(4bit) 日(5bit) 时(5bit) 分(6bit) 序号(3bit) 补位(3bit) 重复(1byte)
     *
     * @return 闹钟列表；数据长度不对或内容无效时返回 null（稍后补发本地保存的闹钟）
     */
    public static List<AlarmClockBean> parsingAlarmClockForFive(byte[] receiveBytes) {
        // The length of the payload after the 9-byte header.
        int length = receiveBytes.length - 9;
        // An empty payload passes this check and yields an empty list; only a frame shorter than
        // the header or a length that is not a multiple of 5 gives null.
        if (length < 0 || length % 5 != 0) {
            LogUtils.e("闹钟数据长度错误: " + length);
            return null;
        }
        List<AlarmClockBean> alarmClockBeans = new ArrayList<>();
        for (int i = 0; i < length / 5; i++) {
            int index = 9 + i * 5;
            // Masking with 0xFF turns the signed bytes into 0 to 255 before shifting, so the sign
            // bits do not leak into the fields.
            int b0 = receiveBytes[index] & 0xFF;
            int b1 = receiveBytes[index + 1] & 0xFF;
            int b2 = receiveBytes[index + 2] & 0xFF;
            int b3 = receiveBytes[index + 3] & 0xFF;
            AlarmClockBean alarmClockBean = new AlarmClockBean();
            alarmClockBean.setYear((b0 >> 2) + 2000);
            alarmClockBean.setMonth(((b0 & 0x03) << 2) + (b1 >> 6));
            alarmClockBean.setDay((b1 >> 1) & 0x1F);
            // The hour spans two bytes. With b1 = 0x01 and b2 = 0x72 it is (1 << 4) + 7 = 23.
            alarmClockBean.setHour(((b1 & 0x01) << 4) + (b2 >> 4));
            // With b2 = 0x72 and b3 = 0xC0 the minute is (2 << 2) + 3 = 11.
            alarmClockBean.setMinute(((b2 & 0x0F) << 2) + (b3 >> 6));
            alarmClockBean.setSerialId((b3 >> 3) & 0x07);
            // Bit 7 of the repeat byte is dropped, leaving only the seven weekday bits.
            alarmClockBean.setReport(receiveBytes[index + 4] & 0x7F);
            // Neither the year nor the upper bound of the day is checked, and one bad alarm makes
            // the whole list null.
            if (alarmClockBean.getMonth() < 1 || alarmClockBean.getMonth() > 12 || alarmClockBean.getDay() < 1
                    || alarmClockBean.getHour() > 23 || alarmClockBean.getMinute() > 59) {
                LogUtils.e("闹钟数据无效: " + i);
                return null;
            }
            alarmClockBeans.add(alarmClockBean);
        }
        return alarmClockBeans;
    }
}
