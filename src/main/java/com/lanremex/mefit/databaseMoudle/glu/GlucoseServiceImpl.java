/*
 * Reads and deletes glucose records for the Android app through the liteOrm instance inherited
 * from BaseService, using QueryBuilder and WhereBuilder for lists and deletes, and raw SQL against
 * tabName for averages. Day queries compare date(dateStr) with date(?), so any time of day matches
 * the given calendar day, and range queries use between, which includes both ends. Lists come back
 * newest first by timeSeconds. The average helpers return a MaxAvgMinBean whose avg keeps its
 * default when the database is unavailable or the query throws. A shared instance is reached
 * through getInstance.
 */
package com.lanremex.mefit.databaseMoudle.glu;

import android.database.Cursor;

import com.lanremex.mefit.databaseMoudle.abs.BaseService;
import com.lanremex.mefit.databaseMoudle.hr.MaxAvgMinBean;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.List;

public class GlucoseServiceImpl extends BaseService<com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity> {

    private final String tabName;

    public GlucoseServiceImpl() {
        super();
        // The raw SQL addresses the table by this name, so it must match the table liteOrm
        // created, e.g. com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity becomes
        // com_lanremex_mefit_databaseMoudle_glu_GlucoseEntity; the dot is escaped because an
        // unescaped '.' in the regex would replace every character.
        this.tabName = GlucoseEntity.class.getName().replaceAll("\\.", "_");
    }

    /**
     * Built eagerly when the class is first loaded; the constructor stays public, so separate
     * instances can still be created.
     */
    private static final GlucoseServiceImpl INSTANCE = new GlucoseServiceImpl();

    public static GlucoseServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public List<com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity> listAllData() {
        // Sorts by the text of dateStr, so with yyyy-MM-dd style values the newest dates come
        // first.
        return (List<com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity>) liteOrm.query(QueryBuilder.create(GlucoseEntity.class)
                .appendOrderDescBy("dateStr"));
    }

    /**
     * 获取某一天的所有血糖
     *
     * @param date 2019-02-02
     * @return glucoseList
     */
    public List<com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity> listGluListByDesc(String date, int glucoseUnit, String userId) {
        // The glucoseUnit argument is bound to the status column, and date() reduces both sides to
        // the day, e.g. '2019-02-02 08:30:00' and '2019-02-02' both give '2019-02-02'.
        return (List<com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity>) liteOrm.query(QueryBuilder.create(com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity.class).where("date(dateStr)=date(?) and status=? and userId=?",
                date, glucoseUnit, userId)
                .appendOrderDescBy("timeSeconds"));
    }

    public List<com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity> listGluListByDesc(String date, String userId) {
        return (List<com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity>) liteOrm.query(QueryBuilder.create(com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity.class).where("date(dateStr)=date(?) and userId=?",
                date, userId)
                .appendOrderDescBy("timeSeconds"));
    }


    /**
     * Between is inclusive, so 2019-02-01 to 2019-02-07 covers seven days; if beginDate is after
     * endDate no rows match.
     */
    public List<com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity> listGluListBetween(String beginDate, String endDate, int glucoseUnit, String userId) {
        return (List<com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity>) liteOrm.query(QueryBuilder.create(com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity.class)
                .where("date(dateStr) between date(?) and date(?) and status = ? and userId = ?", beginDate, endDate, glucoseUnit, userId)
                .appendOrderDescBy("timeSeconds"));
    }

    public List<com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity> listGluListBetween(String beginDate, String endDate, String userId) {
        return (List<com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity>) liteOrm.query(QueryBuilder.create(com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity.class)
                .where("date(dateStr) between date(?) and date(?) and userId = ?", beginDate, endDate, userId)
                .appendOrderDescBy("timeSeconds"));
    }

