/*
 * Keeps one process-wide set of TempDataCallback listeners and passes every DayTempEntity given to
 * notify to each listener registered at that moment, in HashSet order. Registering an equal
 * callback twice keeps only one entry.
 */
package com.lanremex.mefit.databaseMoudle.temp;

import java.util.HashSet;

public class TempDataHelper {
    private static final TempDataHelper ourInstance = new TempDataHelper();

    public static TempDataHelper getInstance() {
        return ourInstance;
    }

    private TempDataHelper() {
    }

    private HashSet<TempDataCallback> callbackHashSet = new HashSet<>();

    public void registerCallback(TempDataCallback callback) {
        callbackHashSet.add(callback);
    }

    public void unRegisterCallback(TempDataCallback callback) {
        callbackHashSet.remove(callback);
    }

    public void notify(DayTempEntity dayTempEntity) {
        // Listeners run synchronously, one after another, on whichever thread calls notify.
        for (TempDataCallback tempDataCallback : callbackHashSet) {
            tempDataCallback.onMeasureResult(dayTempEntity);
        }
    }


    public interface TempDataCallback {
        void onMeasureResult(DayTempEntity dayTempEntity);
    }


}
