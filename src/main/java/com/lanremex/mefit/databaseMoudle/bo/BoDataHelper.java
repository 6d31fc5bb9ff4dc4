/*
 * Singleton that fans out blood-oxygen measurement results: listeners register, and notify hands
 * the entity to each one. Because a HashSet holds them, registering a listener twice keeps one
 * copy, and the call order is unspecified. Callbacks must not register or unregister during
 * notify, since the set is iterated directly.
 */
package com.lanremex.mefit.databaseMoudle.bo;

import java.util.HashSet;

/**
 * 描述：血氧数据测量结果回调辅助类
 */
public class BoDataHelper {

    private static final BoDataHelper ourInstance = new BoDataHelper();
    private HashSet<BoDataCallback> callbackHashSet = new HashSet<>();
    public interface BoDataCallback {
        void onMeasureResult(DayBoEntity gluData);
    }

    public static BoDataHelper getInstance() {
        return ourInstance;
    }

    private BoDataHelper() {
    }

    public void registerCallback(BoDataCallback boDataCallback) {
        callbackHashSet.add(boDataCallback);
    }

    public void unRegisterCallback(BoDataCallback boDataCallback) {
        callbackHashSet.remove(boDataCallback);
    }

    public void notify(DayBoEntity gluData) {
        for (BoDataCallback callback : callbackHashSet) {
            callback.onMeasureResult(gluData);
        }
    }
}