    public MaxAvgMinBean getGluDayAvg(String date, int status, String userId) {
        MaxAvgMinBean maxAvgMinBean = new MaxAvgMinBean();
        if (liteOrm != null && liteOrm.getReadableDatabase() != null) {
            // ifnull turns the NULL average of an empty match into 0. status is pasted in as an
            // int literal while date and userId are bound; the leading "select" is added at the
            // rawQuery call.
            String selesql = " ifnull(avg(gluValues),0) as avg from " + tabName + " where  date(dateStr) =date(?) and status=" + status + " and userId=?";
            try {
                Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + selesql, new String[]{date, userId});
                if (cursor != null) {
                    // An aggregate without GROUP BY yields exactly one row, so this loop body runs
                    // once.
                    while (cursor.moveToNext()) {
                        String avg = cursor.getString(cursor.getColumnIndex("avg"));
                        // The average is read as text, parsed as a float and truncated toward
                        // zero, e.g. "5.75" becomes 5.
                        maxAvgMinBean.setAvg((int) Float.valueOf(avg).floatValue());
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                // Any failure, such as an unparsable value, leaves avg at its default.
                e.printStackTrace();
            }
        }
        return maxAvgMinBean;
    }


    private MaxAvgMinBean weekData(int status, String userId, String startTime, String endTime) {
        MaxAvgMinBean maxAvgMinBean = new MaxAvgMinBean();
        if (liteOrm != null && liteOrm.getReadableDatabase() != null) {
            // Unlike the day query, dateStr is compared as raw text here; if it holds date and
            // time, an endTime of "2019-02-07" excludes "2019-02-07 08:00:00", which sorts after
            // it.
            String selesql = "select ifnull(avg(gluValues),0) as avg  " +
                    " from " + tabName + " where " +
                    "dateStr between ? and ?" +
                    " and status=" + status + " and userId=?";
            try {
                Cursor cursor = liteOrm.getReadableDatabase().rawQuery(selesql, new String[]{startTime, endTime, userId});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String avg = cursor.getString(cursor.getColumnIndex("avg"));
                        maxAvgMinBean.setAvg((int) Float.valueOf(avg).floatValue());
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxAvgMinBean;
    }

    private MaxAvgMinBean monthData(String date) {
        MaxAvgMinBean maxAvgMinBean = new MaxAvgMinBean();
        if (liteOrm != null && liteOrm.getReadableDatabase() != null) {
            // Matches every row in the same year and month, e.g. '2019-02-15' and '2019-02-02'
            // both give '2019-02', with no status or user filter; it averages the count column.
            String selesql = "select ifnull(avg(count),0) as avg " +
                    " from " + tabName + " where " +
                    "strftime('%Y-%m',dateStr) = strftime('%Y-%m',?)";
            try {
                Cursor cursor = liteOrm.getReadableDatabase().rawQuery(selesql, new String[]{date});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String avg = cursor.getString(cursor.getColumnIndex("avg"));
                        maxAvgMinBean.setAvg((int) Float.valueOf(avg).floatValue());
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxAvgMinBean;
    }

    private MaxAvgMinBean yearData(String date) {
        MaxAvgMinBean maxAvgMinBean = new MaxAvgMinBean();
        if (liteOrm != null && liteOrm.getReadableDatabase() != null) {
            // Same as the monthly query but keyed on the year alone, e.g. '2019'.
            String selesql = "select ifnull(avg(count),0) as avg " +
                    " from " + tabName + " where " +
                    "strftime('%Y',dateStr) = strftime('%Y',?)";
            try {
                Cursor cursor = liteOrm.getReadableDatabase().rawQuery(selesql, new String[]{date});
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String avg = cursor.getString(cursor.getColumnIndex("avg"));
                        maxAvgMinBean.setAvg((int) Float.valueOf(avg).floatValue());
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxAvgMinBean;
    }

    /**
     * 根据日期删除数据
     *
     * @param dateStr 2019-02-02
     */
    public void deleteDayData(String dateStr) {
        // Removes all rows of that day for every user and status, since no other condition is
        // applied.
        liteOrm.delete(WhereBuilder.create(GlucoseEntity.class).where(
                "date(dateStr) =date(?) ", dateStr));
    }

    public void deleteItemData(long id) {
        liteOrm.delete(new GlucoseEntity(id));
    }

    /**
     * findFirst, findToday and findLast always return null here, so callers must handle a null
     * result.
     */
    @Override
    public GlucoseEntity findFirst(String dataStr) {
        return null;
    }

    @Override
    public GlucoseEntity findToday() {
        return null;
    }

    @Override
    public GlucoseEntity findLast() {
        return null;
    }

}
