/*
 * Decodes one day's temperature record from a byte array into entities, stamping each reading with
 * the record's date and its time of day, and keeps only readings from 30 to 50 degrees.
 */
package com.lanremex.mefit.databaseMoudle.temp;

import com.lanremex.mefit.ble.bean.DevBaseDataUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.utils.StringUtils;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TempUtils {

    public static List<DayTempEntity> getTempDataList(byte[] data) {
        LogUtils.e("getTempDataList: " + HexUtil.encodeHexStr(data));
        List<DayTempEntity> resultList = new ArrayList<>();

        byte[] dateBytes = new byte[]{data[0], data[1]};
        String day = DevBaseDataUtils.getDateBean(dateBytes).getFormatDate();

        int curIndex = 0;
        // Byte 3 holds the number of 8-byte readings, so the array needs at least 4 + 8 × count
        // bytes or the copy below throws.
        int intItemCount = HexUtil.byte2IntLR(data[3]);

        LogUtils.e("getTempDataList intItemCount == " + intItemCount);

        for (int i = 0; i < intItemCount; i++) {
            // Readings follow a 4-byte header, so reading 2 starts at 4 + 2 × 8 = 20.
            curIndex = 4 + i * 8;
            DayTempEntity tempEntity = new DayTempEntity();

            tempEntity.setDateStr(day);

            byte[] timeBytes = new byte[8];
            System.arraycopy(data, curIndex, timeBytes, 0, timeBytes.length);
            // The first four bytes are seconds since midnight; 3725 becomes 01:02:05.
            int seconds = HexUtil.byte2IntLR(timeBytes[0], timeBytes[1], timeBytes[2], timeBytes[3]);
            String time = day + " " + StringUtils.formatStr("%02d", seconds / 3600);
            time += ":" + StringUtils.formatStr("%02d", (seconds / 60) % 60);
            time += ":" + StringUtils.formatStr("%02d", (seconds) % 60);
            tempEntity.setTime(time);
            tempEntity.setType(HexUtil.byte2IntLR(timeBytes[4]));
            int degrees = HexUtil.byte2IntLR(timeBytes[6]);
            // Byte 7 gives tenths, so 36 and 5 give 36.5; byte 5 is not read.
            double fraction = timeBytes[7] / 10.D;
            double temperature = degrees + fraction;
            tempEntity.setCount(temperature);


            // keep only plausible body temperatures
            if (temperature <= 50 && temperature >= 30) {
                resultList.add(tempEntity);
            }


        }
        return resultList;
    }
}
