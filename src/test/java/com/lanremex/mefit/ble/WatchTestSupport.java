package com.lanremex.mefit.ble;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Looper;

import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.databaseMoudle.DbCfgUtil;
import com.welie.blessed.sim.SimulatedWatch;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/**
 * Puts the BLE layer on a simulated watch for a test, and runs the main looper (where the stand-in central delivers
 * every callback) together with the command thread of NotifyWriteUtils, which runs on its own.
 */
final class WatchTestSupport implements BleStateListener {

    volatile boolean notifying;
    volatile boolean disconnected;
    /** What MainActivity.onNotifySuccess does: start the handshake once the watch's notifications are on. */
    boolean startHandshake;

    private WatchTestSupport() {
    }

    static WatchTestSupport setUp(Context context) {
        SimulatedWatch.reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DbCfgUtil.getDbCfgUtil().init(context);
        MBleManager.getInstance().init(context);
        MBleManager.getInstance().removeAllConnectGattCallback();
        NotifyWriteUtils.getInstance().restAll();
        WatchTestSupport support = new WatchTestSupport();
        MBleManager.getInstance().addConnectStateListener(support);
        return support;
    }

    void tearDown() {
        MBleManager.getInstance().removeConnectStateListener(this);
        MBleManager.getInstance().disconnect();
        run(300);
        SimulatedWatch.reset();
        NotifyWriteUtils.getInstance().restAll();
    }

    /** Connects to the watch and waits until its notifications are on. */
    void connect(SimulatedWatch watch) {
        MBleManager.getInstance().connect(watch.getAddress());
        runUntil(() -> notifying, 10_000);
    }

    /** Runs the main looper for {@code millis} of virtual time, letting the command thread work meanwhile. */
    static void run(long millis) {
        for (long t = 0; t < millis; t += 10) {
            step();
        }
    }

    /** Lets a long stretch of virtual time pass, one second at a time (timeouts of the command thread included). */
    static void waitFor(long millis) {
        for (long t = 0; t < millis; t += 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            step();
        }
    }

    static void runUntil(BooleanSupplier condition, long maxMillis) {
        for (long t = 0; !condition.getAsBoolean(); t += 10) {
            if (t > maxMillis) {
                fail("condition not met within " + maxMillis + " ms");
            }
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            // real time for NotifyWriteUtils' own thread
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The watch's two date bytes: year-2000 (7 bits), month (4 bits), day (5 bits). */
    static byte[] dateBytes(Calendar day) {
        int year = day.get(Calendar.YEAR) - 2000;
        int month = day.get(Calendar.MONTH) + 1;
        return new byte[]{(byte) ((year << 1) | (month >> 3)), (byte) (((month & 0x07) << 5) | day.get(Calendar.DAY_OF_MONTH))};
    }

    @Override
    public void onStartConnect() {
    }

    @Override
    public void onDisConnected(String mac) {
        notifying = false;
        disconnected = true;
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
        if (uuid.equalsIgnoreCase("6E400003-B5A3-F393-E0A9-E50E24DCCA9F")) {
            notifying = true;
            if (startHandshake) {
                NotifyWriteUtils.getInstance().restAll();
                NotifyWriteUtils.getInstance().readData("0000180A-0000-1000-8000-00805F9B34FB", "00002A27-0000-1000-8000-00805F9B34FB");
            }
        }
    }
}
