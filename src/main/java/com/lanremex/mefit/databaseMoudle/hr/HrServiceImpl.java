/*
 * Stores heart-rate rows (DayHrEntity) through the inherited liteOrm and turns them into
 * max/min/average chart points. Day lookups compare SQLite date(dateStr) with date(?), so any time
 * part of the stored dateStr is ignored. getPointData walks back from today over days or months
 * and calls getMaxAvgMin or totalData once per step. Those two run raw SQL against the table named
 * by tabName and fall back to zero when no rows match.
 */
package com.lanremex.mefit.databaseMoudle.hr;

import android.database.Cursor;

import com.lanremex.mefit.databaseMoudle.abs.BaseService;
import com.lanremex.mefit.viewModule.history.HistoryHrDataBean;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HrServiceImpl extends BaseService<DayHrEntity> {



    private final String tabName;


    private HrServiceImpl() {
        super();
        // Derives the table name used by the raw SQL below by replacing every dot in the entity's
        // full class name with an underscore, so a.b.DayHrEntity becomes a_b_DayHrEntity.
        tabName = DayHrEntity.class.getName().replaceAll("\\.", "_");
    }

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final HrServiceImpl INSTANCE = new HrServiceImpl();

    public static HrServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public List<DayHrEntity> listAllData() {
        // Sorts newest dateStr first; rows sharing a dateStr have no defined order.
        return (List<DayHrEntity>) liteOrm.query(QueryBuilder.create(DayHrEntity.class)
                .appendOrderDescBy("dateStr"));
    }

    /**
     * 获取某一天的所有心率
     *
     * @param dateStr 2019-02-02
     * @return hrList
     */
    public List<DayHrEntity> listHrListByDesc(String dateStr) {
        // date() on both sides lets a stored "2019-02-02 08:30" match the argument "2019-02-02";
        // rows come back latest time first.
        return (List<DayHrEntity>) liteOrm.query(QueryBuilder.create(DayHrEntity.class).where("date(dateStr)=date(?)",
                dateStr)
                .appendOrderDescBy("time"));

    }

    /**
     * 根据日期删除数据
     *
     * @param dateStr 2019-02-02
     */
    public void deleteDayData(String dateStr) {
        // Removes every row of that calendar day, using the same date() matching as
        // listHrListByDesc.
        liteOrm.delete(WhereBuilder.create(DayHrEntity.class).where(
                "date(dateStr) =date(?) ", dateStr));
    }

    @Override
    public DayHrEntity findFirst(String dataStr) {
        // Always returns null without querying.
        return null;
    }

    @Override
    public DayHrEntity findToday() {
        return null;
    }

    @Override
    public DayHrEntity findLast() {
        // Loads the whole table sorted by dateStr, then time, both descending, and keeps only the
        // first row; returns null when the table is empty.
        List<DayHrEntity> hrEntities = liteOrm.query(QueryBuilder.create(DayHrEntity.class)
                .appendOrderDescBy("dateStr")
                .appendOrderDescBy("time"));
        if (hrEntities != null && hrEntities.size() > 0) {
            return hrEntities.get(0);
        } else {
            return null;
        }
    }

    public DayHrEntity findLast(String dateStr) {
        // Same as findLast() but limited to one calendar day, so it returns that day's latest
        // reading or null.
        List<DayHrEntity> hrEntities = liteOrm.query(QueryBuilder.create(DayHrEntity.class)
                .where("date(dateStr)=date(?)", dateStr)
                .appendOrderDescBy("time"));
        if (hrEntities != null && hrEntities.size() > 0) {
            return hrEntities.get(0);
        } else {
            return null;
        }
    }

    public void delete(String dataId) {
        // Deletes only rows whose dataId equals the argument.
        liteOrm.delete(WhereBuilder.create(DayHrEntity.class).where(
                "dataId=?", dataId));
    }


    public MaxAvgMinBean getMaxAvgMin(String date) {
        MaxAvgMinBean maxAvgMinBean = new MaxAvgMinBean();
        if (liteOrm != null && liteOrm.getReadableDatabase() != null) {
            // ifnull turns the NULL aggregates of an empty day into 0, so Float.valueOf below gets
            // "0" instead of null; "select " is prefixed at the rawQuery call.
            String selesql = " ifnull(min(count),0) as min ," +
                    " ifnull(avg(count),0) as avg," +
                    " ifnull(max(count),0) as max " +
                    " from " + tabName + " where  date(dateStr) =date(?)";
            try {
                Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + selesql, new String[]{date});
                if (cursor != null) {
                    // An aggregate query without GROUP BY yields exactly one row, so this loop
                    // runs once.
                    while (cursor.moveToNext()) {
                        String max = cursor.getString(cursor.getColumnIndex("max"));
                        String avg = cursor.getString(cursor.getColumnIndex("avg"));
                        String min = cursor.getString(cursor.getColumnIndex("min"));
                        // SQLite avg can be fractional, e.g. "72.6", which the int cast truncates
                        // to 72.
                        maxAvgMinBean.setMax((int) Float.valueOf(max).floatValue());
                        maxAvgMinBean.setAvg((int) Float.valueOf(avg).floatValue());
                        maxAvgMinBean.setMin((int) Float.valueOf(min).floatValue());
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                // On failure the bean is returned as constructed, without these setters applied.
                e.printStackTrace();
            }
        }
        return maxAvgMinBean;
    }

    public List<HistoryHrDataBean> getPointData(int type) {
        List<HistoryHrDataBean> mPointData = new ArrayList<>();
        // Type 1 gives 7 points (offsets -6..0), type 2 gives 31 (-30..0); any other value yields
        // 12 monthly points.
        if (type == 1 || type == 2) {
            int day = type == 1 ? -6 : -30;
            for (int i = day; i <= 0; i++) {
                Date date = DateUtils.getTheDayAfterDate(new Date(), i);
                // The MM_DD string is only the chart label; the YYYY_MM_DD string is what the
                // query matches.
                String monthDate = DateUtils.MM_DD_DATA.format(date);
                String formatToDay = DateUtils.YYYY_MM_DD_DATA.format(date);
                MaxAvgMinBean maxAvgMin = getMaxAvgMin(formatToDay);
                // getMaxAvgMin never returns null, so the else branch is the one taken; note the
                // constructor order max, min, avg.
                if (maxAvgMin == null) {
                    mPointData.add(new HistoryHrDataBean(monthDate, 0, 0, 0));
                } else {
                    mPointData.add(new HistoryHrDataBean(monthDate, maxAvgMin.getMax(), maxAvgMin.getMin(), maxAvgMin.getAvg()));
                }
            }
        } else {
            // Offsets -11..0 cover the current month and the eleven before it.
            for (int monthPostion = -11; monthPostion <= 0; monthPostion++) {
                Date month = DateUtils.getTheMonthAfterDate(new Date(), monthPostion);
                String monthString = DateUtils.YYYY_MM_DATA.format(month);
                // A full date is passed, but totalData compares only year and month.
                MaxAvgMinBean maxAvgMin = totalData(DateUtils.YYYY_MM_DD_DATA.format(month));
                mPointData.add(new HistoryHrDataBean(monthString, maxAvgMin.getMax(), maxAvgMin.getMin(), maxAvgMin.getAvg()));
            }
        }
        return mPointData;
    }

    private MaxAvgMinBean totalData(String date) {
        MaxAvgMinBean maxAvgMinBean = new MaxAvgMinBean();
        if (liteOrm != null && liteOrm.getReadableDatabase() != null) {
            String selesql = "select ifnull(max(count),0) as max," +
                    " ifnull(min(count),0) as min, ifnull(avg(count),0) as avg " +
                    " from " + tabName + " where " +
                    "strftime('%Y-%m',dateStr) = strftime('%Y-%m',?)";
            try {
                Cursor cursor = liteOrm.getReadableDatabase().rawQuery(selesql, new String[]{date});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String max = cursor.getString(cursor.getColumnIndex("max"));
                        String avg = cursor.getString(cursor.getColumnIndex("avg"));
                        String min = cursor.getString(cursor.getColumnIndex("min"));
                        maxAvgMinBean.setMax((int) Float.valueOf(max).floatValue());
                        maxAvgMinBean.setAvg((int) Float.valueOf(avg).floatValue());
                        // Same truncation as in getMaxAvgMin, e.g. a monthly average of 68.9
                        // becomes 68.
                        maxAvgMinBean.setMin((int) Float.valueOf(min).floatValue());
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxAvgMinBean;
    }

}
