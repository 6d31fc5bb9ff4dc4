/*
 * Blood-pressure storage singleton over the DevBloodBean table. It lists records, finds the newest
 * one overall or for a day, deletes by id or by day, and builds chart series. The series come from
 * getWeekMonthAndYearData, which runs the raw max/min aggregate SQL once per day or once per
 * month. findToday and findFirst return null.
 */
package com.lanremex.mefit.databaseMoudle.bp;

import android.database.Cursor;

import com.lanremex.mefit.ble.bean.DevBloodBean;
import com.lanremex.mefit.databaseMoudle.abs.BaseService;
import com.lanremex.mefit.databaseMoudle.hr.MaxAvgMinBean;
import com.lanremex.mefit.viewModule.history.HistoryBpDataBean;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：血压的数据库操作
 */
public class BpServiceImpl extends BaseService<DevBloodBean> {

    private static final BpServiceImpl ourInstance = new BpServiceImpl();
    /**
     * Raw SQL below reads the table named by replacing dots in the class name with underscores.
     * For example, a.b.DevBloodBean becomes a_b_DevBloodBean.
     */
    String tabName = DevBloodBean.class.getName().replaceAll("\\.", "_");

    public static BpServiceImpl getInstance() {

        return ourInstance;
    }

    private BpServiceImpl() {

    }

    public List<DevBloodBean> listAllData() {
        return liteOrm.query(QueryBuilder.create(DevBloodBean.class).appendOrderDescBy("dateStr"));
    }

    /**
     * date(dateStr)=date(?) matches every record on the given calendar day, whatever its time
     * part, newest first by dateTimeStr.
     */
    public List<DevBloodBean> listBpListByDesc(String date) {
        return liteOrm.query(QueryBuilder.create(DevBloodBean.class)
                .where("date(dateStr)=date(?)", date)
                .appendOrderDescBy("dateTimeStr"));
    }

    public DevBloodBean findToday() {
        return null;
    }

    public DevBloodBean findFirst(String date) {
        return null;
    }

    /**
     * Loads every row sorted by dateStr descending and returns the first, or null if the table is
     * empty.
     */
    public DevBloodBean findLast() {
        List<DevBloodBean> list = liteOrm.query(QueryBuilder.create(DevBloodBean.class)
                .appendOrderDescBy("dateStr"));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Same day filter and order as listBpListByDesc, keeping only the newest record, or null.
     */
    public DevBloodBean findLast(String date) {
        List<DevBloodBean> list = liteOrm.query(QueryBuilder.create(DevBloodBean.class)
                .where("date(dateStr)=date(?)", date)
                .appendOrderDescBy("dateTimeStr"));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public void delete(String dataId) {
        liteOrm.delete(WhereBuilder.create(DevBloodBean.class).where("dataId=?", dataId));
    }

    /**
     * Removes every record whose dateStr falls on the given day.
     */
    public void deleteDayData(String data) {
        liteOrm.delete(WhereBuilder.create(DevBloodBean.class).where("date(dateStr) =date(?) ", data));
    }

    /**
     * 获取周、月和年数据
     *
     * @param type 1-最近7天 2-最近31天 其他-最近12个月
     * @return
     */
    public List<HistoryBpDataBean> getWeekMonthAndYearData(int type) {
        // Type 1 loops i from -6 to 0, giving 7 daily points, and type 2 loops from -30 to 0,
        // giving 31 points. Any other value gives 12 monthly points. Entries run oldest to today,
        // each labelled and holding the highest systolic and lowest diastolic values.
        List<HistoryBpDataBean> list = new ArrayList<>();

        if (type == 1 || type == 2) {
            int recentDays = type == 2 ? -30 : -6;
            for (int i = recentDays; i <= 0; i++) {
                Date tempDate = DateUtils.getTheDayAfterDate(new Date(), i);
                String name = DateUtils.MM_DD_DATA.format(tempDate);
                String required = DateUtils.YYYY_MM_DD_DATA.format(tempDate);
                // getMaxHighMinLow always returns a bean, and a day without records yields max 0
                // and min 0 through ifnull.
                MaxAvgMinBean max = getMaxHighMinLow(required);
                if (max == null) {
                    list.add(new HistoryBpDataBean(name, 0, 0));
                } else {
                    //到具体的一天
                    list.add(new HistoryBpDataBean(name, max.getMax(), max.getMin()));
                }
            }
        } else {

            // Runs from 11 months back up to the current month.
            for (int i = -11; i <= 0; i++) {//共12 个月
                Date tempMonth = DateUtils.getTheMonthAfterDate(new Date(), i);
                String name = DateUtils.YYYY_MM_DATA.format(tempMonth);
                // Only the year-month of this date matters, because totalYearData compares with
                // strftime('%Y-%m').
                String month = DateUtils.YYYY_MM_DD_DATA.format(tempMonth); //为了方便查询,随意选择一天即可
                MaxAvgMinBean maxAvgMinBean = totalYearData(month);
                HistoryBpDataBean bean = new HistoryBpDataBean(name, maxAvgMinBean.getMax(), maxAvgMinBean.getMin());
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 获取这一天的最高收缩压和最低舒张压
     *
     * @param date yyyy-MM-dd
     * @return
     */
    public MaxAvgMinBean getMaxHighMinLow(String date) {

        MaxAvgMinBean maxAvgMinBean = new MaxAvgMinBean();

        if (liteOrm != null && liteOrm.getReadableDatabase() != null) {

            // ifnull turns an empty day into 0 instead of NULL, so the Float parse below gets a
            // number.
            String bean = " ifnull(max(bpH),0) as max, ifnull(min(bpL),0) as min  from " + tabName
                    + " where  date(dateStr) =date(?)";
            try {
                Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " + bean, new String[]{date});

                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        // Parsing through Float accepts both "120" and "120.0", and intValue
                        // truncates, so 120.7 becomes 120.
                        maxAvgMinBean.setMax(Float.valueOf(cursor.getString(cursor.getColumnIndex("max"))).intValue());
                        maxAvgMinBean.setMin(Float.valueOf(cursor.getString(cursor.getColumnIndex("min"))).intValue());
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
     * Aggregates the highest bpH and lowest bpL over every record in the calendar month of the
     * given date, giving 0 when the month is empty or the query fails.
     */
    private MaxAvgMinBean totalYearData(String time) {

        MaxAvgMinBean maxAvgMinBean = new MaxAvgMinBean();

        if (liteOrm != null && liteOrm.getReadableDatabase() != null) {

            String bean = "select ifnull(max(bpH),0) as max, ifnull(min(bpL),0) as min  from " + tabName
                    + " where strftime('%Y-%m',dateStr) = strftime('%Y-%m',?)";
            try {
                Cursor cursor = liteOrm.getReadableDatabase().rawQuery(bean, new String[]{time});
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        maxAvgMinBean.setMax(Float.valueOf(cursor.getString(cursor.getColumnIndex("max"))).intValue());
                        maxAvgMinBean.setMin(Float.valueOf(cursor.getString(cursor.getColumnIndex("min"))).intValue());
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
