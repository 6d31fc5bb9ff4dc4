/*
 * Keeps a bound Bluetooth LE device connected for any screen built on this base activity, and
 * handles the firmware-update steps around that link. Every reconnect attempt goes through one
 * main-thread Handler message, which init, Bluetooth on/off, time-tick and screen broadcasts, app
 * status changes, disconnects and failed connects all schedule with their own delays. On API 26+
 * each attempt scans first; when the scan stops, the scan listener connects to the saved MAC or
 * its derived DFU address. Below API 26, scans and direct connects alternate, tracked by a
 * counter. EventBus status strings drive the OTA query, a one-hour throttled firmware lookup and a
 * blocking update dialog.
 */
package com.lanremex.mefit.base.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.R;
import com.lanremex.mefit.appstatus.AppStatusHelper;
import com.lanremex.mefit.ble.GeneralUtils;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SportIssuedUtil;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.listener.BleScanListener;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.ble.utils.SoundPlayUtil;
import com.lanremex.mefit.function.device.BleScanActivity;
import com.lanremex.mefit.function.device.DeviceOtaActivity;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.welie.blessed.BluetoothPeripheral;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseReconnectBlueActivity extends BaseActivity implements BleStateListener, AppStatusHelper.AppStatusListener {

    private final int RECONNECT_DEVICE = 100;
    protected final int STOP_FIND_PHONE = 101;
    protected final int CONNECT_QUERY_OTA = 102;

    /**
     * Cached adapter state, set in init and kept current by the broadcast receiver; reconnects are
     * skipped while it is false.
     */
    private boolean isBtOpen = false;

    /**
     * Saved device as last read in reConnectDevice; it stays null until the first attempt gets
     * past the permission checks, so scan callbacks and onConnectFail do nothing before then.
     */
    private DeviceBean device;

    protected Handler mHandler;

    /**
     * Set when the matching device's scan record shows the 5610 marker, so onScanStop connects to
     * the derived address instead of the saved MAC; cleared by OTA_5610_SUCCESS.
     */
    private boolean is5610TypeAndDFU;

    /**
     * Once set, a disconnect retries after 2 s instead of 10 s.
     */
    private boolean isOta5610Success;

    public static boolean isNeedSync = true;

    /**
     * Used only below API 26: 0 means scan next, any other value means connect directly. It is
     * reset on success and after a third direct try.
     */
    private int connectTimes = 0;

    public BaseReconnectBlueActivity() {
        // Bound to the main looper, so every scheduled reconnect, sound stop and OTA query runs on
        // the UI thread whatever thread posts it.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == RECONNECT_DEVICE) {
                    // Several paths can queue RECONNECT_DEVICE at once, so each message rechecks
                    // Bluetooth state, the scan screen and an attempt already in progress before
                    // acting.
                    if (isBtOpen && !ActivityCollectorUtils.isActivityExist(BleScanActivity.class)
                            && !MBleManager.getInstance().isConnecting()) {
                        reConnectDevice();
                    }
                } else if (msg.what == STOP_FIND_PHONE) {
                    SoundPlayUtil.getLostPlayUtil().stop(true);
                } else if (msg.what == CONNECT_QUERY_OTA) {
                    NotifyWriteUtils.getInstance().write(GeneralUtils.requestOTAInfo());
                }
            }
        };
    }

    @Override
    protected void init() {
        isBtOpen = MBleManager.getInstance().isBluetoothEnabled();
        MBleManager.getInstance().addConnectStateListener(this);
        initReceiver();
        // The first attempt waits 3 s after setup.
        mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 3000);
        EventBus.getDefault().register(this);
    }

    private void reConnectDevice() {
        // No reconnect while the OTA screen is open, so the update keeps the link to itself.
        if (ActivityCollectorUtils.isActivityExist(DeviceOtaActivity.class)) {
            return;
        }
        boolean hasPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Android 12+ also needs the runtime scan and connect permissions before any scan or
        // connect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasPermission = hasPermission && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        }
        if (!hasPermission) {
            return;
        }
        device = SharePreferenceDevice.readShareDevice(this);

        LogUtils.d("performUnbind: " + AppConfig.getInstance().isPerformUnbind());
        // Stops if nothing is bound, the device is already connected, Bluetooth is off, or an
        // unbind is under way.
        if (device == null || !device.isBandle() || MBleManager.getInstance().isConnect()
                || !isBtOpen || AppConfig.getInstance().isPerformUnbind()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A running scan is stopped before a new one starts, so the listener sees a fresh
            // onScanStop that triggers the connect.
            if (MBleManager.getInstance().isScanning()) {
                MBleManager.getInstance().stopScan();
            }
            LogUtils.e("BaseReconnectBlueActivity 设备信息：" + device.getmMac());
            MBleManager.getInstance().startScan(scanListener);
        } else {
            LogUtils.e("BaseReconnectBlueActivity reConnectDevice connectTimes == " + connectTimes);
            // Trace: at 0 it scans, and onScanStop raises the count to 1 and connects; the next
            // two calls connect directly (2, then 3 reset to 0); the call after that scans again.
            if (connectTimes == 0 && !MBleManager.getInstance().isScanning()) {
                MBleManager.getInstance().startScan(scanListener);
            } else if (!MBleManager.getInstance().isScanning()) {
                connectTimes++;
                if (connectTimes > 2) {
                    connectTimes = 0;
                }
                MBleManager.getInstance().connect(device.getmMac());
            }
        }
    }

    private final BleScanListener scanListener = new BleScanListener() {

        @Override
        public void onScanStart() {

        }

        @Override
        public void onDiscoverDevice(BluetoothPeripheral peripheral, ScanResult scanResult) {
            // The device is accepted under its saved MAC or its DFU address, so it is found in
            // either mode.
            if (device != null) {
                if (peripheral.getAddress().equalsIgnoreCase(device.getmMac())
                        || peripheral.getAddress().equalsIgnoreCase(getNewAddress())) {
                    // The raw scan record is compared as hex text; the flag is also stored in
                    // AppConfig for code outside this class.
                    is5610TypeAndDFU = HexUtil.toHexString(scanResult.getScanRecord().getBytes())
                            .contains(":56:10");
                    LogUtils.d("is5610Type: " + is5610TypeAndDFU);
                    AppConfig.getInstance().setIs5610TypeAndDFU(is5610TypeAndDFU);
                    // Stopping the scan fires onScanStop, which does the actual connect.
                    MBleManager.getInstance().stopScan();
                }
            }
        }

        @Override
        public void onScanStop() {
            // Runs after any scan stop, including one where no match was found, and then connects
            // with whatever is5610TypeAndDFU holds.
            if (device != null) {
                connectTimes++;
                MBleManager.getInstance().connect(is5610TypeAndDFU ? getNewAddress(): device.getmMac());
            }
        }

        @Override
        public void onScanFail() {

        }

        // DFU-mode address: last MAC byte XOR 0x55
        private String getNewAddress() {
            String oldMac = device.getmMac();
            if (oldMac == null) {
                return "";
            }
            // Example: for "AA:BB:CC:DD:EE:10", 0x10 ^ 0x55 = 0x45, which HexUtil formats and
            // upper-cases to give "AA:BB:CC:DD:EE:45". A null MAC gives an empty string, which no
            // address matches.
            String subStr = oldMac.substring(oldMac.length() - 2);
            byte[] macBy = HexUtil.hexStringToBytes(subStr);
            int newMa = macBy[0] ^ 0x55;
            return oldMac.substring(0, oldMac.length() - 2) + HexUtil.formatHexString(newMa).toUpperCase();
        }
    };

    private final BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing state extra reads as ERROR, which neither case handles.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON:
                            isBtOpen = true;
                            // This return skips the 5 s reconnect below as well.
                            if (device == null) {
                                return;
                            }
                            boolean hasPermission = ActivityCompat.checkSelfPermission(BaseReconnectBlueActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                    && !ActivityCollectorUtils.isActivityExist(BleScanActivity.class);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                hasPermission = hasPermission && ActivityCompat.checkSelfPermission(BaseReconnectBlueActivity.this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                                        && ActivityCompat.checkSelfPermission(BaseReconnectBlueActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
                            }
                            if (hasPermission) {
                                // The scan starts 1.5 s after Bluetooth comes on, and a reconnect
                                // check follows at 5 s as a fallback.
                                mHandler.postDelayed(() -> MBleManager.getInstance().startScan(scanListener), 1500);
                            }

                            mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 5000);
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            isBtOpen = false;
                            // Turning the adapter off drops the link at once; no reconnect is
                            // scheduled until the adapter comes back on.
                            MBleManager.getInstance().disconnect();
                            break;
                    }
                    break;
                case Intent.ACTION_TIME_TICK:
                case Intent.ACTION_SCREEN_ON:
                case Intent.ACTION_SCREEN_OFF:
                    // These broadcasts serve as periodic triggers: each tick or screen change
                    // checks for a reconnect 1 s later.
                    mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 1000);
                    break;
            }
        }
    };

    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(myReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(myReceiver, filter);
        }
    }

    @Override
    public void onStatusChange(boolean status) {
        LogUtils.e("app main status change == " + status);
        statusChange(status);
        isNeedSync = status;
        // When connected, the status goes to the device after 500 s... rather, 500 ms, unless the
        // OTA screen has opened in the meantime; when not connected, it becomes another reason to
        // reconnect.
        if (MBleManager.getInstance().isConnect()) {
            mHandler.postDelayed(() -> {
                if (!ActivityCollectorUtils.isActivityExist(DeviceOtaActivity.class)) {
                    NotifyWriteUtils.getInstance().write(SportIssuedUtil.realTimeStep(status));
                }
            }, 500);
        } else {
            mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 1500);
        }
    }

    /**
     * Hook for subclasses; it runs before isNeedSync is updated.
     */
    protected void statusChange(boolean status) {

    }

    @Override
    public void onConnectSuccess() {
        connectTimes = 0;

        // readData is called before the OTA-screen check, so it runs on every successful connect.
        boolean is56Devices = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
        if (ActivityCollectorUtils.isActivityExist(DeviceOtaActivity.class)) {
            return;
        }

        DeviceBean tmpDevice = SharePreferenceDevice.readShareDevice(this);
        // When the 5610 OTA service answers, the device is saved as bound, creating a record from
        // the live address and name if none exists, and the OTA screen opens.
        if (is56Devices) {
            if (tmpDevice == null) {
                tmpDevice = new DeviceBean(MBleManager.getInstance().getDeviceAddress(), MBleManager.getInstance().getDeviceName(), false);
            }
            tmpDevice.setBandle(true);
            SharePreferenceDevice.saveShareDevice(this, tmpDevice);
            showActivity(DeviceOtaActivity.class, 1);
        }
    }

    @Override
    public void onDisConnected(String errorCode) {
        LogUtils.e("onDisConnected --------- onDisConnected");
        NotifyWriteUtils.getInstance().restAll();
        // The wait is 2 s after a 5610 OTA success, so the updated device is picked up quickly,
        // and 10 s otherwise.
        mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, isOta5610Success ? 2000: 10000);
    }

    @Override
    public void onConnectFail(String errorCode) {
        // Retries only for a bound device, and only while the user is not on the scan screen.
        if (device != null && device.isBandle() && !ActivityCollectorUtils.isActivityExist(BleScanActivity.class)) {
            mHandler.sendEmptyMessageDelayed(RECONNECT_DEVICE, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        LogUtils.e("onDestroy:scanLeDevice(false)");
        MBleManager.getInstance().disconnect();
        MBleManager.getInstance().removeConnectStateListener(this);
        // Clearing all messages and callbacks keeps pending reconnects or delayed scans from
        // running after destroy.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(myReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otaStatusChange(String status) {
        if (TextUtils.equals("OTA_5610_SUCCESS", status)) {
            isOta5610Success = true;
            is5610TypeAndDFU = false;
        } else if (TextUtils.equals("OTA_INFO_READY", status)) {
            // 查询OTA的固件升级信息，这里的信息是用作OTA升级标识
            long lastRequest = (long) SpUtils.getData("KEY_LAST_REQUEST_GET_UPDATE",0L);
            // 60 * 60 * 1000 = 3,600,000 ms, so the firmware lookup runs at most once an hour; the
            // time is saved before the request is made.
            if (System.currentTimeMillis() - lastRequest < 60 * 60 * 1000) {
                LogUtils.d("OTA_INFO_READY return");
                return;
            }
            SpUtils.saveData("KEY_LAST_REQUEST_GET_UPDATE",System.currentTimeMillis());
            if (!ActivityCollectorUtils.isActivityExist(DeviceOtaActivity.class)) {
                RequestUtils.getFirmwareConfig(AppConfig.getInstance().getOtaUniqueCode());
            }
        } else if (TextUtils.equals("OTA_HAS_NEW_VERSION", status)) {
            showOtaDlg();
        } else if (TextUtils.equals("CONNECT_QUERY_OTA", status)) {
            // Removing any queued query first leaves at most one OTA query pending.
            mHandler.removeMessages(CONNECT_QUERY_OTA);
            mHandler.sendEmptyMessage(CONNECT_QUERY_OTA);
        }
    }

    private AlertDialog mNoticeDialog;

    private void showOtaDlg() {
        if (!MBleManager.getInstance().isConnect()) {
            return;
        }
        // Only one update dialog is shown at a time.
        if (mNoticeDialog != null && mNoticeDialog.isShowing()) {
            return;
        }
        // The dialog is attached to the top screen, except the scan screen or a screen no longer
        // tracked, which fall back to this activity.
        Activity act = ActivityCollectorUtils.getLastActivity() instanceof BleScanActivity ? this
                : ActivityCollectorUtils.getLastActivity();
        if (!ActivityCollectorUtils.isActivityExist(act.getClass())) {
            LogUtils.e("isActivityExist: " + act.getClass() + "");
            act = BaseReconnectBlueActivity.this;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(act);
        dialog.setInverseBackgroundForced(true);
        dialog.setTitle(getString(R.string.check_update_text));
        dialog.setMessage(getString(R.string.update_new_text));
        // A cancel button exists only when show_tips is 1; the dialog can't be dismissed any other
        // way.
        if (AppConfig.getInstance().getShow_tips() == 1) {
            dialog.setNegativeButton(R.string.cancenl, null);
        }
        dialog.setPositiveButton(getString(R.string.update_text), (dialog1, which) -> {
            // If the device is not connected and synced, the dialog is dismissed and rebuilt, so
            // it stays up until the update can start; showOtaDlg returns early once the device
            // disconnects.
            if (isConnect() && isSync()) {
                showActivity(DeviceOtaActivity.class);
            } else {
                if(NotifyWriteUtils.getInstance().getDataStatus() == DataType.SYNCHRONOUS){
                    ToastTool.showNormalLong(BaseReconnectBlueActivity.this, R.string.wait_sync_finish_text);
                }
                mNoticeDialog.dismiss();
                showOtaDlg();
            }
        });
        mNoticeDialog = dialog.create();
        try {
            mNoticeDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mNoticeDialog.setCanceledOnTouchOutside(false);
        mNoticeDialog.setCancelable(false);
    }

}
