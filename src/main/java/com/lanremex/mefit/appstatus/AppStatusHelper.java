/*
 * Singleton that passes foreground/background changes on to registered listeners. Registration
 * ignores duplicates, and this class offers no way to remove a listener.
 */
package com.lanremex.mefit.appstatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用前后台切换的通知：ActivityLifecycleListener 在第一个界面可见/最后一个界面不可见时调用 notifyStatus
 */
public class AppStatusHelper {

    private static AppStatusHelper instance;

    private final List<AppStatusListener> listeners = new ArrayList<>();

    private AppStatusHelper() {
    }

    public static synchronized AppStatusHelper getInstance() {
        if (instance == null) {
            instance = new AppStatusHelper();
        }
        return instance;
    }

    public void registerAppStatusListener(AppStatusListener listener) {
        // contains uses equals, so the same listener object is added at most once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * @param foreground true 回到前台，false 进入后台
     */
    void notifyStatus(boolean foreground) {
        // Iterating over a copy lets a listener register another one during its callback without a
        // ConcurrentModificationException.
        for (AppStatusListener listener : new ArrayList<>(listeners)) {
            listener.onStatusChange(foreground);
        }
    }

    public interface AppStatusListener {
        /**
         * @param status true 前台，false 后台
         */
        void onStatusChange(boolean status);
    }
}
