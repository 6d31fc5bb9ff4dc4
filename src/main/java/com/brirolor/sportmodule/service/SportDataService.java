/*
 * Bound foreground service that turns location fixes, step-counter readings and a one-second tick
 * into listener callbacks for the sport screen. onBind registers for location and steps.
 * sportStart or restoreSport begin counting, sportPause and sportContinue stop and resume it, and
 * onDestroy unregisters everything. Location, sensor and timer callbacks arrive on the main
 * looper. Network fixes are dropped while GPS has reported within the timeout.
 */
package com.brirolor.sportmodule.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.brirolor.sportmodule.R;
import com.brirolor.sportmodule.SportConfigure;

/**
 * 运动记录服务：SportActivity 绑定后，服务在前台收集手机的定位、步数和运动时长，
 * 通过 SportDataChangeListener 回调给界面（都在主线程）。
 * 距离、配速、热量由界面根据回调计算并保存。
 */
public class SportDataService extends Service implements LocationListener, SensorEventListener {

    /**
     * Values passed to onGpsChange when the GPS provider is switched on or off.
     */
    public static final int GPS_STATE_OFF = 0;
    public static final int GPS_STATE_ON = 1;

    //与 SportActivity 结束运动时取消的通知 id 一致
    private static final int NOTIFICATION_ID = 1;
    //定位间隔，毫秒
    private static final long LOCATION_INTERVAL = 1000;
    //超过这个时间没有收到 GPS 定位就认为 GPS 不工作，改用网络定位
    private static final long GPS_TIMEOUT = 10_000;

    public interface SportDataChangeListener {
        /**
         * @param location    定位
         * @param isGPS       是否 GPS 定位（否则是网络定位）
         * @param gpsWorkFlag GPS 是否在工作
         */
        void onLocationUpdate(Location location, boolean isGPS, boolean gpsWorkFlag);

        /**
         * @param second 运动时长，秒（暂停时不计）
         */
        void onTimeUpdate(long second);

        /**
         * @param step 本次运动的步数（暂停时不计）
         */
        void onStepUpdate(int step);

        /**
         * @param gpsState GPS_STATE_ON / GPS_STATE_OFF
         */
        void onGpsChange(int gpsState);
    }

    /**
     * Same-process binder: the bound screen casts the IBinder to this type and calls getService to
     * use the service object directly.
     */
    public class SportDataBinder extends Binder {
        public SportDataService getService() {
            return SportDataService.this;
        }
    }

    private final SportDataBinder binder = new SportDataBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager locationManager;
    private SensorManager sensorManager;
    /**
     * Null until setLocationUpdateListener is called. Every callback checks it, so events before
     * then are dropped while counting still goes on.
     */
    private SportDataChangeListener listener;

    private int sportMode;
    //是否正在计时（开始或继续后，暂停前）
    private boolean isRunning = false;
    /**
     * Running duration in seconds, excluding paused time. It carries over pause and continue,
     * sportStart resets it and restoreSport seeds it.
     */
    private long second = 0;
    //暂停前累计的步数
    private int stepBeforePause = 0;
    //开始或继续后计步传感器的第一个值
    private float stepSensorBase = -1;
    /**
     * Step count reported to the listener: stepBeforePause plus the sensor delta since the last
     * start.
     */
    private int step = 0;
    //最后一次 GPS 定位的时间
    private long lastGpsTime = 0;

    /**
     * Adds one second and reposts itself, so it keeps ticking every second until removeCallbacks
     * in sportPause, startCount or onDestroy.
     */
    private final Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            second++;
            if (listener != null) {
                listener.onTimeUpdate(second);
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Runs in onCreate, before onBind, so the service is in the foreground before counting
        // starts. It needs SportConfigure's channel id and icon.
        startForeground(NOTIFICATION_ID, createNotification());
    }

