/*
 * Reads and deletes stored DayTempEntity rows through the liteOrm handle inherited from
 * BaseService, and turns them into per-day or per-month min, average and max summaries for history
 * charts. List and lookup methods use the ORM's QueryBuilder and match days with SQLite's date()
 * on the dateStr column. The aggregate methods run raw SQL against a table name built from the
 * entity's class name. getPointData walks back from today, calling getMaxAvgMin once per day or
 * totalData once per month, so each chart point costs one query.
 */
package com.lanremex.mefit.databaseMoudle.temp;

import android.database.Cursor;

import com.lanremex.mefit.databaseMoudle.abs.BaseService;
import com.lanremex.mefit.viewModule.history.HistoryDataBean;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TempServiceImpl extends BaseService<DayTempEntity> {

    private static final TempServiceImpl INSTANCE = new TempServiceImpl();

    private TempServiceImpl() {
    }

    public static TempServiceImpl getInstance() {
        return INSTANCE;
    }


    @Override
    public List<DayTempEntity> listAllData() {
        // Sorts newest first by the dateStr text, so the order is chronological only if dateStr is
        // stored in a sortable form.
        return liteOrm.query(QueryBuilder.create(DayTempEntity.class).appendOrderDescBy("dateStr"));
    }


    public List<DayTempEntity> listTempListByDesc(String dateStr) {
        // SQLite's date() reduces both sides to a calendar day, so every row from that day matches
        // whatever its time of day; rows come back latest time first.
        return liteOrm.query(QueryBuilder.create(DayTempEntity.class).where("date(dateStr)=date(?)", dateStr).appendOrderDescBy("time"));
    }


    @Override
    public DayTempEntity findFirst(String dateStr) {
        return null;
    }

    @Override
    public DayTempEntity findLast() {
        // Returns the row with the greatest dateStr, or null when the table is empty or the query
        // gives null.
        List<DayTempEntity> list = liteOrm.query(QueryBuilder.create(DayTempEntity.class).appendOrderDescBy("dateStr"));
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public DayTempEntity findLast(String dateStr) {
        // Uses the same day match as listTempListByDesc, so the first element is that day's entry
        // with the latest time; returns null if the day has none.
        List<DayTempEntity> list = liteOrm.query(QueryBuilder.create(DayTempEntity.class).where("date(dateStr)=date(?)", dateStr).appendOrderDescBy("time"));
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public DayTempEntity findToday() {
        return null;
    }

    public void delete(String dateId) {
        // Removes every row whose dataId column equals the argument; no match deletes nothing.
        liteOrm.delete(WhereBuilder.create(DayTempEntity.class).where("dataId=?", dateId));
    }


    /**
     * Table name for the raw queries below, built from the fully qualified class name with dots
     * turned into underscores, e.g. com_lanremex_mefit_databaseMoudle_temp_DayTempEntity.
     */
    private final String tabName = DayTempEntity.class.getName().replaceAll("\\.", "_");

    /**
     * Summarises one day's count values. The returned bean is never null: it stays as freshly
     * constructed when the database is unavailable, the cursor is null or reading fails.
     */
    public MaxAvgMinTempBean getMaxAvgMin(String datestr) {
        MaxAvgMinTempBean dayCountBean = new MaxAvgMinTempBean();
        if (null == liteOrm || null == liteOrm.getReadableDatabase())
            return dayCountBean;
        // An aggregate without GROUP BY returns one row even for a day with no entries; ifnull
        // turns its null results into 0, so Float.valueOf below parses "0" instead of getting
        // null.
        String selectsql = " ifnull(min(count),0) as min , ifnull(avg(count),0) as avg, ifnull(max(count),0) as max  from "
                + tabName + " where  date(dateStr) =date(?)";
        Cursor cursor;
        try {
            // The select keyword is added here because selectsql starts with the column list.
            cursor = liteOrm.getReadableDatabase().rawQuery("select " + selectsql, new String[]{datestr});
            if (null == cursor)
                return dayCountBean;

            // The aggregate yields exactly one row, so a single moveToNext reaches it.
            if (cursor.moveToNext()) {
                dayCountBean.setMax(Float.valueOf(cursor.getString(cursor.getColumnIndex("max"))));
                dayCountBean.setAvg(Float.valueOf(cursor.getString(cursor.getColumnIndex("avg"))));
                dayCountBean.setMin(Float.valueOf(cursor.getString(cursor.getColumnIndex("min"))));
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayCountBean;
    }


    /**
     * Builds chart points that end today: type 1 gives 7 daily points (offsets -6 to 0), type 2
     * gives 31 (offsets -30 to 0), and any other value gives 12 monthly points. Each point pairs a
     * date label with the string form of the average.
     */
    public List<HistoryDataBean> getPointData(int type) {
        List<HistoryDataBean> dataBeanList = new ArrayList<>();
        // 1 = week, 2 = month, anything else = year
        if (type == 1 || type == 2) {
            int day = -6;   //默认7天
            if (type == 2) {
                day = -30;
            }
            for (int i = day; i <= 0; i++) {
                Date date = DateUtils.getTheDayAfterDate(new Date(), i);
                String formatDate = DateUtils.MM_DD_DATA.format(date);
                // The label shows only month and day, but the query gets the full year-month-day
                // so that date(?) in getMaxAvgMin can match it.
                MaxAvgMinTempBean maxAvgMinTempBean = getMaxAvgMin(DateUtils.YYYY_MM_DD_DATA.format(date));

                if (maxAvgMinTempBean == null) {
                    dataBeanList.add(new HistoryDataBean(formatDate, 0 + ""));
                } else {
                    dataBeanList.add(new HistoryDataBean(formatDate, maxAvgMinTempBean.getAvg() + ""));
                }
            }
        } else {
            for (int i = -11; i <= 0; i++) {
                Date date = DateUtils.getTheMonthAfterDate(new Date(), i);
                String formatDate = DateUtils.YYYY_MM_DATA.format(date);
                // Any day of the target month works here because totalData compares only year and
                // month.
                MaxAvgMinTempBean maxAvgMinTempBean = totalData(DateUtils.YYYY_MM_DD_DATA.format(date));

                dataBeanList.add(new HistoryDataBean(formatDate, maxAvgMinTempBean.getAvg() + ""));
            }
        }
        return dataBeanList;
    }


    private MaxAvgMinTempBean totalData(String dateTime) {
        MaxAvgMinTempBean dayCountBean = new MaxAvgMinTempBean();
        if (null == liteOrm || null == liteOrm.getReadableDatabase()) {
            return dayCountBean;
        }
        // strftime('%Y-%m', ...) keeps only the year and month on both sides, so all rows of that
        // month fold into one min, max and avg, each defaulting to 0 when the month is empty.
        String selectSQl = "select ifnull(max(count),0) as max, ifnull(min(count),0) as min, ifnull(avg(count),0) as avg  from " + tabName + " where strftime('%Y-%m',dateStr) = strftime('%Y-%m',?)";
        Cursor cursor = null;
        try {
            cursor = liteOrm.getReadableDatabase().rawQuery(selectSQl, new String[]{dateTime});
            if (null == cursor)
                return dayCountBean;
            if (cursor.moveToNext()) {
                dayCountBean.setMax(Float.valueOf(cursor.getString(cursor.getColumnIndex("max"))));
                dayCountBean.setAvg(Float.valueOf(cursor.getString(cursor.getColumnIndex("avg"))));
                dayCountBean.setMin(Float.valueOf(cursor.getString(cursor.getColumnIndex("min"))));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayCountBean;
    }
}
