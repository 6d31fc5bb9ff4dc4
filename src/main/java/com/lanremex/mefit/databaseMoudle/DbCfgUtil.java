/*
 * Holds the application's single LiteOrm database handle. init builds a config for a database
 * named appDB at schema version 8 with no upgrade listener. It opens the LiteOrm single instance
 * and then checks or creates one table per entity class. getLiteOrm returns null until init has
 * run, so init has to run before any caller uses the handle, including BaseService subclasses that
 * read it when they are constructed.
 */
package com.lanremex.mefit.databaseMoudle;

import android.content.Context;

import com.lanremex.mefit.ble.bean.DevBloodBean;
import com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity;
import com.lanremex.mefit.databaseMoudle.hr.DayHrEntity;
import com.lanremex.mefit.databaseMoudle.sleep.DaySleepEntity;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeEntity;
import com.lanremex.mefit.databaseMoudle.step.DayMinuteStepEntity;
import com.lanremex.mefit.databaseMoudle.step.DayStepEntity;
import com.lanremex.mefit.databaseMoudle.temp.DayTempEntity;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;

public class DbCfgUtil {
    private static final DbCfgUtil dbCfgUtil = new DbCfgUtil();

    private DbCfgUtil() {

    }

    public static DbCfgUtil getDbCfgUtil() {

        return dbCfgUtil;
    }


    /**
     * Stays null until init assigns it.
     */
    private LiteOrm liteOrm = null;

    public void init(Context context) {
        DataBaseConfig config = new DataBaseConfig(context);
        config.dbName = "appDB";
        config.debugged = false;
        config.dbVersion = 8;
        config.onUpdateListener = null;
        liteOrm = LiteOrm.newSingleInstance(config);
        // Tables are created up front, so later queries find them in place, including the raw SQL
        // in BpServiceImpl that names the DevBloodBean table directly.
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), DayMinuteStepEntity.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), DayStepEntity.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), DaySleepEntity.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), DayHrEntity.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), DevBloodBean.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), DayTempEntity.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), SportModeEntity.class);
        liteOrm.getTableManager().checkOrCreateTable(liteOrm.getReadableDatabase(), GlucoseEntity.class);
    }

    public LiteOrm getLiteOrm() {
        return liteOrm;
    }

}
