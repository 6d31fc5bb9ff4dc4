/*
 * Reads and writes the per-workout rows through greenDAO, fetching the DAO from DaoManager on
 * every call so it follows whichever database the current context opened. Writes use
 * insertOrReplace, so a bean whose key already exists overwrites that row instead of adding one.
 */
package com.brirolor.sportmodule.database.manager;

import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.database.bean.SportDataBeanDao;

import java.util.List;

/**
 * 每次运动的记录（SPORT_DATA_BEAN 表）
 */
public class SportDataManager {

    private SportDataBeanDao getDao() {
        return DaoManager.getInstance().getDaoSession().getSportDataBeanDao();
    }

    /**
     * 保存或更新一次运动，返回记录 id
     */
    public long saveOrUpdate(SportDataBean bean) {
        return getDao().insertOrReplace(bean);
    }

    public SportDataBean query(long id) {
        // greenDAO load returns null when no row has this id.
        return getDao().load(id);
    }

    public void deleteByKey(long id) {
        getDao().deleteByKey(id);
    }

    /**
     * 所有运动记录，包括未结束（可恢复）的
     */
    public List<SportDataBean> queryAll() {
        // Newest first by start time, with unfinished sessions mixed in.
        return getDao().queryBuilder()
                .orderDesc(SportDataBeanDao.Properties.StartTime)
                .list();
    }

    /**
     * 所有已结束的运动，最新的在前
     */
    public List<SportDataBean> queryAllEnd() {
        return getDao().queryBuilder()
                .where(SportDataBeanDao.Properties.IsEnd.eq(true))
                .orderDesc(SportDataBeanDao.Properties.StartTime)
                .list();
    }

    /**
     * 某种运动方式已结束的运动，最新的在前
     */
    public List<SportDataBean> queryAllByMode(int sportMode) {
        return getDao().queryBuilder()
                .where(SportDataBeanDao.Properties.IsEnd.eq(true),
                        SportDataBeanDao.Properties.SportMode.eq(sportMode))
                .orderDesc(SportDataBeanDao.Properties.StartTime)
                .list();
    }

    /**
     * 某天（yyyy-MM-dd）或某月（yyyy-MM）已结束的运动
     */
    public List<SportDataBean> queryByDate(String date) {
        // Prefix match on the stored date text, so a month string matches every day under it.
        // Unlike the other queries, results come oldest first, which suits day or month listings
        // in time order.
        return getDao().queryBuilder()
                .where(SportDataBeanDao.Properties.IsEnd.eq(true),
                        SportDataBeanDao.Properties.Date.like(date + "%"))
                .orderAsc(SportDataBeanDao.Properties.StartTime)
                .list();
    }
}
