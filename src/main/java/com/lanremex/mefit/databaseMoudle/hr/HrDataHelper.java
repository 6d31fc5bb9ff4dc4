/*
 * Holds a single registry of HrDataCallback listeners; components register and unregister
 * themselves, and notify hands a DayHrEntity measurement to each registered callback.
 */
package com.lanremex.mefit.databaseMoudle.hr;

import java.util.HashSet;

public class HrDataHelper {

    private HrDataHelper(){
    }
    private static final HrDataHelper ourInstance = new HrDataHelper();
    /**
     * Keeps strong references, so a callback stays reachable until it is unregistered.
     */
    private HashSet<HrDataCallback> callbackHashSet = new HashSet<>();

    public static HrDataHelper getInstance() {
        return ourInstance;
    }

    public void registerCallback(HrDataCallback callback){
        // The set holds each callback at most once, so it is notified once per notify call.
        if (!callbackHashSet.contains(callback)){
            callbackHashSet.add(callback);
        }

    }

    public void unRegisterCallback(HrDataCallback callback){
        if (callbackHashSet.contains(callback)){
            callbackHashSet.remove(callback);
        }
    }

    public void notify(DayHrEntity dayHrEntity){
        // Calls follow HashSet iteration order, not registration order.
        for (HrDataCallback callback : callbackHashSet){
            callback.onMeasureResult(dayHrEntity);
        }
    }

    public interface HrDataCallback{
        void	onMeasureResult(DayHrEntity dayHrEntity);
    }
}
