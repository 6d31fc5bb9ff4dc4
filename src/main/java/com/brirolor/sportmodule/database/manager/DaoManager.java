/*
 * Opens the sport greenDAO database for the current application context and hands out its single
 * DaoSession. getInstance compares the cached instance's context with the one SportConfigure holds
 * now and reopens the database when they differ, so SportConfigure must be initialised before any
 * manager touches the database.
 */
package com.brirolor.sportmodule.database.manager;

import android.content.Context;

import com.brirolor.sportmodule.SportConfigure;
import com.brirolor.sportmodule.database.bean.DaoMaster;
import com.brirolor.sportmodule.database.bean.DaoSession;

/**
 * 运动数据库（greenDAO）的唯一入口，SportConfigure.init 时打开
 */
public class DaoManager {

    private static final String DB_NAME = "sport_module.db";

    private static DaoManager instance;

    private final Context context;
    private final DaoSession daoSession;

    private DaoManager(Context context) {
        this.context = context;
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * SportConfigure 用另一个 Application 重新 init 时，在它的目录里重新打开数据库
     */
    public static synchronized DaoManager getInstance() {
        Context context = SportConfigure.getInstance().getContext();
        // The comparison is by identity, not equals, so only a different context object makes it
        // reopen.
        if (instance == null || instance.context != context) {
            instance = new DaoManager(context);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
