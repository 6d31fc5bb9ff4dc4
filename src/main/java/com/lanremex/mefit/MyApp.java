/*
 * Application entry point that sets up shared services once per process and exposes app-wide state
 * to the rest of the code. onCreate stores the singleton, then configures logging, sound,
 * notification channels, fonts, sport settings, skin and push helpers; only in the process named
 * after the package does it also register lifecycle tracking, database, network, broadcast
 * receivers and BLE. Later code reads fonts, screen size, screen and power-saving flags and the
 * top activity through getApplication(), which returns null until onCreate has run.
 */
package com.lanremex.mefit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.SportConfigure;
import com.lanremex.mefit.advert.AdHelper;
import com.lanremex.mefit.aider.PushAiderHelper;
import com.lanremex.mefit.appstatus.ActivityLifecycleListener;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.MsgPushHelper;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.ble.utils.SoundPlayUtil;
import com.lanremex.mefit.cameraModule.CameraSateReceiver;
import com.lanremex.mefit.databaseMoudle.DbCfgUtil;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.receiver.LocaleChangeReceiver;
import com.lanremex.mefit.receiver.ScreenStateReceiver;
import com.lanremex.mefit.service.JobSchedulerManager;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.ys.module.log.LogUtils;
import com.ys.module.log.WriteLogUtils;

import java.util.List;

public class MyApp extends Application {

    /**
     * Assigned at the start of onCreate so helpers initialised afterwards can already reach the
     * application through getApplication().
     */
    private static MyApp instance;

    /**
     * Filled lazily on the first screen-size query unless setDisplayMetrics supplied one earlier.
     */
    private DisplayMetrics displayMetrics = null;

    private Typeface numberTypeface, pingFangBoldTypeface;

    /**
     * Starts true and is changed only through setScreenOn; nothing in this class updates it
     * itself.
     */
    private boolean isScreenOn;

    /**
     * Loaded from preferences in onCreate (false when unset) and changed at runtime through
     * setPowerSavingOn.
     */
    private boolean isPowerSavingOn;

    /**
     * Stays null in processes other than the main one, so getTopActivity returns null there.
     */
    private ActivityLifecycleListener lifecycleListener;

    public MyApp() {
        this.isDebug = false;
        this.isScreenOn = true;
        this.isPowerSavingOn = false;
    }

    public static MyApp getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.getInstance();
        setLog();
        SoundPlayUtil.init(this);
        initNotification();
        // The typefaces must be loaded before initSportConfig, which hands both to SportConfigure.
        numberTypeface = Typeface.createFromAsset(getAssets(), "BebasNeue.otf");
        pingFangBoldTypeface = Typeface.createFromAsset(getAssets(), "PingFangBold.ttf");

        isPowerSavingOn = (boolean) SpUtils.getData("key_power_saving", false);
        initSportConfig();
        SkinManager.getInstance().setContext(this);
        // The skin code is read as an int with default 0, so a fresh install uses
        // SkinType.valueOf(0).
        SkinManager.getInstance().setCurSkinType(SkinType.valueOf((int) SpUtils.getData("key_skin_code", 0)));
        AdHelper.getInstance();

        PushAiderHelper.getAiderHelper().start(this);
        PushAiderHelper.getAiderHelper().setMsgReceiveCallback(MsgPushHelper.getMsgPushHelper());
        UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        if (userInfoBean != null) {
            // An institution value of 1 selects metric units; any other value selects imperial,
            // and with no saved user the existing setting is left untouched.
            AppConfig.getInstance().setMetric(userInfoBean.getInstitution() == 1);
        }

        String processName = getProcessName(this, android.os.Process.myPid());
        // Application.onCreate runs in every process of the app, so this block runs only in the
        // process whose name matches the package; a null name, such as a pid missing from the
        // running list, skips it.
        if (processName != null && "com.lanremex.mefit".equals(processName)) {
            registerActivityLifecycleCallbacks(lifecycleListener = new ActivityLifecycleListener());
            DbCfgUtil.getDbCfgUtil().init(this);
            NetWorkManager.getInstance().init();
            CameraSateReceiver cameraSateReceiver = new CameraSateReceiver();
            cameraSateReceiver.initSelf();
            // On API 26 and above the receivers are registered with the exported flag; older
            // releases use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(cameraSateReceiver, CameraSateReceiver.createIntentFilter(), Context.RECEIVER_EXPORTED);
                registerReceiver(new LocaleChangeReceiver(), new IntentFilter(Intent.ACTION_LOCALE_CHANGED), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(cameraSateReceiver, CameraSateReceiver.createIntentFilter());
                registerReceiver(new LocaleChangeReceiver(), new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
            }
            initBle();
            //region bugly全局捕获异常
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            //endregion
            IntentFilter intentFilter = new IntentFilter();
            // Screen-off and user-present broadcasts reach ScreenStateReceiver; they are
            // registered at runtime rather than in the manifest.
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(new ScreenStateReceiver(), intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(new ScreenStateReceiver(), intentFilter);
            }
            System.loadLibrary("hello-libs");     // 应用启动即加载so
        }
        // The stored flag defaults to false, so the job scheduler starts only after the user has
        // enabled it; this runs in every process.
        if ((boolean) SpUtils.getData("key_self_start", false))
            startJob();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed here, before onCreate, so classes from secondary dex files can be loaded by
        // everything onCreate initialises.
        MultiDex.install(this);
    }

