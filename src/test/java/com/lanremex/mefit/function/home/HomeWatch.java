package com.lanremex.mefit.function.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.welie.blessed.sim.SimulatedWatch;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The simulated watch for the Home tests: switched on beside the phone, and the main looper (where the stand-in
 * central and the app's handlers run) stepped together with the command thread of NotifyWriteUtils.
 */
public final class HomeWatch {

    private HomeWatch() {
    }

    /** A watch with the features given (0xAA first), switched on; the BLE layer starts clean. */
    public static SimulatedWatch switchOn(byte[] features) {
        SimulatedWatch.reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MBleManager.getInstance().disconnect();
        NotifyWriteUtils.getInstance().restAll();
        return new SimulatedWatch("B01 Watch", "C0:11:22:33:44:55").setFeatures(features).switchOn();
    }

    /**
     * The phone's bound watch comes in range while MainActivity is up: it connects, MainActivity's handshake runs
     * and the watch sends its history.
     */
    public static void bindAndConnect(SimulatedWatch watch) {
        SpUtils.saveData("userid_code", "5eed1e55");
        watch.setBoundUser("5eed1e55");
        SharePreferenceDevice.saveShareDevice(RuntimeEnvironment.getApplication(),
                new DeviceBean(watch.getAddress(), watch.getName(), true));
        MBleManager.getInstance().connect(watch.getAddress());
        runUntil(() -> watch.getAcksFromApp().stream().anyMatch(ack -> ack.cmd == 0x05 && ack.key == 0x08), 20_000);
        run(200);
    }

    /**
     * Waits until the app takes commands again (refresh, weather, goal): NotifyWriteUtils frees the link 5 s after the
     * watch's last history frame.
     */
    public static void untilSynced() {
        runUntil(() -> NotifyWriteUtils.getInstance().getDataStatus() == DataType.GENERAL, 10_000);
    }

    public static void tearDown() {
        MBleManager.getInstance().disconnect();
        run(300);
        SimulatedWatch.reset();
        NotifyWriteUtils.getInstance().restAll();
    }

    public static void run(long millis) {
        for (long t = 0; t < millis; t += 10) {
            step();
        }
    }

    public static void runUntil(BooleanSupplier condition, long maxMillis) {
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
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
