/*
 * Wraps one BLE central manager and one current peripheral behind a process-wide singleton: init
 * builds the central, and all later scanning, connecting, notification setup, reads and writes go
 * through the peripheral reference held here. Library events return through two callback objects.
 * Connection and notification outcomes are posted to the main thread for the state listeners,
 * while received and written data go straight to the data listeners. After services are
 * discovered, the code probes for an OTA characteristic, picks an MTU from the result, and one
 * second later enables notifications on either the OTA channel or the default data channel.
 */
package com.lanremex.mefit.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.ble.listener.BleAdapterStateListener;
import com.lanremex.mefit.ble.listener.BleDataListener;
import com.lanremex.mefit.ble.listener.BleScanListener;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.welie.blessed.BluetoothCentralManager;
import com.welie.blessed.BluetoothCentralManagerCallback;
import com.welie.blessed.BluetoothPeripheral;
import com.welie.blessed.BluetoothPeripheralCallback;
import com.welie.blessed.ConnectionState;
import com.welie.blessed.GattStatus;
import com.welie.blessed.HciStatus;
import com.welie.blessed.ScanFailure;
import com.welie.blessed.ScanMode;
import com.welie.blessed.WriteType;
import com.ys.module.log.LogUtils;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class MBleManager {

    /**
     * Null until init runs; every scan, connect and adapter-state method dereferences it, so init
     * must be called first.
     */
    private BluetoothCentralManager central = null;
    /**
     * The single target of reads, writes and notify calls; each connect or autoConnect call
     * replaces it, and so does the connected callback.
     */
    private BluetoothPeripheral peripheral = null;
    /**
     * Bound to the main looper so that state-listener callbacks posted here always run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleScanListener scanListener = null;
    private BleAdapterStateListener adapterStateListener = null;
    /**
     * Created lazily on the first add. CopyOnWriteArraySet lets the callbacks iterate while
     * listeners are added or removed, and it ignores a listener added twice.
     */
    private Set<BleStateListener> mStateListenerSet = null;
    private Set<BleDataListener> mDataListenerSet = null;
    // 添加属性来缓存蓝牙设备
    private DeviceBean device;
    private boolean isReconnect = true;


    private HandlerThread connectThread;
    private Handler connectHandler;

    private int connectTimes = 0;

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static synchronized MBleManager getInstance() {
        if (instance == null) {
            synchronized (MBleManager.class) {
                if (instance == null) {
                    instance = new MBleManager();
                }
            }
        }
        return instance;
    }

    private static MBleManager instance;
    public void init(Context context) {
        // The central is given a main-looper handler for its callbacks. Low-latency scan mode
        // trades power use for faster discovery.
        central = new BluetoothCentralManager(context, bluetoothCentralManagerCallback, new Handler(Looper.getMainLooper()));
        central.setScanMode(ScanMode.LOW_LATENCY);

    }


    public boolean isBluetoothEnabled() {
        return central.isBluetoothEnabled();
    }

    public void enableBluetooth(Context context) {
        // On Android 12 and later, enabling the adapter needs BLUETOOTH_CONNECT; without it the
        // method returns silently and the adapter is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    public boolean isScanning() {
        return central.isScanning();
    }

    public void startScan(BleScanListener scanListener) {

        // A null argument keeps the previously stored listener, so a caller can restart a scan
        // without passing the listener again.
        if (scanListener != null) {
            this.scanListener = scanListener;
        }
        // A scan already running is reported as a failure and not restarted, but only when some
        // listener exists; with no listener, the code falls through and asks the central to scan
        // again.
        if (central.isScanning()) {
            if (this.scanListener != null) {
                this.scanListener.onScanFail();
                return;
            }
        }
        if (this.scanListener != null) {
            this.scanListener.onScanStart();
        }
        central.scanForPeripherals();

    }

    public void stopScan() {
        if (central.isScanning()) {
            central.stopScan();
        }
        // onScanStop is reported even when no scan was running.
        if (scanListener != null) {
            scanListener.onScanStop();
        }
    }

    public void connect(BluetoothPeripheral peripheral) {
        this.peripheral = peripheral;
        central.connectPeripheral(peripheral, peripheralCallback);
    }

    public void connect(String address) {
        // 6*3-1 = 17 is the length of six two-digit hex groups joined by five colons; empty or
        // shorter input is ignored.
        if (TextUtils.isEmpty(address) || address.length() < (6 * 3 - 1)) {
            return;
        }
        peripheral = central.getPeripheral(address);
        // Any exception from the library is printed and swallowed here, so a caller gets no return
        // value or exception telling it the request failed.
        try {
            central.connectPeripheral(peripheral, peripheralCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void autoConnect(String address) {
        if (TextUtils.isEmpty(address) || address.length() < (6 * 3 - 1)) {
            return;
        }
        // A previous peripheral still in CONNECTING is cancelled before the reference moves, so
        // that attempt is not left running for a device this class no longer tracks.
        if (peripheral != null && peripheral.getState() == ConnectionState.CONNECTING) {
            peripheral.cancelConnection();
        }

        peripheral = central.getPeripheral(address);
        LogUtils.w("MBleManager autoConnect");
        // Uses the library's auto-connect mode instead of the direct connect used by connect.
        central.autoConnectPeripheral(peripheral, peripheralCallback);
    }

    public void setNotify(String serviceUUID, String characteristicUuid, boolean setNotify) {
        LogUtils.d("setNotify: "+ serviceUUID + " characteristicUuid: " + characteristicUuid + " "+setNotify);
        // UUID.fromString throws IllegalArgumentException for malformed strings. When the library
        // rejects the request, the cached services are cleared and the link is dropped, so the
        // next connection rediscovers services instead of reusing the old table.
        if (peripheral != null && !peripheral.setNotify(UUID.fromString(serviceUUID), UUID.fromString(characteristicUuid), setNotify)) {
            peripheral.clearServicesCache();
            peripheral.cancelConnection();
        }

    }

    public void disconnect() {
        LogUtils.d("Ble---disconnect");
        if (peripheral == null) {
            return;
        }
        peripheral.cancelConnection();
    }

    public boolean isConnect() {
        if (peripheral == null) {
            return false;
        }
        // Only CONNECTED counts; CONNECTING or DISCONNECTING report false.
        return peripheral.getState() == ConnectionState.CONNECTED;
    }

    public boolean isConnecting() {
        if (peripheral == null) {
            return false;
        }
        return peripheral.getState() == ConnectionState.CONNECTING;
    }

    public String getDeviceName() {
        if (peripheral == null) {
            return "";
        }
        return peripheral.getName().trim();
    }

    public String getDeviceAddress() {
        if (peripheral == null) {
            return "";
        }
        return peripheral.getAddress();
    }

    public boolean writeData(byte[] data) {
        // Targets the default data service and its write characteristic.
        return writeData(data, "6E400001-B5A3-F393-E0A9-E50E24DCCA9F", "6E400002-B5A3-F393-E0A9-E50E24DCCA9F");
    }

    public boolean writeData(byte[] data, String serviceUUid, String characterUid) {
        // The hex dump is logged even when there is no peripheral and nothing is sent.
        LogUtils.e("App端发送数据: " + serviceUUid + " "+ HexUtil.formatHexString(data));
        if (peripheral == null) {
            return false;
        }

        // The write is sent without response, so the returned flag only reflects whether the
        // library accepted the request, not delivery to the device.
        return peripheral.writeCharacteristic(UUID.fromString(serviceUUid), UUID.fromString(characterUid), data, WriteType.WITHOUT_RESPONSE);
    }

    public boolean readData(String serviceUuid, String characteristicUuid) {
        if (peripheral == null) {
            return false;
        }
        try {
            // Malformed UUIDs and library exceptions are caught and reported as false.
            // onServicesDiscovered relies on this when it uses this call as a probe.
            return peripheral.readCharacteristic(UUID.fromString(serviceUuid), UUID.fromString(characteristicUuid));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Synchronized together with the other state-listener methods so the lazy creation of the set
     * does not race.
     */
    public synchronized void addConnectStateListener(BleStateListener listener) {
        LogUtils.e("addConnectStateListener ---- BleStateListener");
        if (mStateListenerSet == null) {
            mStateListenerSet = new CopyOnWriteArraySet<>();
        }
        mStateListenerSet.add(listener);
    }

    /**
     * Unlike the state-listener methods, these data-listener add and remove methods are not
     * synchronized.
     */
    public void addBleDataListener(BleDataListener listener) {
        if (mDataListenerSet == null) {
            mDataListenerSet = new CopyOnWriteArraySet<>();
        }
        mDataListenerSet.add(listener);
    }

    public void removeBleDataListener(BleDataListener listener) {
        if (mDataListenerSet == null) {
            return;
        }
        mDataListenerSet.remove(listener);
    }

    public int getPeripheralMtu() {
        // Caps the negotiated MTU at MAX_MTU and returns 23, the default BLE ATT MTU, when there
        // is no peripheral. For example, a current MTU of 517 gives 450, and one of 32 gives 32.
        return peripheral != null ? Math.min(peripheral.getCurrentMtu(), MAX_MTU) : 23;
    }

    private boolean isReopenBt = true;

    public synchronized void removeConnectStateListener(BleStateListener listener) {
        LogUtils.e("removeConnectStateListener ---- BleStateListener");
        if (mStateListenerSet == null) {
            return;
        }
        mStateListenerSet.remove(listener);
    }

    /**
     * Clears only the state listeners; data listeners stay registered.
     */
    public synchronized void removeAllConnectGattCallback() {
        if (mStateListenerSet != null) {
            mStateListenerSet.clear();
        }
    }

    private final BluetoothCentralManagerCallback bluetoothCentralManagerCallback = new BluetoothCentralManagerCallback() {

        @Override
        public void onConnectedPeripheral(BluetoothPeripheral peripheral) {
            LogUtils.i("connected to " + peripheral.getName());
            // The reference follows whichever connection actually completed, including one started
            // through autoConnect.
            MBleManager.this.peripheral = peripheral;
            // Listener calls are posted to the main-thread handler, not run inside the library
            // callback.
            handler.post(() -> {
                if (mStateListenerSet != null) {
                    for (BleStateListener listener : mStateListenerSet) {
                        listener.onConnectSuccess();
                    }
                }
            });
        }

        @Override
        public void onConnectionFailed(BluetoothPeripheral peripheral, final HciStatus status) {
            LogUtils.e("connection " + peripheral.getName() + " failed with status " + status);

            handler.post(() -> {
                if (mStateListenerSet != null) {
                    for (BleStateListener listener : mStateListenerSet) {
                        listener.onConnectFail(status.toString());
                    }
                }
            });
        }

        @Override
        public void onDisconnectedPeripheral(BluetoothPeripheral peripheral, final HciStatus status) {
            LogUtils.i("disconnected " + peripheral.getName() + " with status " + status);
            // Clears the feature-upload flag and the services cache before listeners hear of the
            // disconnect, so the next connection starts from fresh service discovery.
            NotifyWriteUtils.getInstance().setFeatureUpload(false);
            refreshDeviceCache();
            handler.post(() -> {
                if (mStateListenerSet != null) {
                    for (BleStateListener listener : mStateListenerSet) {
                        listener.onDisConnected(status.toString());
                    }
                }
            });
        }

        @Override
        public void onDiscoveredPeripheral(BluetoothPeripheral peripheral, ScanResult scanResult) {
            // Scan results go to the listener directly, without a post to the handler.
            if (scanListener != null) {
                scanListener.onDiscoverDevice(peripheral, scanResult);
            }
        }

        @Override
        public void onBluetoothAdapterStateChanged(int state) {
            LogUtils.i("bluetooth adapter changed state to " + state);
            // When the adapter turns back on, the peripheral's cached services are dropped so the
            // next connection discovers them afresh.
            if (state == BluetoothAdapter.STATE_ON) {
                isReopenBt = true;
                refreshDeviceCache();
            }
            if (adapterStateListener != null) {
                adapterStateListener.onStateChange(state);
            }
        }

        @Override
        public void onScanFailed(ScanFailure scanFailure) {
            LogUtils.i("scanning failed with error " + scanFailure);
            if (scanListener != null) {
                scanListener.onScanFail();
            }
        }
    };

    /**
     * The upper bound for both the MTU requested from OTA-capable devices and the value
     * getPeripheralMtu reports.
     */
    private static int MAX_MTU = 450;

    private final BluetoothPeripheralCallback peripheralCallback = new BluetoothPeripheralCallback() {

        @Override
        public void onServicesDiscovered(BluetoothPeripheral peripheral) {
            LogUtils.i("onServicesDiscovered " + peripheral.getAddress());

            // readData returns true only when the read request is accepted, which needs the OTA
            // characteristic to exist, so the result works as a probe. True requests MAX_MTU
            // (450); false requests 32.
            boolean isDfu5610 = readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
            LogUtils.d("isDfu5610: " + isDfu5610);
            peripheral.requestMtu(isDfu5610 ? MAX_MTU : 32);

            // Notification setup waits one second after the MTU request so the read and the MTU
            // exchange can run first. The two lookups below only log whether the default and OTA
            // write characteristics were found.
            handler.postDelayed(() -> {

                LogUtils.d("getBluetoothGattCharacteristic: " + getBluetoothGattCharacteristic("6E400001-B5A3-F393-E0A9-E50E24DCCA9F", "6E400002-B5A3-F393-E0A9-E50E24DCCA9F"));
                LogUtils.d("getBluetoothGattCharacteristic: " + getBluetoothGattCharacteristic(BleConstants.OTAServerUuid5610, BleConstants.OTAWriteUuid5610));
                // OTA-capable devices get notifications on the OTA channel; all other devices get
                // them on the default data channel's notify characteristic.
                if(isDfu5610){
                    setNotify(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610, true);
                }else{
                    setNotify("6E400001-B5A3-F393-E0A9-E50E24DCCA9F", "6E400003-B5A3-F393-E0A9-E50E24DCCA9F", true);
                }

            }, 1000);
        }

        @Override
        public void onNotificationStateUpdate(BluetoothPeripheral peripheral, BluetoothGattCharacteristic characteristic, GattStatus status) {
            LogUtils.e("onNotificationStateUpdate:   " + status+"   isNotifying: " + peripheral.isNotifying(characteristic));
            // A success is reported only while the characteristic is actually notifying, so a
            // successful disable produces no listener call at all.
            if (status == GattStatus.SUCCESS) {

                if (mStateListenerSet != null) {
                    handler.post(() -> {
                        // 仅在特征处于通知状态时回调
                        if (mStateListenerSet != null && peripheral.isNotifying(characteristic)) {
                            for (BleStateListener listener : mStateListenerSet) {
                                listener.onNotifySuccess(characteristic.getUuid().toString());
                            }
                        }
                    });
                }
            } else {
                // Any non-success status is reported as a notify failure for that characteristic.
                if (mStateListenerSet != null) {
                    handler.post(() -> {
                        // 通知设置失败时回调
                        if (mStateListenerSet != null) {
                            for (BleStateListener listener : mStateListenerSet) {
                                listener.onNotifyFail(characteristic.getUuid().toString());
                            }
                        }
                    });
                }
            }

        }

        @Override
        public void onCharacteristicWrite(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status) {
            if (mDataListenerSet != null) {
                for (BleDataListener listener : mDataListenerSet) {
                    // Java prints UUIDs in lower case, so they are upper-cased here to match
                    // upper-case constants such as the default characteristic strings.
                    listener.onWrite(characteristic.getUuid().toString().toUpperCase(), status == GattStatus.SUCCESS);
                }
            }
        }

        @Override
        public void onCharacteristicUpdate(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status) {
            // Failed reads or notifications are dropped silently; only successful values are
            // logged and passed on.
            if (status != GattStatus.SUCCESS) return;
            LogUtils.i("app收到数据: " + characteristic.getUuid().toString().toUpperCase() +" "+ HexUtil.formatHexString(value));

            if (mDataListenerSet != null) {
                for (BleDataListener listener : mDataListenerSet) {
                    listener.onChange(characteristic.getUuid().toString().toUpperCase(), value);
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothPeripheral peripheral, int mtu, GattStatus status) {
            // Only logs the new value; getPeripheralMtu reads the current MTU from the peripheral
            // each time.
            LogUtils.i("new MTU set: " + mtu);
        }
    };

    public void setAdapterStateListener(BleAdapterStateListener adapterStateListener) {
        this.adapterStateListener = adapterStateListener;
    }

    public boolean isBlePermissionGranted() {
        // Fine location is needed on every version. From Android 12, BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT must also be granted.
        boolean isLocation = ActivityCompat.checkSelfPermission(MyApp.getApplication(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return isLocation;
        } else {
            return isLocation && ActivityCompat.checkSelfPermission(MyApp.getApplication(), Manifest.permission.BLUETOOTH_SCAN) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(MyApp.getApplication(), Manifest.permission.BLUETOOTH_CONNECT) ==
                            PackageManager.PERMISSION_GRANTED;
        }
    }

    public void setReconnect(boolean reconnect) {
        isReconnect = reconnect;
    }

    /**
     * 清空蓝牙设备的服务缓存
     */
    public boolean refreshDeviceCache() {
        if (peripheral != null) {
            peripheral.clearServicesCache();
        }
        // Returns false in every case, whether or not a peripheral was present.
        return false;
    }

    public BluetoothGattCharacteristic getBluetoothGattCharacteristic(
            String serviceUUid, String characterUid) {
        // Needs a current peripheral. A service that is not found yields null.
        BluetoothGattService service = peripheral.getService(UUID.fromString(serviceUUid));
        if (service == null) {
            return null;
        }
        BluetoothGattCharacteristic characteristic = findWritableCharacteristic(service, UUID.fromString(characterUid));
        return characteristic;
    }

    private BluetoothGattCharacteristic findWritableCharacteristic(BluetoothGattService service, UUID characteristicUUID) {
        BluetoothGattCharacteristic writableCharacteristic = null;
        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();

        for (BluetoothGattCharacteristic characteristic : characteristics) {
            // A characteristic is returned only when its UUID matches and it has the WRITE
            // property; one that allows only write-without-response does not match, and null is
            // returned.
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                if (characteristicUUID.equals(characteristic.getUuid()))
                    return characteristic;
            }
        }

        return writableCharacteristic;
    }

    public void requestMtu(int mtu) {
        // Ignored unless the peripheral is fully connected.
        if (peripheral != null && peripheral.getState() == ConnectionState.CONNECTED) {
            peripheral.requestMtu(mtu);
        }
    }
}