    private void initBle() {
        MBleManager.getInstance().init(this);
        NotifyWriteUtils.getInstance();
    }

    private void initSportConfig() {
        SportConfigure sportConfigure = SportConfigure.getInstance();
        sportConfigure.init(this);
        sportConfigure.setNotificationIconId(R.mipmap.notification_logo);
        sportConfigure.setChannelId("com.lanremex.mefit.notification.sport");
        sportConfigure.setNumberTypeface(numberTypeface);
        sportConfigure.setPingFangBoldTypeface(pingFangBoldTypeface);
        // A stored unit of 1, which is also the default, means metric; for example a stored 2
        // gives setMetric(false).
        sportConfigure.setMetric((int) SpUtils.getData("key_device_unit", 1) == 1);
    }

    private void setLog() {
        WriteLogUtils.init(this);
        // isDebug() returns false, so logging is set up with debug output off.
        LogUtils.setLog(isDebug());
    }

    private void initNotification() {
        // Notification channels exist only from API 26; on older releases nothing is created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(
                    NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }

            @SuppressLint("WrongConstant") NotificationChannel notificationChannel =
                    new NotificationChannel(
                            "com.lanremex.mefit.notification", "Mefit Plus",
                            NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Vibration pattern is delay, on, off in milliseconds: wait 500, vibrate 500, pause
            // 500.
            notificationChannel.setVibrationPattern(new long[]{500, 500, 500});
            manager.createNotificationChannel(notificationChannel);

            // This channel id must match the one given to SportConfigure in initSportConfig; low
            // importance keeps sport updates silent.
            @SuppressLint("WrongConstant") NotificationChannel sportNotificationChannel =
                    new NotificationChannel(
                            "com.lanremex.mefit.notification.sport", "Mefit Plus",
                            NotificationManager.IMPORTANCE_LOW);
            sportNotificationChannel.setDescription("");
            sportNotificationChannel.enableLights(false);
            sportNotificationChannel.setLightColor(Color.RED);
            sportNotificationChannel.enableVibration(false);
            sportNotificationChannel.setVibrationPattern(new long[]{0});
            manager.createNotificationChannel(sportNotificationChannel);
        }
    }

    public String getFilesDirPath() {
        return getFilesDir().getAbsolutePath();
    }

    public String getCacheDirPath() {
        return getCacheDir().getAbsolutePath();
    }

    public int getScreenHeight() {
        // DisplayMetrics is cached on first use; later calls reuse the same object instead of
        // querying resources again.
        if (null == displayMetrics) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.heightPixels;
    }

    public int getScreenWidth() {
        if (null == displayMetrics) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.widthPixels;
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public Typeface getNumberTypeface() {
        return numberTypeface;
    }

    public Typeface getPingFangBoldTypeface() {
        return pingFangBoldTypeface;
    }

    public boolean isScreenOn() {
        return isScreenOn;
    }

    public void setScreenOn(boolean screenOn) {
        isScreenOn = screenOn;
    }

    public boolean isPowerSavingOn() {
        return isPowerSavingOn;
    }

    public void setPowerSavingOn(boolean powerSavingOn) {
        isPowerSavingOn = powerSavingOn;
    }

    private final boolean isDebug;

    public boolean isDebug() {
        return false;
    }

    /**
     * Delegates to the lifecycle listener, which exists only in the main process.
     */
    public Activity getTopActivity() {
        if (lifecycleListener != null) {
            return lifecycleListener.getTopActivity();
        }
        return null;
    }

    /**
     * Scans the running processes for the given pid and returns its name, or null when the list is
     * null or no entry matches.
     */
    public String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public void startJob() {
        JobSchedulerManager.getJobSchedulerInstance(this).startJobScheduler();
    }
}
