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
        int intItemCount = HexUtil.byte2IntLR(data[3]);

        LogUtils.e("getTempDataList intItemCount == " + intItemCount);

        for (int i = 0; i < intItemCount; i++) {
            curIndex = 4 + i * 8;
            DayTempEntity tempEntity = new DayTempEntity();

            tempEntity.setDateStr(day);

            byte[] timeBytes = new byte[8];
            System.arraycopy(data, curIndex, timeBytes, 0, timeBytes.length);
            int hour = HexUtil.byte2IntLR(timeBytes[0], timeBytes[1], timeBytes[2], timeBytes[3]);
            String time = day + " " + StringUtils.formatStr("%02d", hour / 3600);
            time += ":" + StringUtils.formatStr("%02d", (hour / 60) % 60);
            time += ":" + StringUtils.formatStr("%02d", (hour) % 60);
            tempEntity.setTime(time);
            tempEntity.setType(HexUtil.byte2IntLR(timeBytes[4]));
            int v1 = HexUtil.byte2IntLR(timeBytes[6]);
            double v2 = timeBytes[7] / 10.D;
            double v3 = v1 + v2;
            tempEntity.setCount(v3);


            // keep only plausible body temperatures
            if (v3 <= 50 && v3 >= 30) {
                resultList.add(tempEntity);
            }


        }
        return resultList;
    }
}
