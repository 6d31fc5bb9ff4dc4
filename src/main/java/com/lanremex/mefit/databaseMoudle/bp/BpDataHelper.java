/*
 * Singleton that fans out blood-pressure results as DevBloodBean to each registered listener. The
 * HashSet keeps one copy of each listener and calls them in unspecified order. Listeners must not
 * change the set from inside onMeasureResult, because notify iterates it directly.
 */
package com.lanremex.mefit.databaseMoudle.bp;

import com.lanremex.mefit.ble.bean.DevBloodBean;

import java.util.HashSet;

public class BpDataHelper {

    private static final BpDataHelper ourInstance = new BpDataHelper();
    private HashSet<BpDataCallback> callbackHashSet = new HashSet<>();

    public interface BpDataCallback {
        void onMeasureResult(DevBloodBean gluData);
    }

    public static BpDataHelper getInstance() {
        return ourInstance;
    }

    private BpDataHelper() {

    }

    /**
     * The contains check keeps the set unchanged on a repeat registration.
     */
    public void registerCallback(BpDataCallback bpDataCallback) {
        if (!callbackHashSet.contains(bpDataCallback)) {
            callbackHashSet.add(bpDataCallback);
        }
    }

    public void unRegisterCallback(BpDataCallback bpDataCallback) {
        if (callbackHashSet.contains(bpDataCallback)) {
            callbackHashSet.remove(bpDataCallback);
        }
    }

    /**
     * Runs synchronously on the caller's thread and does nothing if no listener is registered.
     */
    public void notify(DevBloodBean gluData) {
        for (BpDataCallback callback : callbackHashSet) {
            callback.onMeasureResult(gluData);
        }
    }
}
