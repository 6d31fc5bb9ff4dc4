/*
 * Keeps the device saved in SharePreferenceDevice reconnected over BLE from a sticky service
 * whenever MainActivity is not alive. A main-looper Handler drives every retry: onCreate,
 * onStartCommand, connect failures, disconnects and Bluetooth turning on each post
 * RECONNECT_DEVICE with a delay, and the handler calls reConnectDevice. Below Android O an attempt
 * may first scan for the saved MAC and connect when the scan stops; from O onward it connects
 * directly. The connectTimes counter is shared by reConnectDevice, the scan listener and
 * onConnectSuccess. onDestroy asks the system to start the service again.
 */
package com.lanremex.mefit.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.service.notification.StatusBarNotification;

import androidx.core.app.ActivityCompat;

import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.listener.BleAdapterStateListener;
import com.lanremex.mefit.ble.listener.BleScanListener;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.welie.blessed.BluetoothPeripheral;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.ActivityCollectorUtils;

public class MsgPushService extends Service implements BleStateListener, BleAdapterStateListener {

    /**
     * What value for the single Handler message that triggers a reconnect attempt.
     */
    private final int RECONNECT_DEVICE = 100;

    private DeviceBean device;
    /**
     * Pre-O attempt counter: 0 means the next attempt scans first, and any other value means it
     * connects directly.
     */
    private int connectTimes = 0;

