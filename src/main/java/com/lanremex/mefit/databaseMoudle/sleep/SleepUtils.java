/*
 * Turns sleep packets from the device into stored per-day sleep rows. receiveSleepData parses
 * detail packets, skips any byte-identical repeat, and collects the records per date in two static
 * buffers. handAllSleepData then merges each date's buffered records with the details already
 * stored, recomputes the totals, saves and notifies, and finally empties both buffers.
 * receiveTotalSleepData saves summary packets directly with empty details. Both paths key a day as
 * date + "_" + user id.
 */
package com.lanremex.mefit.databaseMoudle.sleep;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanremex.mefit.ble.bean.DevBaseDataUtils;
import com.lanremex.mefit.ble.bean.DevDateBean;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.observerModule.DataSyncHelper;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.utils.UserUtils;
import com.ys.module.log.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 睡眠工具类
 */

public class SleepUtils {

    /**
     * Hex text of every detail packet seen since the last clearBuffer. A repeated packet is
     * ignored until the buffer is cleared.
     */
    private static HashSet<String> bleHexStringSet = new HashSet<>();

    /**
     * Buffered records per formatted date, built up across packets until handAllSleepData consumes
     * them.
     */
    private static HashMap<String, List<DayMinuteSleepEntity>> stringListHashMap = new HashMap<>();

    public static void receiveSleepData(byte[] content) {
        String hexString = HexUtil.encodeHexStr(content);
        if (bleHexStringSet.contains(hexString)) {
            LogUtils.e("该段数据已经解析过了，不处理");
            return;
        }
        bleHexStringSet.add(hexString);
        LogUtils.e(hexString);

        // The first two bytes carry the date, so packets for different days land in separate
        // lists.
        DevDateBean devDateBean = DevBaseDataUtils.getDateBean(new byte[]{content[0], content[1]});
        String date = devDateBean.getFormatDate();

        List<DayMinuteSleepEntity> daySleepEntities = getSleepMinuteData(content);

        if (stringListHashMap.containsKey(date)) {
            List<DayMinuteSleepEntity> daySleepList = stringListHashMap.get(date);
            if (daySleepList == null) {
                return;
            }
            // Records are appended in arrival order. Spans computed later follow this packet
            // order.
            daySleepList.addAll(daySleepEntities);
            stringListHashMap.put(date, daySleepList);
        } else {
            stringListHashMap.put(date, daySleepEntities);
        }
    }

    //清除缓存数据
    public static void clearBuffer() {
        if (bleHexStringSet != null && bleHexStringSet.size() > 0) {
            bleHexStringSet.clear();
        }
        if (stringListHashMap != null) {
            stringListHashMap.clear();
        }
    }

    //睡眠详细数据
    public static List<DayMinuteSleepEntity> getSleepMinuteData(byte[] content) {

        List<DayMinuteSleepEntity> daySleepEntities = new ArrayList<>();
        // Byte 3 is the record count, and record i occupies bytes 4+4i to 7+4i. The content must
        // therefore hold at least 4+4*count bytes, or arraycopy throws. Example: a count of 3
        // reads bytes 4 to 15.
        int slpCount = HexUtil.byte2IntLR(content[3]);

        for (int i = 0; i < slpCount; i++) {
            byte[] sleepBytes = new byte[4];
            System.arraycopy(content, 4 + i * 4, sleepBytes, 0, sleepBytes.length);

            DayMinuteSleepEntity dayMinuteSleepEntity = new DayMinuteSleepEntity();
            // Bytes 0 and 1 form the offset. Byte 2 is not read, and only the low nibble of byte 3
            // is kept as the mode.
            int time = HexUtil.byte2IntLR(sleepBytes[0], sleepBytes[1]);
            dayMinuteSleepEntity.setTimeOffset(time);
            int model = HexUtil.byte2IntLR(sleepBytes[3]);
            dayMinuteSleepEntity.setMode(model & 0x0F);
            // Records with offsets beyond 1439 are dropped, not clamped.
            if (time <= 1440 - 1) {
                daySleepEntities.add(dayMinuteSleepEntity);
            }
        }
        return daySleepEntities;
    }

    //分时睡眠数据处理,初步处理1440分钟数据，并合到DaySleepEntity
    private static DaySleepEntity totalDayMinuteSleepData(List<DayMinuteSleepEntity> minuteSleepEntities) {
        DaySleepEntity daySleepEntity = new DaySleepEntity();
        // With fewer than two records there is no span to measure, so all totals are zero and
        // userId stays unset.
        if (minuteSleepEntities == null || minuteSleepEntities.size() < 2) {
            daySleepEntity.setDeep(0);
            daySleepEntity.setLight(0);
            daySleepEntity.setAwake(0);
        } else {
            int size = minuteSleepEntities.size();
            int deepTime = 0;
            int lightTime = 0;
            int awakeTime = 0;
            // Each record's mode covers the gap to the next record's offset, so the last record
            // adds nothing. Example: offsets 100 (mode 2), 130 (mode 1) and 190 (mode 3) give
            // light 30, deep 60 and awake 0.
            for (int i = 0; i < size - 1; i++) {
                DayMinuteSleepEntity first = minuteSleepEntities.get(i);
                DayMinuteSleepEntity second = minuteSleepEntities.get(i + 1);
                int offset = second.getTimeOffset() - first.getTimeOffset();
                int state = first.getMode();
                switch (state) {
                    case 0:
                        break;
                    case 1:
                        deepTime += offset;
                        break;
                    case 2:
                        lightTime += offset;
                        break;
                    case 3:
                        awakeTime += offset;
                        break;
                }
            }
            daySleepEntity.setDeep(deepTime);
            daySleepEntity.setLight(lightTime);
            daySleepEntity.setAwake(awakeTime);
            daySleepEntity.setUserId(UserUtils.getUserId());
        }
        return daySleepEntity;
    }

