package com.lanremex.mefit.function;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.ota.OTANotifyWriteUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.databaseMoudle.DbCfgUtil;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.welie.blessed.sim.SimulatedWatch;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's BLE layer beside a simulated watch, and a clock that runs the main looper (where the stand-in central and
 * the app's receivers work) while the app's own threads (the command thread of NotifyWriteUtils) get real time.
 */
public final class ConnectedWatch implements BleStateListener {

    public static final String USER = "5eed1e55";
    /**
     * Static, so screens stay listed across tests until closeOpened clears them.
     */
    private static final List<Activity> OPENED = new ArrayList<>();

    public final SimulatedWatch watch;
    /**
     * Written by the listener callbacks and read in the runUntil loops; volatile so the value is
     * seen across threads.
     */
    private volatile boolean notifying;
    public volatile boolean disconnected;
    /** What MainActivity.onNotifySuccess does: start the handshake once the watch's notifications are on. */
    public boolean startHandshake;
    /**
     * What MainActivity.onNotifySuccess does for a file transfer (OTAUtils): start it once the FF01 notifications are
     * on, take commands again once the watch's own notifications are back on.
     */
    public boolean startFileTransfer;

    private ConnectedWatch(SimulatedWatch watch) {
        this.watch = watch;
    }

    /** A watch switched on at {@code address}, within reach of the phone, not connected yet; the BLE layer starts clean. */
    public static ConnectedWatch inRange(Context context, String address) {
        // The simulated watch and the BLE singletons keep state across tests. All are reset before
        // a new watch is switched on.
        SimulatedWatch.reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DbCfgUtil.getDbCfgUtil().init(context);
        MBleManager.getInstance().init(context);
        // Drops listeners left by earlier instances, so only this one gets the connection
        // callbacks.
        MBleManager.getInstance().removeAllConnectGattCallback();
        MBleManager.getInstance().disconnect();
        NotifyWriteUtils.getInstance().restAll();
        NotifyWriteUtils.getInstance().setOTA(false);
        OTANotifyWriteUtils.getInstance().restAll();
        ConnectedWatch connected = new ConnectedWatch(new SimulatedWatch("B01 Watch", address).switchOn());
        MBleManager.getInstance().addConnectStateListener(connected);
        return connected;
    }

    /** A watch switched on at {@code address}, connected, with its notifications on. */
    public static ConnectedWatch connect(Context context, String address) {
        ConnectedWatch connected = inRange(context, address);
        connected.connect();
        return connected;
    }

    /** Connects to the watch and waits until its notifications are on. */
    public void connect() {
        MBleManager.getInstance().connect(watch.getAddress());
        runUntil(this::isNotifying);
    }

