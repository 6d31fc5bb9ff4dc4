// Stand-in for BLESSED 2.x (com.welie.blessed, JitPack only, not served): the BLE central.
// Scanning and connecting reach the SimulatedWatch devices (com.welie.blessed.sim) that are switched on;
// every callback is posted on the Handler given to the constructor, as BLESSED does.
package com.welie.blessed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.welie.blessed.sim.SimulatedWatch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BluetoothCentralManager {

    private static final String TAG = "BluetoothCentralManager";
    /** How often a scanning central hears the advertisements around it. */
    private static final long SCAN_INTERVAL_MS = 500;

    private final Context context;
    private final BluetoothCentralManagerCallback bluetoothCentralManagerCallback;
    private final Handler callBackHandler;
    private final Map<String, BluetoothPeripheral> peripherals = new ConcurrentHashMap<>();
    private volatile boolean scanning = false;
    private volatile ScanMode scanMode = ScanMode.LOW_POWER;
    private Runnable scanTick;

    private final BroadcastReceiver adapterStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                return;
            }
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
                if (scanning) {
                    stopScan();
                }
                for (BluetoothPeripheral peripheral : peripherals.values()) {
                    peripheral.disconnect(HciStatus.CONNECTION_TIMEOUT);
                }
            }
            callBackHandler.post(() -> bluetoothCentralManagerCallback.onBluetoothAdapterStateChanged(state));
        }
    };

    public BluetoothCentralManager(Context context, BluetoothCentralManagerCallback bluetoothCentralManagerCallback, Handler handler) {
        if (context == null || bluetoothCentralManagerCallback == null || handler == null) {
            throw new IllegalArgumentException("context, callback and handler must not be null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.bluetoothCentralManagerCallback = bluetoothCentralManagerCallback;
        this.callBackHandler = handler;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(adapterStateReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(adapterStateReceiver, filter);
        }
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void setScanMode(ScanMode scanMode) {
        if (scanMode == null) {
            throw new IllegalArgumentException("scanMode must not be null");
        }
        this.scanMode = scanMode;
    }

    public boolean isScanning() {
        return scanning;
    }

    /** Scans without filters: every switched-on watch in range is reported, again and again while scanning. */
    public void scanForPeripherals() {
        if (!isBluetoothEnabled()) {
            Log.e(TAG, "cannot scan, bluetooth is off");
            return;
        }
        if (scanning) {
            callBackHandler.post(() -> bluetoothCentralManagerCallback.onScanFailed(ScanFailure.ALREADY_STARTED));
            return;
        }
        scanning = true;
        scanTick = new Runnable() {
            @Override
            public void run() {
                if (!scanning || scanTick != this) {
                    return;
                }
                for (SimulatedWatch watch : SimulatedWatch.inRange()) {
                    if (watch.isAdvertising()) {
                        report(watch);
                    }
                }
                callBackHandler.postDelayed(this, SCAN_INTERVAL_MS);
            }
        };
        // The scan mode is read only here and only sets the first delay, 100 ms for LOW_LATENCY
        // and 500 ms otherwise; every later tick comes after 500 ms, and BLESSED instead passes
        // the mode to Android's scan settings.
        callBackHandler.postDelayed(scanTick, scanMode == ScanMode.LOW_LATENCY ? 100 : SCAN_INTERVAL_MS);
    }

    private void report(SimulatedWatch watch) {
        BluetoothPeripheral peripheral = getPeripheral(watch.getAddress());
        peripheral.setName(watch.getName());
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(watch.getAddress());
        ScanRecord record = ScanRecord.parseFromBytes(watch.getAdvertisement());
        // The result is built from the watch's advertisement bytes and RSSI rather than taken from
        // Android's scan callback as in BLESSED; it goes straight to the callback because the tick
        // already runs on the callback handler.
        ScanResult result = new ScanResult(device, record, watch.getRssi(), SystemClock.elapsedRealtimeNanos());
        bluetoothCentralManagerCallback.onDiscoveredPeripheral(peripheral, result);
    }

    /**
     * Unlike BLESSED, no Android scanner is stopped and only the flags are cleared; a tick still
     * queued on the handler runs once more and returns because scanTick no longer points at it.
     */
    public void stopScan() {
        scanning = false;
        scanTick = null;
    }

    public BluetoothPeripheral getPeripheral(String peripheralAddress) {
        if (!BluetoothAdapter.checkBluetoothAddress(peripheralAddress)) {
            throw new IllegalArgumentException(peripheralAddress + " is not a valid bluetooth address. Make sure all alphabetic characters are uppercase.");
        }
        BluetoothPeripheral peripheral = peripherals.get(peripheralAddress);
        if (peripheral == null) {
            peripheral = new BluetoothPeripheral(this, peripheralAddress, callBackHandler);
            peripherals.put(peripheralAddress, peripheral);
        }
        return peripheral;
    }

    public void connectPeripheral(BluetoothPeripheral peripheral, BluetoothPeripheralCallback peripheralCallback) {
        if (peripheral == null || peripheralCallback == null) {
            throw new IllegalArgumentException("peripheral and callback must not be null");
        }
        peripherals.put(peripheral.getAddress(), peripheral);
        peripheral.connect(peripheralCallback, false);
    }

    public void autoConnectPeripheral(BluetoothPeripheral peripheral, BluetoothPeripheralCallback peripheralCallback) {
        if (peripheral == null || peripheralCallback == null) {
            throw new IllegalArgumentException("peripheral and callback must not be null");
        }
        peripherals.put(peripheral.getAddress(), peripheral);
        peripheral.connect(peripheralCallback, true);
    }

    public void cancelConnection(BluetoothPeripheral peripheral) {
        peripheral.disconnect(HciStatus.SUCCESS);
    }


    // ---- events from the peripherals, already on the callback handler ----

    void connected(BluetoothPeripheral peripheral) {
        bluetoothCentralManagerCallback.onConnectedPeripheral(peripheral);
    }

    void connectionFailed(BluetoothPeripheral peripheral, HciStatus status) {
        bluetoothCentralManagerCallback.onConnectionFailed(peripheral, status);
    }

    void disconnected(BluetoothPeripheral peripheral, HciStatus status) {
        bluetoothCentralManagerCallback.onDisconnectedPeripheral(peripheral, status);
    }
}
