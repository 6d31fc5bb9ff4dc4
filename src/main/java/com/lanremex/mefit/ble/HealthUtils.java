/*
 * Parses the health frames the watch reports and routes each record type to its parser, its
 * storage service and its observer helper. analusis reads the key byte and passes the payload that
 * follows the 9-byte header to a save method or to the sleep buffer. The history-start key clears
 * that buffer and the history-end key hands the gathered sleep segments on for merging. Heart
 * rate, blood pressure and temperature share one pattern: tag each record with the user and a
 * time-based id, upsert the records, cache the newest one under a preferences key, then notify the
 * observer helper and the sync helper. sportAckSuccess asks for all history once the watch
 * acknowledges the real-time step switch.
 */
package com.lanremex.mefit.ble;

import com.lanremex.mefit.ble.bean.DevBaseDataUtils;
import com.lanremex.mefit.ble.bean.DevBloodBean;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.databaseMoudle.bo.BoDataHelper;
import com.lanremex.mefit.databaseMoudle.bo.DayBoEntity;
import com.lanremex.mefit.databaseMoudle.bp.BpDataHelper;
import com.lanremex.mefit.databaseMoudle.bp.BpServiceImpl;
import com.lanremex.mefit.databaseMoudle.hr.DayHrEntity;
import com.lanremex.mefit.databaseMoudle.hr.HrDataHelper;
import com.lanremex.mefit.databaseMoudle.hr.HrServiceImpl;
import com.lanremex.mefit.databaseMoudle.hr.HrUtils;
import com.lanremex.mefit.databaseMoudle.sleep.SleepUtils;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeEntity;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeServiceImpl;
import com.lanremex.mefit.databaseMoudle.step.DayStepEntity;
import com.lanremex.mefit.databaseMoudle.step.StepBean;
import com.lanremex.mefit.databaseMoudle.step.StepDataHelper;
import com.lanremex.mefit.databaseMoudle.step.StepServiceImpl;
import com.lanremex.mefit.databaseMoudle.step.StepUtils;
import com.lanremex.mefit.databaseMoudle.temp.DayTempEntity;
import com.lanremex.mefit.databaseMoudle.temp.TempDataHelper;
import com.lanremex.mefit.databaseMoudle.temp.TempServiceImpl;
import com.lanremex.mefit.databaseMoudle.temp.TempUtils;
import com.lanremex.mefit.observerModule.DataSyncHelper;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.UserUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 运动健康数据（命令 0x05）的解析与入库
 * 数据帧内容：日期(2) 保留(1) 条数(1) 记录...，每种数据的记录格式见 databaseMoudle 下的解析类
 */
public class HealthUtils {

    //体温历史
    public static final byte KEY_SYNC_TEMPERATURE_HISTORY = 0x0B;
    //血氧历史
    public static final byte KEY_SYNC_BLOOD_OXYGEN_HISTORY = 0x0D;
    //手表记录的运动模式
    public static final byte KEY_SYNC_SPORT_MODE_HISTORY = 0x0E;

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private HealthUtils() {
    }

    /**
     * 解析设备上报的运动健康数据
     *
     * @param receiveBytes 完整数据帧，命令 key 在第 6 位，内容从第 9 位开始
     */
    public static void analusis(byte[] receiveBytes) {
        // The frame must hold at least 9 bytes. A shorter array makes this read or the copy below
        // throw before any dispatch happens.
        byte commandKey = receiveBytes[6];
        // A frame of exactly 9 bytes yields an empty payload, which the parsers then receive as
        // is.
        byte[] content = Arrays.copyOfRange(receiveBytes, 9, receiveBytes.length);
        LogUtils.e("运动健康数据 key == " + commandKey + " content == " + HexUtil.encodeHexStr(content));
        // Case labels must be compile-time constants, which is why the three extra keys are
        // declared as static final bytes in this class.
        switch (commandKey) {
            case SportIssuedUtil.KEY_HISTORY_START_UPDATE:
                //历史数据开始上传
                if (NotifyWriteUtils.getInstance().getDataStatus() == DataType.GENERAL) {
                    NotifyWriteUtils.getInstance().setDataStatus(DataType.SYNCHRONOUS_SPORT);
                }
                // Clears the sleep buffer first so that segments from an earlier or interrupted
                // sync are not merged into this one.
                SleepUtils.clearBuffer();
                break;
            case SportIssuedUtil.KEY_HISTORY_END_UPDATE:
                //历史数据上传完毕，分段的睡眠数据合并入库
                SleepUtils.handAllSleepData();
                break;
            case SportIssuedUtil.KEY_SYNC_STEP_HISTORY:
                saveStepData(content);
                break;
            case SportIssuedUtil.KEY_SYNC_SLEEP_HISTORY:
                SleepUtils.receiveSleepData(content);
                break;
            case SportIssuedUtil.KEY_SYNC_SLEEP_RESULT_HISTORY:
                SleepUtils.receiveTotalSleepData(content);
                break;
            case SportIssuedUtil.KEY_SYNC_HEART_HISTORY:
                saveHeartRateData(content);
                break;
            case SportIssuedUtil.KEY_SYNC_BLOOD_HISTORY:
                saveBloodPressureData(content);
                break;
            case KEY_SYNC_TEMPERATURE_HISTORY:
                saveTemperatureData(content);
                break;
            case KEY_SYNC_BLOOD_OXYGEN_HISTORY:
                saveBloodOxygenData(content);
                break;
            case KEY_SYNC_SPORT_MODE_HISTORY:
                saveSportModeData(content);
                break;
            case SportIssuedUtil.KEY_SYNC_TODAY_HISTORY:
            case SportIssuedUtil.KEY_SYNC_REAL_TIME_STEP:
                //当天总步数、距离、卡路里
                DayStepEntity dayStepEntity = StepUtils.getTotalStepData(content);
                dayStepEntity.setUserId(UserUtils.getUserId());
                dayStepEntity.setAim((String) SpUtils.getData("key_step_aim", "5000"));
                StepDataHelper.getInstance().notifyCurrentTotalData(dayStepEntity);
                break;
            default:
                LogUtils.e("未处理的运动健康数据 key == " + commandKey);
                break;
        }
    }

