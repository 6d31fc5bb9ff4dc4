/*
 * JobService whose run records itself in a static field, starts MsgPushService, calls the
 * application's startJob(), and then reports the job finished. From API 26 MsgPushService is
 * started as a foreground service. From API 34 it is started only when coarse location, fine
 * location and connected-device foreground permissions are all granted.
 */
package com.lanremex.mefit.service;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.lanremex.mefit.MyApp;

public class AliveJobService extends JobService {

    /**
     * Set on the first job run and never cleared here, so isJobServiceAlive stays true for the
     * rest of the process once any job has run.
     */
    private static volatile AliveJobService mKeepAliveService = null;

    @Override
    public boolean onStartJob(JobParameters params) {
        mKeepAliveService = this;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                if (Build.VERSION.SDK_INT >= 34) {
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE) == PackageManager.PERMISSION_GRANTED) {
                        startForegroundService(new Intent(getApplicationContext(), MsgPushService.class));
                    }
                } else {
                    startForegroundService(new Intent(getApplicationContext(), MsgPushService.class));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            startService(new Intent(getApplicationContext(), MsgPushService.class));
        }
        MyApp.getApplication().startJob();
        // Passing false tells the scheduler this run needs no retry.
        jobFinished(params, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    public static boolean isJobServiceAlive() {
        return mKeepAliveService != null;
    }
}
