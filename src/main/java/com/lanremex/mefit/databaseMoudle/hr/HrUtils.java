/*
 * Turns a raw heart-rate packet into DayHrEntity records: bytes 0 and 1 give the day, byte 3 the
 * record count, and 8-byte records follow from offset 4. Each record supplies the seconds of the
 * day in bytes 0 to 3, a type in byte 4 and the heart rate in byte 7.
 */
package com.lanremex.mefit.databaseMoudle.hr;

import com.lanremex.mefit.ble.bean.DevBaseDataUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HrUtils {

    private HrUtils(){}


    public static List<DayHrEntity> getHrDataList(byte[] datas) {
        List<DayHrEntity> dayHrEntityList = new ArrayList<>();
        //当天日期
        String dateWeather = DevBaseDataUtils.getDateBean(new byte[]{datas[0], datas[1]}).getFormatDate();
        int packCount = HexUtil.byte2IntLR(datas[3]);
        for (int j = 0; j < packCount; j++) {
            DayHrEntity dayHrEntity = new DayHrEntity();
            dayHrEntity.setDateStr(dateWeather);
            int index = 4;
            byte[] bytes = new byte[8];
            // Record j starts at 4 + 8 * j, e.g. j = 2 reads bytes 20 to 27; the packet must hold
            // 4 + 8 * packCount bytes or arraycopy throws.
            System.arraycopy(datas, index + j * 8, bytes, 0, bytes.length);
            int time = HexUtil.byte2IntLR(bytes[0], bytes[1], bytes[2], bytes[3]);
            long timeSeconds = time;
            // Seconds of the day become hh:mm:ss, e.g. 45296 gives 12, 754 % 60 = 34 and 56, so
            // 12:34:56.
            int hour = (int) timeSeconds / 3600;
            int minute = (int) (timeSeconds / 60) % 60;
            int second = (int) timeSeconds % 60;
            String data = StringUtils.formatStr("%02d", hour) + ":" + StringUtils.formatStr("%02d", minute) + ":" + StringUtils.formatStr("%02d", second);
            dayHrEntity.setTime(dateWeather + " " + data);
            int type = HexUtil.byte2IntLR(bytes[4]);
            dayHrEntity.setType(type);
            int count = HexUtil.byte2IntLR(bytes[7]);
            dayHrEntity.setCount(count);
            //只保留有效范围内的心率
            if (count <= 160 && count >= 40) {
                dayHrEntityList.add(dayHrEntity);
            }
        }
        return dayHrEntityList;
    }
}