    /**
     * The phone's bound watch comes in range while MainActivity is up: it connects, MainActivity's handshake runs
     * and the watch sends its history.
     */
    public void bindAndConnect(Context context) {
        SpUtils.saveData("userid_code", USER);
        watch.setBoundUser(USER);
        SharePreferenceDevice.saveShareDevice(context, new DeviceBean(watch.getAddress(), watch.getName(), true));
        MBleManager.getInstance().connect(watch.getAddress());
        // Waits up to 20 s for the app to acknowledge cmd 0x05, key 0x08, then runs 200 ms more
        // for what follows it.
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

    /** The app is connected and listens to the watch's notifications. */
    public boolean isNotifying() {
        return notifying;
    }

    public void disconnect() {
        // Removed first, so the disconnect does not touch this instance's flags.
        MBleManager.getInstance().removeConnectStateListener(this);
        MBleManager.getInstance().disconnect();
        // 300 ms of virtual time for the disconnect to reach the watch before it is reset.
        run(300);
        SimulatedWatch.reset();
        NotifyWriteUtils.getInstance().restAll();
    }

    public static void runUntil(BooleanSupplier condition) {
        runUntil(condition, 10_000);
    }

    public static void runUntil(BooleanSupplier condition, long maxMillis) {
        // The condition is checked before each 10 ms step, so a condition already true costs
        // nothing. It fails once t exceeds maxMillis, after about maxMillis + 10 ms of virtual
        // time.
        for (long t = 0; !condition.getAsBoolean(); t += 10) {
            if (t > maxMillis) {
                fail("condition not met within " + maxMillis + " ms");
            }
            step();
        }
    }

    /** Runs the main looper for {@code millis} of virtual time, letting the command thread work meanwhile. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 10) {
            step();
        }
    }

    /** Lets a long stretch of virtual time pass, one second at a time (timeouts of the command thread included). */
    public static void waitFor(long millis) {
        // Each pass idles 1000 ms and then steps 10 ms more: 5000 ms gives 5 passes and 5050 ms of
        // virtual time.
        for (long t = 0; t < millis; t += 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            step();
        }
    }

    /** Waits until {@code from} starts a screen (e.g. after a click and the server's answer), then opens that screen. */
    public static Activity opened(Activity from) {
        Intent[] next = new Intent[1];
        // Assigned inside the condition, so the intent that ended the wait is kept.
        runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Activity opened = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                    .asSubclass(Activity.class), next[0]).setup().get();
            OPENED.add(opened);
            return opened;
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** The screens {@link #opened} opened stop listening to the app's events, as their onDestroy does. */
    public static void closeOpened() {
        for (Activity opened : OPENED) {
            if (EventBus.getDefault().isRegistered(opened)) {
                EventBus.getDefault().unregister(opened);
            }
        }
        OPENED.clear();
    }

    /** The view under {@code root} (e.g. a dialog's window) showing {@code text}, or its clickable parent; null if none. */
    public static View withText(View root, String text) {
        // contentEquals compares text of any CharSequence type, styled text included.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            // Climbs to the nearest clickable ancestor. With none, the topmost View ancestor is
            // returned.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        // Depth-first search; the first match in child order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays {@code view} (a list) out at 480x1600 px, as a screen does, so that its rows exist to be tapped. */
    public static <T extends View> T layOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
        return view;
    }

    /** The view with this id in a dialog on show; null when no dialog on show holds one. */
    public static <T extends View> T inDialog(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The first shown dialog that holds the id wins.
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    /** Clicks the view under {@code root} showing {@code text}. */
    public static void tapText(View root, String text) {
        // Throws NullPointerException when no view shows the text.
        withText(root, text).performClick();
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            // idleFor only moves the main looper's virtual clock. The short real sleep lets the
            // command thread run meanwhile.
            Thread.sleep(2);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of losing it.
            Thread.currentThread().interrupt();
        }
    }

    /** The watch's two date bytes: year-2000 (7 bits), month (4 bits), day (5 bits). */
    public static byte[] dateBytes(Calendar day) {
        // Example 2024-03-15: year 24, month 3. First byte (24 << 1) | (3 >> 3) = 0x30, second ((3
        // & 7) << 5) | 15 = 0x6F. Only years 2000 to 2127 fit in 7 bits.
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
        // Only the watch's NUS notify characteristic marks the link as notifying.
        if (SimulatedWatch.NUS_NOTIFY.toString().equalsIgnoreCase(uuid)) {
            notifying = true;
            if (startFileTransfer) {
                // The watch's notifications are back on after a file transfer, so the app takes
                // commands again.
                NotifyWriteUtils.getInstance().setOTA(false);
            }
            if (startHandshake) {
                // State is reset first. Then Device Information (0x180A), characteristic 0x2A27,
                // is read; the handshake starts with this read.
                NotifyWriteUtils.getInstance().restAll();
                NotifyWriteUtils.getInstance().readData("0000180A-0000-1000-8000-00805F9B34FB", "00002A27-0000-1000-8000-00805F9B34FB");
            }
        } else if (startFileTransfer && BleConstants.OTANotifyUuid.equalsIgnoreCase(uuid)) {
            // The OTA flag is set before the reset, and the file transfer is marked ready last.
            NotifyWriteUtils.getInstance().setOTA(true);
            NotifyWriteUtils.getInstance().restAll();
            OTANotifyWriteUtils.getInstance().setOTAReady();
        }
    }
}