    /**
     * Set in onCreate. isMsgPushServiceAlive reports whether it is non-null.
     */
    private static MsgPushService msgPushService = null;
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. The service is only used through start intents.
        return null;
    }

    public static boolean isMsgPushServiceAlive() {
        return msgPushService != null;
    }


    private void reConnectDevice() {
        // Re-read on every attempt, so a newly saved device takes effect. The callbacks below also
        // read this field.
        device = SharePreferenceDevice.readShareDevice(this);
        if (device != null && device.isBandle()) {
            // Does nothing while connected or while the adapter is off. onStateChange posts a
            // retry once the adapter turns on.
            if (MBleManager.getInstance().isConnect() || !MBleManager.getInstance().isBluetoothEnabled()) {
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                LogUtils.e("BaseReconnectBlueActivity reConnectDevice connectTimes == " + connectTimes);
                // Trace: at 0 with no scan running, a scan starts and onScanStop raises the count
                // to 1 and connects. The next retry raises it to 2 and connects, and the one after
                // reaches 3, wraps to 0 and connects. The retry after that scans again.
                if (connectTimes == 0 && !MBleManager.getInstance().isScanning()) {
                    MBleManager.getInstance().startScan(scanListener);
                } else {
                    // A running scan will connect from onScanStop, so connecting here as well is
                    // avoided.
                    if (MBleManager.getInstance().isScanning()) {
                        return;
                    }
                    connectTimes++;
                    if (connectTimes > 2) {
                        connectTimes = 0;
                    }
                    MBleManager.getInstance().connect(device.getmMac());
                }

            } else {
                // Any running scan is stopped before connecting directly by MAC.
                if (MBleManager.getInstance().isScanning()) {
                    MBleManager.getInstance().stopScan();
                }
                LogUtils.e("BaseReconnectBlueActivity 设备信息：" + device.getmMac());
                MBleManager.getInstance().connect(device.getmMac());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        msgPushService = this;
        MBleManager.getInstance().addConnectStateListener(this);
        MBleManager.getInstance().setAdapterStateListener(this);
        // MainActivity handles the connection when it exists. removeMessages keeps onCreate and
        // onStartCommand from queuing two retries.
        if (!ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
            mHandler.removeMessages(RECONNECT_DEVICE);
            mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 2000);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager
                    = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Notification id 101 is the foreground notification. If it is already shown,
                // startForeground is not called again.
                StatusBarNotification barNotifications[] = notificationManager.getActiveNotifications();
                boolean createNofi = true;
                for (StatusBarNotification statusBarNotification : barNotifications) {
                    if (statusBarNotification.getId() == 101) {
                        createNofi = false;
                        break;
                    }
                }
                if (createNofi) {
                    Notification.Builder builder;
                    builder = new Notification.Builder(this, "com.lanremex.mefit.notification.sport");
                    builder.setContentTitle(getString(R.string.app_name))
                            .setContentText(getString(R.string.text_running))
                            .setSmallIcon(R.mipmap.notification_logo);

                    // API 29 and up pass the connected-device foreground service type.
                    if (Build.VERSION.SDK_INT >= 29) {
                        startForeground(101, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
                    } else {
                        startForeground(101, builder.build());
                    }
                }
            }
        }
        if (!ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
            mHandler.removeMessages(RECONNECT_DEVICE);
            mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 2000);
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        // Drops pending retries and unregisters both listeners so this instance gets no more BLE
        // callbacks.
        mHandler.removeCallbacksAndMessages(null);
        MBleManager.getInstance().removeConnectStateListener(this);
        MBleManager.getInstance().setAdapterStateListener(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Immediately requests a new start. From O, a start from the background must go
            // through startForegroundService, and onStartCommand then calls startForeground.
            startForegroundService(new Intent(this, MsgPushService.class));
        } else {
            startService(new Intent(this, MsgPushService.class));
        }
        super.onDestroy();
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(String errorMsg) {
        if (ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
            return;
        }
        // The device field is only filled by reConnectDevice, so no retry is posted before one
        // attempt has loaded a device that isBandle.
        if (device == null || !device.isBandle()) {
            return;
        }
        // Pending retries are not removed first, so this one can queue next to others.
        mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 3000);
    }

    @Override
    public void onConnectSuccess() {
        connectTimes = 0;
    }

    @Override
    public void onDisConnected(String errorMsg) {
        if (ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
            return;
        }

        // Resets NotifyWriteUtils state before the reconnect 5 seconds later.
        NotifyWriteUtils.getInstance().restAll();
        mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 5000);

    }

    @Override
    public void onNotifySuccess(String notifyUUID) {

    }

    @Override
    public void onNotifyFail(String errorMsg) {

    }

    @Override
    public void onStateChange(int state) {
        if (state == BluetoothAdapter.STATE_ON) {
            if (ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
                return;
            }
            boolean canScan;
            // Fine location is needed to scan on all versions, and from Android S BLUETOOTH_SCAN
            // is also needed.
            boolean hasLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                canScan = hasLocationPermission;
            } else {
                canScan = hasLocationPermission && (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED);
            }
            if (canScan) {
                MBleManager.getInstance().startScan(scanListener);
            }
            // The retry is posted whether or not a scan could start.
            mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 5000);
        }
    }

    private final BleScanListener scanListener = new BleScanListener() {
        @Override
        public void onScanStart() {

        }

        @Override
        public void onDiscoverDevice(BluetoothPeripheral device, ScanResult scanResult) {
            if (MsgPushService.this.device == null) {
                return;
            }
            // The MAC comparison ignores case. Stopping the scan leads to onScanStop, which
            // connects.
            if (device.getAddress().equalsIgnoreCase(MsgPushService.this.device.getmMac())) {
                MBleManager.getInstance().stopScan();
            }
        }

        @Override
        public void onScanStop() {
            if (MsgPushService.this.device == null) {
                return;
            }
            // Raising the counter makes the next reConnectDevice take the direct-connect branch. A
            // connect is attempted whenever the scan stops, whether or not the device was seen.
            connectTimes++;
            MBleManager.getInstance().connect(MsgPushService.this.device.getmMac());
        }

        @Override
        public void onScanFail() {

        }

    };

    /**
     * Runs on the main thread. MainActivity is checked again at delivery, because it may have
     * started after the message was posted.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RECONNECT_DEVICE) {
                if(!ActivityCollectorUtils.isActivityExist(MainActivity.class)){
                    reConnectDevice();
                }
            }
        }
    };
}
