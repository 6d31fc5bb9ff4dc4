/*
 * Eagerly built singleton that holds one shared SportDataManager and one SportStatisticsManager,
 * so every caller gets the same objects. The managers keep no state and reach the database through
 * DaoManager on each call.
 */
package com.brirolor.sportmodule.database.manager;

/**
 * 运动数据库各表管理类的工厂
 */
public class SportDataManagerFactory {

    private static final SportDataManagerFactory instance = new SportDataManagerFactory();

    private final SportDataManager sportDataManager = new SportDataManager();
    private final SportStatisticsManager sportStatisticsManager = new SportStatisticsManager();

    private SportDataManagerFactory() {
    }

    public static SportDataManagerFactory getInstance() {
        return instance;
    }

    public SportDataManager getSportDataManager() {
        return sportDataManager;
    }

    public SportStatisticsManager getSportStatisticsManager() {
        return sportStatisticsManager;
    }
}
