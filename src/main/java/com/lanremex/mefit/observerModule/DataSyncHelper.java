/*
 * Process-wide registry of DataSyncListener callbacks. Callers register a listener, and
 * notifySyncSuccess passes an integer data type to every listener in the set. The single instance
 * is created eagerly when the class loads. Registrations therefore last until unRegisterListener
 * removes them.
 */
package com.lanremex.mefit.observerModule;

import java.util.HashSet;

/**
 * 数据同步完成监听
 */
public class DataSyncHelper {


    private static final DataSyncHelper ourInstance = new DataSyncHelper();

    public static DataSyncHelper getInstance() {
        return ourInstance;
    }

    private HashSet<DataSyncListener> dataSyncListenerHashSet = new HashSet<>();

    private DataSyncHelper() {
    }

    /**
     * 注册监听
     */
    public void registerListener(DataSyncListener dataSyncListener) {
        // The HashSet keeps only one entry per equal listener, so registering twice still yields a
        // single callback per notification.
        if (!dataSyncListenerHashSet.contains(dataSyncListener)) {
            dataSyncListenerHashSet.add(dataSyncListener);
        }
    }

    /**
     * 解除注册
     */
    public void unRegisterListener(DataSyncListener dataSyncListener) {
        if (dataSyncListenerHashSet.contains(dataSyncListener)) {
            dataSyncListenerHashSet.remove(dataSyncListener);
        }
    }

    /**
     * 通知
     */
    public void notifySyncSuccess(int dataType) {
        for (DataSyncListener dataSyncListener : dataSyncListenerHashSet) {
            dataSyncListener.onDataSyncSuccess(dataType);
        }
    }


    /*
     * 同步完成的回调的接口
     * */
    public interface DataSyncListener {
        void onDataSyncSuccess(int dataType);
    }

    /**
     * Data-type codes that can be passed to notifySyncSuccess; each is a distinct integer from 1
     * to 9.
     */
    public static final int TYPE_STEP = 1;
    public static final int TYPE_SLEEP = 2;
    public static final int TYPE_HR = 3;
    public static final int TYPE_SPORT = 4;

    public static final int TYPE_BP = 5;
    public static final int TYPE_CLEAR = 6;
    public static final int TYPE_TEMP = 7;
    public static final int TYPE_BO = 8;//血氧

    public static final int TYPE_SPORT_MODE = 9;//运动模式数据
}