    /**
     * 设备应答了运动类指令：实时步数打开后，同步全部历史数据
     *
     * @param commandKey 应答的指令 key
     * @param success    1 成功
     */
    public static void sportAckSuccess(byte commandKey, byte success) {
        LogUtils.e("运动指令应答 key == " + commandKey + " success == " + success);
        // Any status other than 1 is ignored after logging, so a failed acknowledgement triggers
        // nothing.
        if (success != 1) {
            return;
        }
        // Acknowledgements for other keys are dropped; only enabling real-time steps leads to the
        // request for all history.
        if (commandKey == SportIssuedUtil.KEY_REAL_TIME_STEP_SWITCH) {
            NotifyWriteUtils.getInstance().write(SportIssuedUtil.syncAllHistory());
        }
    }

    /**
     * 一天 24 小时的步数：保存分时数据，再按分时数据统计当天总数
     */
    private static void saveStepData(byte[] content) {
        StepBean stepBean = StepUtils.getSportBy1Hour(content);
        // Minute entries must be saved before the total below is computed, because that total is
        // derived from the stored minute data for this date.
        StepServiceImpl.getInstance().saveDayMinuteStep(stepBean.getDayMinuteStepEntityList());
        DayStepEntity dayStepEntity = stepBean.getDayStepEntity();
        DayStepEntity total = StepServiceImpl.getInstance().totalDataByMinuteData(stepBean.getTime());
        // With no stored minute data the totals parsed from this frame are kept unchanged.
        if (total != null) {
            dayStepEntity.setSteps(total.getSteps());
            dayStepEntity.setDistance(total.getDistance());
            dayStepEntity.setCalorie(total.getCalorie());
            dayStepEntity.setDuration(total.getDuration());
        }
        StepServiceImpl.getInstance().saveDayStep(dayStepEntity);
        //当天的数据：首页显示新的总数
        if (DateUtils.YYYY_MM_DD_DATA.format(new Date()).equals(stepBean.getTime())) {
            dayStepEntity.setAim((String) SpUtils.getData("key_step_aim", "5000"));
            StepDataHelper.getInstance().notifyCurrentTotalData(dayStepEntity);
        }
        // These two notifications fire for every step frame, whether it is for today or an earlier
        // day.
        StepDataHelper.getInstance().notify15MinuteData();
        DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_STEP);
    }

    private static void saveHeartRateData(byte[] content) {
        List<DayHrEntity> hrEntities = HrUtils.getHrDataList(content);
        // An empty parse returns early, so neither the observers nor the sync helper hear about
        // this frame.
        if (hrEntities.isEmpty()) {
            return;
        }
        String userId = UserUtils.getUserId();
        for (DayHrEntity hrEntity : hrEntities) {
            hrEntity.setUserId(userId);
            // Builds the id from the time and the user, for example "T_u", so a record synced
            // again with the same time overwrites the stored one.
            hrEntity.setDataId(hrEntity.getTime() + "_" + userId);
        }
        HrServiceImpl.getInstance().saveOrUpdate(hrEntities);
        // Takes the last element as the newest, which relies on the parser returning records in
        // time order.
        DayHrEntity last = hrEntities.get(hrEntities.size() - 1);
        DayHrEntity saved = SpUtils.getShareData("key_last_heart_rate", DayHrEntity.class);
        // Times are compared as strings, so the cache moves forward only while both values share
        // one fixed-width format. An equal time also overwrites, and a missing or timeless cache
        // is always replaced.
        if (saved == null || saved.getTime() == null || saved.getTime().compareTo(last.getTime()) <= 0) {
            SpUtils.saveJsonData("key_last_heart_rate", last);
        }
        // Observers receive this frame's last record even when the cache kept a newer one.
        HrDataHelper.getInstance().notify(last);
        DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_HR);
    }

    private static void saveBloodPressureData(byte[] content) {
        List<DevBloodBean> bloodBeans = DevBaseDataUtils.getBloodBean(content);
        if (bloodBeans.isEmpty()) {
            return;
        }
        String userId = UserUtils.getUserId();
        for (DevBloodBean bloodBean : bloodBeans) {
            bloodBean.setUserId(userId);
            // The id uses the full date-time string; otherwise the steps match the heart-rate
            // method above.
            bloodBean.setDataId(bloodBean.getDateTimeStr() + "_" + userId);
        }
        BpServiceImpl.getInstance().saveOrUpdate(bloodBeans);
        DevBloodBean last = bloodBeans.get(bloodBeans.size() - 1);
        DevBloodBean saved = SpUtils.getShareData("key_last_blood_pressure", DevBloodBean.class);
        if (saved == null || saved.getDateTimeStr() == null || saved.getDateTimeStr().compareTo(last.getDateTimeStr()) <= 0) {
            SpUtils.saveJsonData("key_last_blood_pressure", last);
        }
        BpDataHelper.getInstance().notify(last);
        DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_BP);
    }

    private static void saveTemperatureData(byte[] content) {
        List<DayTempEntity> tempEntities = TempUtils.getTempDataList(content);
        if (tempEntities.isEmpty()) {
            return;
        }
        String userId = UserUtils.getUserId();
        for (DayTempEntity tempEntity : tempEntities) {
            tempEntity.setUserId(userId);
            // The same id, cache and notify steps as for heart rate, using the temperature
            // preferences key.
            tempEntity.setDataId(tempEntity.getTime() + "_" + userId);
        }
        TempServiceImpl.getInstance().saveOrUpdate(tempEntities);
        DayTempEntity last = tempEntities.get(tempEntities.size() - 1);
        DayTempEntity saved = SpUtils.getShareData("key_last_temperature_data", DayTempEntity.class);
        if (saved == null || saved.getTime() == null || saved.getTime().compareTo(last.getTime()) <= 0) {
            SpUtils.saveJsonData("key_last_temperature_data", last);
        }
        TempDataHelper.getInstance().notify(last);
        DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_TEMP);
    }

    /**
     * 血氧：日期(2) 保留(1) 条数(1)，每条 8 字节：当天秒数(4) 类型(1) 保留(2) 血氧值(1)，按时间先后
     * 只保留最新一条（首页与测量页显示）
     */
    private static void saveBloodOxygenData(byte[] content) {
        // The payload needs at least 4 + count × 8 bytes; a count larger than the data allows
        // throws out of the loop.
        String date = DevBaseDataUtils.getDateBean(new byte[]{content[0], content[1]}).getFormatDate();
        int count = HexUtil.byte2IntLR(content[3]);
        DayBoEntity last = null;
        for (int i = 0; i < count; i++) {
            // Each record starts 4 bytes in, one every 8 bytes, and its value sits in the record's
            // last byte. For i = 2 the record starts at 20 and the value is read from 27.
            int index = 4 + i * 8;
            int bo = HexUtil.byte2IntLR(content[index + 7]);
            //只保留有效范围内的血氧
            if (bo < 70 || bo > 100) {
                continue;
            }
            DayBoEntity boEntity = new DayBoEntity();
            // Only the frame's date and the value are stored; the seconds-of-day field is never
            // read.
            boEntity.setDateStr(date);
            boEntity.setBo(bo);
            last = boEntity;
        }
        // When no record falls in range, nothing is cached or notified.
        if (last == null) {
            return;
        }
        // Overwritten on every call without any time comparison, unlike the heart-rate cache.
        SpUtils.saveJsonData("key_blood_oxygen_today", last);
        BoDataHelper.getInstance().notify(last);
        DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_BO);
    }

    private static void saveSportModeData(byte[] content) {
        List<SportModeEntity> sportModeEntities = DevBaseDataUtils.getSportModeData(content);
        if (sportModeEntities.isEmpty()) {
            return;
        }
        String userId = UserUtils.getUserId();
        for (SportModeEntity sportModeEntity : sportModeEntities) {
            sportModeEntity.setUserId(userId);
            sportModeEntity.setDataId(sportModeEntity.getTime() + "_" + userId);
        }
        SportModeServiceImpl.getInstance().saveOrUpdate(sportModeEntities);
        // Sport-mode records are only upserted; there is no newest-record cache and no observer
        // call beyond the sync notice.
        DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_SPORT_MODE);
    }
}