    @Override
    public IBinder onBind(Intent intent) {
        sportMode = intent.getIntExtra("sportMode", 0);
        //室内跑不需要定位
        if (sportMode != 3) {
            requestLocationUpdates();
        }
        Sensor stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (stepSensor != null) {
            // Registered at bind time, before any start. onSensorChanged discards readings until
            // isRunning is set.
            sensorManager.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        return binder;
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        // GPS is always requested and network only when it is enabled. A minimum distance of 0
        // means a fix every interval even when standing still.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_INTERVAL, 0, this, Looper.getMainLooper());
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_INTERVAL, 0, this, Looper.getMainLooper());
        }
    }

    private Notification createNotification() {
        SportConfigure configure = SportConfigure.getInstance();
        return new NotificationCompat.Builder(this, configure.getChannelId())
                .setSmallIcon(configure.getNotificationIconId())
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(getString(R.string.sport_notif_service))
                .setOngoing(true)
                .build();
    }

    public void setLocationUpdateListener(SportDataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 开始运动：从 0 开始计时计步
     */
    public void sportStart() {
        second = 0;
        stepBeforePause = 0;
        startCount();
    }

    /**
     * 恢复上次未结束的运动：从保存的时长和步数继续
     */
    public void restoreSport(long duration, int step) {
        second = duration;
        stepBeforePause = step;
        startCount();
    }

    /**
     * 暂停：停止计时、计步，不再回调定位
     */
    public void sportPause() {
        isRunning = false;
        handler.removeCallbacks(timeTask);
        stepBeforePause = step;
    }

    /**
     * 继续运动
     */
    public void sportContinue() {
        startCount();
    }

    private void startCount() {
        isRunning = true;
        step = stepBeforePause;
        // Clearing the base makes the next reading the new baseline, so steps taken while paused
        // never count.
        stepSensorBase = -1;
        // Removing first keeps repeated starts from queuing a second ticking runnable, which would
        // double the rate.
        handler.removeCallbacks(timeTask);
        handler.postDelayed(timeTask, 1000);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        boolean isGPS = LocationManager.GPS_PROVIDER.equals(location.getProvider());
        if (isGPS) {
            lastGpsTime = SystemClock.elapsedRealtime();
        }
        // Example with the 10 s timeout: a GPS fix at t=0 and a network fix at t=4 s give 4000 <
        // 10000, so the network fix is dropped. A network fix at t=12 s is forwarded with
        // gpsWorkFlag false. Before any GPS fix lastGpsTime is 0, so the flag is false.
        boolean gpsWorkFlag = lastGpsTime != 0 && SystemClock.elapsedRealtime() - lastGpsTime < GPS_TIMEOUT;
        //GPS 工作时不用网络定位
        if (!isGPS && gpsWorkFlag) {
            return;
        }
        // While paused, GPS fixes still refresh lastGpsTime but nothing is forwarded.
        if (isRunning && listener != null) {
            listener.onLocationUpdate(location, isGPS, gpsWorkFlag);
        }
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        if (LocationManager.GPS_PROVIDER.equals(provider) && listener != null) {
            listener.onGpsChange(GPS_STATE_ON);
        }
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        if (LocationManager.GPS_PROVIDER.equals(provider) && listener != null) {
            listener.onGpsChange(GPS_STATE_OFF);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!isRunning) {
            return;
        }
        //计步传感器的值是开机以来的总步数
        if (stepSensorBase < 0) {
            stepSensorBase = event.values[0];
        }
        // Example: after continue with stepBeforePause 120, a first reading of 5000 becomes the
        // base and gives 120. A later 5030 gives 150. The cast drops any fractional part.
        step = stepBeforePause + (int) (event.values[0] - stepSensorBase);
        if (listener != null) {
            listener.onStepUpdate(step);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Undoes every registration from onBind and startCount so no callback reaches the
        // destroyed service.
        handler.removeCallbacks(timeTask);
        locationManager.removeUpdates(this);
        sensorManager.unregisterListener(this);
        stopForeground(true);
        super.onDestroy();
    }
}
