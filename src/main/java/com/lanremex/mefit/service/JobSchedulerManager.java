/*
 * Lazily created singleton wrapping the system JobScheduler to register one job that runs
 * AliveJobService. The first Context passed is kept; later calls reuse the existing instance and
 * ignore their argument.
 */
package com.lanremex.mefit.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public class JobSchedulerManager {
    private static final int JOB_ID = 0x01;
    private static JobSchedulerManager mJobManager = null;
    private static Context mContext;
    private JobScheduler mJobScheduler;

    @SuppressWarnings("all")
    private JobSchedulerManager(Context context) {
        mContext = context;
        mJobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static JobSchedulerManager getJobSchedulerInstance(Context context) {
        if (mJobManager == null) {
            mJobManager = new JobSchedulerManager(context);
        }
        return mJobManager;
    }

    public void startJobScheduler() {
        // cancelAll removes every job this app has scheduled, not only JOB_ID, before the new one
        // is registered.
        stopJobScheduler();
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(mContext, AliveJobService.class));
        // From Android N the job is one-shot and waits at least 10000 ms; earlier versions repeat
        // it every 10000 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMinimumLatency(10000);
        } else {
            builder.setPeriodic(10000);
        }
        builder.setPersisted(true);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);
        JobInfo info = builder.build();
        mJobScheduler.schedule(info);
    }

    public void stopJobScheduler() {
        mJobScheduler.cancelAll();
    }
}
