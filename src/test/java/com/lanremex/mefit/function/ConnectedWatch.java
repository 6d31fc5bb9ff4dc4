package com.lanremex.mefit.function;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Looper;

import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.welie.blessed.sim.SimulatedWatch;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * For screen tests: the app's BLE layer connected to a simulated watch, and a clock that runs the main looper
 * (where the stand-in central and the app's receivers work) while the app's own threads get real time.
 */
public final class ConnectedWatch implements BleStateListener {

    public final SimulatedWatch watch;
    private volatile boolean notifying;

    private ConnectedWatch(SimulatedWatch watch) {
        this.watch = watch;
    }

    /** A watch switched on at {@code address}, within reach of the phone, not connected yet. */
    public static ConnectedWatch inRange(Context context, String address) {
        SimulatedWatch.reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MBleManager.getInstance().init(context);
        MBleManager.getInstance().removeAllConnectGattCallback();
        NotifyWriteUtils.getInstance().restAll();
        ConnectedWatch connected = new ConnectedWatch(new SimulatedWatch("B01 Watch", address).switchOn());
        MBleManager.getInstance().addConnectStateListener(connected);
        return connected;
    }

    /** A watch switched on at {@code address}, connected, with its notifications on. */
    public static ConnectedWatch connect(Context context, String address) {
        ConnectedWatch connected = inRange(context, address);
        MBleManager.getInstance().connect(address);
        runUntil(connected::isNotifying);
        return connected;
    }

    /** The app is connected and listens to the watch's notifications. */
    public boolean isNotifying() {
        return notifying;
    }

    public void disconnect() {
        MBleManager.getInstance().removeConnectStateListener(this);
        MBleManager.getInstance().disconnect();
        run(300);
        SimulatedWatch.reset();
        NotifyWriteUtils.getInstance().restAll();
    }

    public static void runUntil(BooleanSupplier condition) {
        for (long t = 0; !condition.getAsBoolean(); t += 10) {
            if (t > 10_000) {
                fail("condition not met within 10 s");
            }
            step();
        }
    }

    public static void run(long millis) {
        for (long t = 0; t < millis; t += 10) {
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStartConnect() {
    }

    @Override
    public void onDisConnected(String mac) {
        notifying = false;
    }

    @Override
    public void onConnectSuccess() {
    }

    @Override
    public void onConnectFail(String mac) {
    }

    @Override
    public void onNotifyFail(String uuid) {
    }

    @Override
    public void onNotifySuccess(String uuid) {
        if (SimulatedWatch.NUS_NOTIFY.toString().equalsIgnoreCase(uuid)) {
            notifying = true;
        }
    }
}
