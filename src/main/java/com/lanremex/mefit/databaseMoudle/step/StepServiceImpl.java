/*
 * Singleton storage and query layer for step data over a LiteOrm taken from DbCfgUtil when the
 * instance is created. Per-slot minute records (DayMinuteStepEntity) and daily totals
 * (DayStepEntity) are saved here. totalDataByMinuteData recomputes a day's totals by summing
 * minute rows with raw SQL. getWeekMonthAndYearData builds chart points from it per day, or per
 * month through totalYearData. Dates are matched with SQLite date() and strftime(), so stored
 * strings are compared by day or by year-month whatever time part they carry.
 */
package com.lanremex.mefit.databaseMoudle.step;

import android.database.Cursor;
import android.text.TextUtils;

import com.lanremex.mefit.databaseMoudle.DbCfgUtil;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.viewModule.history.HistoryDataBean;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepServiceImpl {

    private static final StepServiceImpl INSTANCE = new StepServiceImpl();
    protected LiteOrm liteOrm;
    /**
     * Raw SQL below queries this name, so it must match the table LiteOrm keeps for
     * DayMinuteStepEntity.
     */
    private final String minuteStepTabName = DayMinuteStepEntity.class.getName().replaceAll("\\.","_");

    private StepServiceImpl() {
         // Fetched once, when the singleton is first created; later changes in DbCfgUtil are not
         // picked up.
         liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    }

    public static StepServiceImpl getInstance() {
        return INSTANCE;
    }


    /**
     * 保存分钟步数
     */
    public void saveDayMinuteStep(List<DayMinuteStepEntity> dayMinuteSteps) {
        // A null or empty list is a no-op; otherwise the whole list goes to the ORM in one save
        // call.
        if(dayMinuteSteps == null||dayMinuteSteps.size()<1)return;

            liteOrm.save(dayMinuteSteps);


    }

    /**
     * 保存天步数
     */
    public void saveDayStep(DayStepEntity dayStep) {
        if (dayStep == null||TextUtils.isEmpty(dayStep.getDateStr())) {return;}
            // dataId is the date string, an underscore and the user id; date string D and user 7
            // give "D_7".
            dayStep.setDataId(dayStep.getDateStr()+"_"+dayStep.getUserId());
            LogUtils.e("保存天总数据:" + dayStep.toString());
            liteOrm.save(dayStep);


    }


    /**
     *
     * @return 获取某天的数据
     */
    public DayStepEntity getDayDate(String date) {
        // Matches the same calendar day and skips rows with no dataId; the newest dateStr comes
        // first, and null means no total is stored.
        List<DayStepEntity> dayStepList = liteOrm.query(new QueryBuilder<>(DayStepEntity.class).where(" date(dateStr)=date(?) and dataId is not NULL",date).appendOrderDescBy("dateStr"));
        if (dayStepList != null && dayStepList.size() >= 1) {
            return dayStepList.get(0);
        }
        return null;
    }



    /**
     * 获取周,进度 月,年数据
     */
    public List<HistoryDataBean> getWeekMonthAndYearData(int type) {
        List<HistoryDataBean> charValues = new ArrayList<>();
        // Type 1 gives 7 daily points (offsets -6 to 0), type 2 gives 31 (offsets -30 to 0), and
        // any other value gives 12 monthly points; each series runs oldest first.
        if (type == 1 || type == 2) {
            //周、月(从当前时间开始前7、31天)
            int length = 0;
            if (type == 1) {
                length = -6;
            } else {
                length = -30;
            }
            for (int i = length; i <= 0; i++) {
                Date date = DateUtils.getTheDayAfterDate(new Date(), i);
                String dateStr = DateUtils.MM_DD_DATA.format(date);
                DayStepEntity dayStep = totalDataByMinuteData(DateUtils.YYYY_MM_DD_DATA.format(date));

                // totalDataByMinuteData returns null only when the database is unavailable or
                // fails early; that day is charted as "0".
                if (null == dayStep) {
                    charValues.add(new HistoryDataBean(dateStr, "0"));
                } else {
                    charValues.add(new HistoryDataBean(dateStr, dayStep.getSteps() + ""));
                }

            }
        } else {
            //年(从当前前12月)
            for (int i = -11; i <= 0; i++) {
                // Each point shifts today by i months, and totalYearData then compares only year
                // and month of the formatted date.
                Date date = DateUtils.getTheMonthAfterDate(new Date(), i);
                String dateStr = DateUtils.YYYY_MM_DD_DATA.format(date);
                charValues.add(new HistoryDataBean(dateStr, totalYearData(DateUtils.YYYY_MM_DD_DATA.format(date))));
            }

        }
        return charValues;
    }

    private String totalYearData(String DateStr) {
        int steps = 0;
        if (null != liteOrm && null != liteOrm.getReadableDatabase()) {

            // Sums only positive steps in the month, which leaves out the -1 no-data slots; ifnull
            // turns an empty month into 0.
            String sql = "select ifnull(sum(steps),0) as sum from " + minuteStepTabName + " where  strftime('%Y-%m'," + "time" + ") = strftime('%Y-%m',?) and steps >0 " + " ";

            try {
                Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(DateStr)});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Parsed as a float, then truncated to int, so a sum returned with a
                        // decimal part still converts.
                        steps = (int) Float.parseFloat(cursor.getString(cursor.getColumnIndex("sum")));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                // On error the method returns whatever steps held, which is 0 if no row was read.
                e.printStackTrace();
            }
        }
        return "" + steps;
    }


    /**
     * 查询某天的数据
     */
    public List<DayMinuteStepEntity> queryDayMinuteDataListAsc(String date) {
        List<DayMinuteStepEntity> sleepDataList = new ArrayList<>();
        // Keeps only rows whose steps, distance and calorie are at least zero, ordered by
        // timeOffset ascending so the day reads from its first slot.
        List<DayMinuteStepEntity> dayStepList = liteOrm.query(new QueryBuilder<>(DayMinuteStepEntity.class).where("date(time) =date(?) and steps >=? and  distance >=? and calorie >=? ",date,"0","0","0").appendOrderAscBy("timeOffset"));

        if (dayStepList != null && dayStepList.size() > 0) {

            sleepDataList.addAll(dayStepList);
        }
        return sleepDataList;

    }

    /**
     * Removes minute rows and the daily total for the same calendar day in two separate delete
     * calls.
     */
    public void deleteDayData(String dateStr) {
        liteOrm.delete(WhereBuilder.create(DayMinuteStepEntity.class).where("date(time) =date(?) ", dateStr));
        liteOrm.delete(WhereBuilder.create(DayStepEntity.class).where("date(dateStr) =date(?) ", dateStr));
    }


    /**
     * 查询某天的步数
     */
    public List<DayMinuteStepEntity> queryDayMinuteDataListDesc(String date) {
        List<DayMinuteStepEntity> sleepDataList = new ArrayList<>();

        // Unlike the ascending query, no value filter is applied, so no-data slots are included,
        // latest offset first.
        List<DayMinuteStepEntity> dayStepList = liteOrm.query(new QueryBuilder<>(DayMinuteStepEntity.class).where("date(time) =date(?)",date).appendOrderDescBy("timeOffset"));

        if (dayStepList != null && dayStepList.size() > 0) {

            sleepDataList.addAll(dayStepList);
        }
        return sleepDataList;

    }

    /**
     * 统计某天的总数据
     */
    public DayStepEntity totalDataByMinuteData(String dateString) {
        DayStepEntity dayStepEntity = null;
        try {
            // Returns null only when the ORM or its database is missing.
            if (null == liteOrm){ return null;}
            if (liteOrm.getReadableDatabase() == null){ return null; }
            String sql = " ifnull(sum(steps),0) as steps , ifnull(sum(distance),0) as distance , ifnull(sum(calorie),0) as calorie ,  ifnull(sum(duration),0) as duration  ";

            // The aggregate yields one row even for a day with no data, giving zeros through
            // ifnull; negative values are excluded, so slots of 120, -1 and 80 steps total "200".
            sql = "select " + sql + "  from " + minuteStepTabName + " where date(time) =date(?) and steps>=0 and calorie >=0 and distance>=0 ";

            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(dateString)});

            if (cursor != null) {
                dayStepEntity = new DayStepEntity();

                // The aim comes from the stored day total when it is non-empty, else from the
                // key_step_aim preference, defaulting to "5000".
                DayStepEntity dayStepEntityOld = getDayDate(dateString);
                if (dayStepEntityOld != null && !TextUtils.isEmpty(dayStepEntityOld.getAim()))
                    dayStepEntity.setAim(dayStepEntityOld.getAim());
                else
                    dayStepEntity.setAim((String)SpUtils.getData("key_step_aim", "5000"));
                while (cursor.moveToNext()) {
                    dayStepEntity.setSteps(cursor.getString(cursor.getColumnIndex("steps")));
                    dayStepEntity.setDistance(cursor.getString(cursor.getColumnIndex("distance")));
                    dayStepEntity.setCalorie(cursor.getString(cursor.getColumnIndex("calorie")));
                    dayStepEntity.setDuration(cursor.getString(cursor.getColumnIndex("duration")));

                }
                cursor.close();
            }
            return dayStepEntity;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return dayStepEntity;
    }
}
