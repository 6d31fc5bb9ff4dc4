/*
 * Saves and loads statistics rows through greenDAO, fetching the DAO from DaoManager on every
 * call. A single row is kept only while callers reuse the same key, since insertOrReplace
 * overwrites by key.
 */
package com.brirolor.sportmodule.database.manager;

import com.brirolor.sportmodule.database.bean.SportStatisticsBean;
import com.brirolor.sportmodule.database.bean.SportStatisticsBeanDao;

import java.util.List;

/**
 * 运动统计和最好成绩（SPORT_STATISTICS_BEAN 表，只保存一行）
 */
public class SportStatisticsManager {

    private SportStatisticsBeanDao getDao() {
        return DaoManager.getInstance().getDaoSession().getSportStatisticsBeanDao();
    }

    public long saveOrUpdate(SportStatisticsBean bean) {
        return getDao().insertOrReplace(bean);
    }

    public List<SportStatisticsBean> queryAll() {
        // Every row in the table, or an empty list when there are none.
        return getDao().loadAll();
    }
}
