/*
 * Stores and reads per-day sleep records through the shared LiteOrm instance from BaseService, as
 * a single eagerly created singleton. A day's record is keyed by its date string and user id. Day
 * lookups compare dates with SQLite's date(), so stored values that carry a time still match their
 * day. getWeekMonthAndYearData builds chart points, one per day for a week or month, or one per
 * month over the last twelve months, and the monthly totals come from a raw SQL sum over the
 * entity's table.
 */
package com.lanremex.mefit.databaseMoudle.sleep;

import android.database.Cursor;
import android.text.TextUtils;

import com.lanremex.mefit.databaseMoudle.abs.BaseService;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.viewModule.history.HistoryDataBean;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepServiceImpl extends BaseService<DaySleepEntity> {
    /**
     * Table name used by the raw SQL in totalYearData, taken as the entity's full class name with
     * each dot replaced by an underscore.
     */
    private final String tabName = DaySleepEntity.class.getName().replaceAll("\\.", "_");
    private static final SleepServiceImpl INSTANCE=new SleepServiceImpl();

    public static SleepServiceImpl getInstance() {
        return INSTANCE;
    }

    private SleepServiceImpl(){
    }

    public void saveDaySleepData(DaySleepEntity daySleepEntity){
        LogUtils.e("保存的睡眠总数据===>" + JsonUtils.toJson(daySleepEntity));
        // Records without a user id or date are dropped, because both are needed to build the data
        // id.
        if (daySleepEntity==null||TextUtils.isEmpty(daySleepEntity.getUserId())||TextUtils.isEmpty(daySleepEntity.getDateStr())){
            return;
        }
        // The id joins date and user, so the same user on the same day always gets the same id.
        daySleepEntity.setDataId(daySleepEntity.getDateStr()+"_"+daySleepEntity.getUserId());
        liteOrm.save(daySleepEntity);
    }

    //查询当天的睡眠总数据
    public DaySleepEntity getDaySleepData(String date){
        // Matches on date only, not on user, and returns the first matching row or null.
        List<DaySleepEntity> daySleepDataList = liteOrm.query(QueryBuilder.create(DaySleepEntity.class).where("date(dateStr)=date(?)",date));
        if (daySleepDataList != null && daySleepDataList.size() >= 1) {
            return daySleepDataList.get(0);
        }
        return null;
    }

    //删除当天的数据
    public void deleteDayData(String date){
        liteOrm.delete(WhereBuilder.create(DaySleepEntity.class)
                .where("date(dateStr) =date(?) ", date));
    }

    @Override
    public DaySleepEntity findFirst(String condition) {
        return null;
    }

    @Override
    public DaySleepEntity findLast() {
        return null;
    }

    @Override
    public DaySleepEntity findToday() {
        String dateStr = DateUtils.YYYY_MM_DD_DATA.format(new Date());
        // Uses exact string equality rather than date(), so it only matches dateStr values stored
        // exactly as yyyy-MM-dd.
        List<DaySleepEntity> daySleepDataList = liteOrm.query(QueryBuilder.create(DaySleepEntity.class).where("dateStr=?", dateStr));
        if (daySleepDataList != null && daySleepDataList.size() >= 1) {
            return daySleepDataList.get(0);
        }
        return null;
    }

    public List<HistoryDataBean> getWeekMonthAndYearData(int showDateType) {
        List<HistoryDataBean> daySleeps = new ArrayList<>();
        // Type 1 gives 7 daily points (offsets -6 to 0), type 2 gives 31 (offsets -30 to 0), and
        // any other value gives 12 monthly points.
        if (showDateType == 1 || showDateType == 2) {//周、月
            int days = -6;
            if (showDateType == 2) {
                days = -30;
            }
            for (int i = days; i <= 0; i++) {
                Date dateOfTomorrow = DateUtils.getTheDayAfterDate(new Date(), i);
                //yyyy-MM-dd
                String parseDate10 = DateUtils.YYYY_MM_DD_DATA.format(dateOfTomorrow);
                //MM-dd
                String parseDate1012 = DateUtils.MM_DD_DATA.format(dateOfTomorrow);

                String totalSleep;

                DaySleepEntity daySiestaEntity = getDaySleepData(parseDate10);
                // Days with no record still get a point with value "0", so the series has no gaps.
                if (daySiestaEntity == null) {
                    totalSleep = "0";
                    daySleeps.add(new HistoryDataBean(parseDate1012, totalSleep));
                } else {
                    totalSleep = daySiestaEntity.getSleepTime() + "";
                    // sleepTime is divided by 60, so a value of 450 becomes "7.5".
                    daySleeps.add(new HistoryDataBean(parseDate1012, (Float.parseFloat(totalSleep) / 60.0) + ""));
                }
            }
        } else {
            for (int i = -11; i <= 0; i++) {//年
                Date dateOfTomorrow = DateUtils.getTheMonthAfterDate(new Date(), i);

                String yearMonth = DateUtils.YYYY_MM_DATA.format(dateOfTomorrow);

                String strData = DateUtils.YYYY_MM_DD_DATA.format(dateOfTomorrow);
                // Any date inside the month works here, because totalYearData compares only year
                // and month.
                String totalSleep = totalYearData(strData);
                HistoryDataBean weekDailyData = new HistoryDataBean(yearMonth, totalSleep);
                daySleeps.add(weekDailyData);
            }
        }
        return daySleeps;
    }

    @Override
    public List<DaySleepEntity> listAllData() {
        return null;
    }

    //查询年
    private String totalYearData(String day) {
        Cursor cursor = null;
        float effectiveTotal = 0;
        String effectiveTotalData = "0";
        if (liteOrm != null && liteOrm.getReadableDatabase() != null) {
            // A value of 65535 in deep, light or awake counts as 0. For example, deep 120, light
            // 65535 and awake 30 give 150.
            String sql = "select ifnull((case when deep=65535 then 0 else deep end)+(case when light=65535 then 0 else light end)+(case when awake=65535 then 0 else awake end),0) as sleep from " +
                    tabName + " where strftime('%Y-%m',dateStr) = strftime('%Y-%m',?)";
            try {
                cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{day});
                if (null != cursor) {
                    while (cursor.moveToNext()) {
                       // Each row's sum is divided by 60 and added to the total, so the example
                       // row above adds 2.5.
                       effectiveTotal+= (float)Float.parseFloat(cursor.getString(cursor.getColumnIndex("sleep")))/60f;
                    }
                    cursor.close();
                    // Set only after the loop finishes, so an exception during the query or a
                    // parse leaves the result at "0".
                    effectiveTotalData= effectiveTotal+"";
                }
            } catch (Exception e) {
            }
        }
        return effectiveTotalData;
    }

}
