/*
 * Records the latest created or resumed activity and counts started activities to tell foreground
 * from background. The count going from 0 to 1 reports foreground, and going from 1 to 0 reports
 * background, both through AppStatusHelper.
 */
package com.lanremex.mefit.appstatus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 记录最上面的界面，并按可见界面数判断前后台，交给 AppStatusHelper 通知
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Counting starts minus stops handles overlapping transitions: activity B starts before A
     * stops, so the count goes 1, 2, 1 and no background event fires.
     */
    private int startedCount = 0;

    private Activity topActivity;

    public Activity getTopActivity() {
        return topActivity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        topActivity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            AppStatusHelper.getInstance().notifyStatus(true);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            AppStatusHelper.getInstance().notifyStatus(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The reference is cleared only if the destroyed activity is still the recorded one, so
        // destroying an activity lower in the stack leaves it intact.
        if (topActivity == activity) {
            topActivity = null;
        }
    }
}
