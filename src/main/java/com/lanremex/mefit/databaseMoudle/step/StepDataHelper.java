/*
 * Singleton broadcaster for step data: listeners register a StepDataCallback, and the notify
 * methods call every registered listener in turn. The day total is passed to listeners directly,
 * while the 15-minute signal carries no data.
 */
package com.lanremex.mefit.databaseMoudle.step;

import java.util.HashSet;

public class StepDataHelper {

    public interface StepDataCallback {
        void onCurrentTotalData(DayStepEntity dayStepEntity);

        void onGet15MinuteDataList();
    }

    /**
     * Being a HashSet, it calls listeners in no fixed order and tells them apart by equals and
     * hashCode.
     */
    private HashSet<StepDataCallback> stepDataCallbacks;

    private static final StepDataHelper ourInstance = new StepDataHelper();

    public static StepDataHelper getInstance() {
        return ourInstance;
    }

    private StepDataHelper() {
        stepDataCallbacks = new HashSet<>();
    }


    // 注册回调
    public void registerCallback(StepDataCallback stepDataCallback) {
        // A listener already present is not added again, so it gets each notification once.
        if (!stepDataCallbacks.contains(stepDataCallback)) {
            stepDataCallbacks.add(stepDataCallback);
        }
    }

    // 反注册回调
    public void unRegisterCallback(StepDataCallback stepDataCallback) {
        // Removing a listener that was never registered does nothing.
        if (stepDataCallbacks.contains(stepDataCallback)) {
            stepDataCallbacks.remove(stepDataCallback);
        }
    }

    public void notifyCurrentTotalData(DayStepEntity dayStepEntity) {
        // Every listener receives the same entity instance.
        for (StepDataCallback stepDataCallback : stepDataCallbacks) {
            stepDataCallback.onCurrentTotalData(dayStepEntity);
        }
    }

    public void notify15MinuteData() {
        for (StepDataCallback stepDataCallback : stepDataCallbacks) {
            stepDataCallback.onGet15MinuteDataList();
        }
    }

}