    /**
     * 分时睡眠数据处理,初步处理1440分钟数据，保存到数据库
     */
    public synchronized static void handAllSleepData() {
        for (Map.Entry<String, List<DayMinuteSleepEntity>> entry : stringListHashMap.entrySet()) {
            String key = entry.getKey();
            Set<String> daySleepIds = new HashSet<>();
            List<DayMinuteSleepEntity> dayMinuteSleepEntityAll = new ArrayList<>();
            // Previously saved details for this date are loaded so the new totals cover both old
            // and new records.
            DaySleepEntity daySleepCache = SleepServiceImpl.getInstance().getDaySleepData(key);
            //将本地已经存储的总数据和详细数据拿出重新计算，再存储
            if (daySleepCache != null) {
                if (!TextUtils.isEmpty(daySleepCache.getJsonDetails())) {
                    Type type = new TypeToken<List<DayMinuteSleepEntity>>() {
                    }.getType();
                    List<DayMinuteSleepEntity> list = new Gson().fromJson(daySleepCache.getJsonDetails(), type);
                    dayMinuteSleepEntityAll.addAll(list);
                }
            }
            // Stored records are added before the new ones. When two records share an offset, the
            // stored one is kept.
            dayMinuteSleepEntityAll.addAll(entry.getValue());
            //去除重复值
            List<DayMinuteSleepEntity> dayMinuteSleepEntities = new ArrayList<>();
            for (DayMinuteSleepEntity dayMinuteSleepEntity : dayMinuteSleepEntityAll) {
                // The offset identifies a record within a day. A false result from add marks a
                // duplicate, which is skipped.
                String dataId = key + "_" + dayMinuteSleepEntity.getTimeOffset();
                if (daySleepIds.add(dataId)) {
                    dayMinuteSleepEntities.add(dayMinuteSleepEntity);
                }
            }
            dayMinuteSleepEntityAll.clear();
            DaySleepEntity daySleepEntity = totalDayMinuteSleepData(dayMinuteSleepEntities);
            daySleepEntity.setUserId(UserUtils.getUserId());
            daySleepEntity.setDateStr(key);
            // Same id form as receiveTotalSleepData, so both paths address one row per user and
            // day.
            daySleepEntity.setDataId(daySleepEntity.getDateStr() + "_" + daySleepEntity.getUserId());
            daySleepEntity.setJsonDetails(JsonUtils.toJson(dayMinuteSleepEntities));
            // There is one save and one notifySyncSuccess(2) per buffered date. After the loop
            // both buffers are cleared, so a repeated packet is parsed again after that.
            SleepServiceImpl.getInstance().saveDaySleepData(daySleepEntity);
            //将当前这条数据进行分发
            DataSyncHelper.getInstance().notifySyncSuccess(2);
        }
        //整体数据解析完毕后，清空缓存
        clearBuffer();
    }

    //睡眠总数据
    public static void receiveTotalSleepData(byte[] data) {
        LogUtils.e("直接通知睡眠数据为：" + HexUtil.encodeHexStr(data));

        // Fixed layout: bytes 0-1 date, 2-3 start offset, 4-5 light, 6-7 deep, 8-9 end offset,
        // 10-11 awake. The data therefore needs at least 12 bytes.
        DevDateBean devDateBean = DevBaseDataUtils.getDateBean(new byte[]{data[0], data[1]});

        DaySleepEntity daySleepEntity = new DaySleepEntity();
        daySleepEntity.setUserId(UserUtils.getUserId());
        daySleepEntity.setDateStr(devDateBean.getFormatDate());
        daySleepEntity.setDataId(daySleepEntity.getDateStr() + "_" + daySleepEntity.getUserId());
        // With empty details, a later handAllSleepData for this date recomputes the totals from
        // newly buffered records only.
        daySleepEntity.setJsonDetails("[]");

        int start = HexUtil.byte2IntLR(data[2], data[3]);
        daySleepEntity.setStartTimeOffset(start);

        int light = HexUtil.byte2IntLR(data[4], data[5]);
        daySleepEntity.setLight(light);

        int deep = HexUtil.byte2IntLR(data[6], data[7]);
        daySleepEntity.setDeep(deep);

        int awake = HexUtil.byte2IntLR(data[10], data[11]);
        daySleepEntity.setAwake(awake);
        // The getters map 65535 to 0 before this test. Any other value above 1439 resets all three
        // totals together.
        if (daySleepEntity.getLight()>1439||daySleepEntity.getDeep()>1439||daySleepEntity.getAwake()>1439){
            daySleepEntity.setLight(0);
            daySleepEntity.setDeep(0);
            daySleepEntity.setAwake(0);
        }

        int end = HexUtil.byte2IntLR(data[8], data[9]);
        daySleepEntity.setEndTimeOffset(end);
        // Besides the database save, the same entity is also kept in shared preferences under a
        // fixed key.
        SpUtils.saveJsonData("key_last_sleep_data", daySleepEntity);
        SleepServiceImpl.getInstance().saveDaySleepData(daySleepEntity);
        //将当前这条数据进行分发
        DataSyncHelper.getInstance().notifySyncSuccess(2);
    }

    private SleepUtils() {
    }
}
