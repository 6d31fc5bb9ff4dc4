/*
 * Builds a greenDAO session for two entities. It clones each DAO config from the supplied map,
 * gives each clone an identity scope of the requested type, creates the DAOs and registers them by
 * entity class. clear empties both identity scopes.
 */
package com.brirolor.sportmodule.database.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig sportDataBeanDaoConfig;
    private final DaoConfig sportStatisticsBeanDaoConfig;

    private final SportDataBeanDao sportDataBeanDao;
    private final SportStatisticsBeanDao sportStatisticsBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope apart from the shared config; if the map
        // lacks either DAO class, get returns null and the clone call throws.
        sportDataBeanDaoConfig = daoConfigMap.get(SportDataBeanDao.class).clone();
        sportDataBeanDaoConfig.initIdentityScope(type);
        sportStatisticsBeanDaoConfig = daoConfigMap.get(SportStatisticsBeanDao.class).clone();
        sportStatisticsBeanDaoConfig.initIdentityScope(type);
        sportDataBeanDao = new SportDataBeanDao(sportDataBeanDaoConfig, this);
        sportStatisticsBeanDao = new SportStatisticsBeanDao(sportStatisticsBeanDaoConfig, this);
        registerDao(SportDataBean.class, sportDataBeanDao);
        registerDao(SportStatisticsBean.class, sportStatisticsBeanDao);
    }

    /**
     * Drops only cached entity instances; stored rows are untouched.
     */
    public void clear() {
        sportDataBeanDaoConfig.clearIdentityScope();
        sportStatisticsBeanDaoConfig.clearIdentityScope();
    }

    public SportDataBeanDao getSportDataBeanDao() {
        return sportDataBeanDao;
    }

    public SportStatisticsBeanDao getSportStatisticsBeanDao() {
        return sportStatisticsBeanDao;
    }
}
