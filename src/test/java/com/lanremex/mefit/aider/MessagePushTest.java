/*
 * Drives the app's phone-side push paths under Robolectric and checks the frames that a
 * SimulatedWatch records. Each test starts connected: setUp resets the simulator, registers
 * stateListener, connects through MBleManager and blocks until the listener has set notifying. It
 * then creates NPNotificationService, so notifications can be fed straight into
 * onNotificationPosted. Notification settings, the power-saving flag and the call switches are
 * app-wide state, and each test sets them before acting. Results are read back as setting frames
 * keyed by KEY_MESSAGE or KEY_CALL and compared with payloads built by content() and call().
 */
package com.lanremex.mefit.aider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.lanremex.mefit.function.ConnectedWatch.run;
import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.MsgPushHelper;
import com.lanremex.mefit.ble.bean.NotifyBean;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.sharedpreferences.SharePreferenceNotify;
import com.welie.blessed.sim.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Notifications, power saving and incoming calls reach the simulated watch through
 * NPNotificationService / PushAiderHelper → MsgPushHelper → NotifyWriteUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePushTest {

    /**
     * Command byte under which the watch records both pushed messages and call alerts; KEY_CALL
     * and KEY_MESSAGE tell the two kinds of frame apart in count() and lastCommand().
     */
    private static final int CMD_SETTING = 0x02;
    private static final int KEY_CALL = 0x11;
    private static final int KEY_MESSAGE = 0x12;

    private MyApp app;
    private SimulatedWatch watch;
    private NPNotificationService listener;
    /**
     * Set and cleared by stateListener callbacks and polled by runUntil; volatile, so each write
     * is seen by the polling loop.
     */
    private volatile boolean notifying;

    /**
     * Only two callbacks carry state: a notify success on the simulator's NUS notify
     * characteristic means the link can carry commands, and any disconnect clears that again.
     */
    private final BleStateListener stateListener = new BleStateListener() {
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
            // Successes on other characteristics are ignored; the compare ignores case because the
            // UUID arrives as a string.
            if (uuid.equalsIgnoreCase(SimulatedWatch.NUS_NOTIFY.toString())) {
                notifying = true;
            }
        }
    };

    @Before
    public void setUp() {
        app = MyApp.getApplication();
        SimulatedWatch.reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Callbacks left from an earlier test are removed, and the listener is added before
        // connect(), so the notify success of this connection cannot be missed.
        MBleManager.getInstance().removeAllConnectGattCallback();
        MBleManager.getInstance().addConnectStateListener(stateListener);
        // restAll is called here and again in tearDown, so the shared NotifyWriteUtils instance is
        // reset on both sides of each test.
        NotifyWriteUtils.getInstance().restAll();
        watch = new SimulatedWatch("B01 Watch", "C0:11:22:33:44:55").switchOn();
        MBleManager.getInstance().connect(watch.getAddress());
        // Blocks until notifications are on, so every test begins with a link that can both send
        // and receive.
        runUntil(() -> notifying);
        listener = Robolectric.setupService(NPNotificationService.class);
    }

    @After
    public void tearDown() {
        // The phone receiver is unregistered and the listener removed before disconnecting;
        // run(300) then lets the disconnect play out before the simulator is reset.
        PushAiderHelper.getAiderHelper().unregisterPhoneStateReceiver();
        MBleManager.getInstance().removeConnectStateListener(stateListener);
        MBleManager.getInstance().disconnect();
        run(300);
        SimulatedWatch.reset();
        NotifyWriteUtils.getInstance().restAll();
    }

    @Test
    public void notificationOfAnEnabledAppArrivesAtTheWatch() {
        NotifyBean settings = new NotifyBean();
        // setQqNotify(0) switches off pushes for the first package, while the defaults of a fresh
        // NotifyBean leave the second package on.
        settings.setQqNotify(0);
        SharePreferenceNotify.saveShareNotify(app, settings);

        post("com.tencent.mobileqq", "Bob", "not for the watch");
        post("com.tencent.mm", "Alice", "See you at 8");
        runUntil(() -> watch.count(CMD_SETTING, KEY_MESSAGE) > 0);
        // After the first frame arrives, run(200) leaves time for a second one, so a count of 1
        // shows the disabled package was dropped rather than late.
        run(200);

        assertEquals(1, watch.count(CMD_SETTING, KEY_MESSAGE));
        // The expected payload shows com.tencent.mm going out as type 3, with title and text
        // joined by a colon.
        assertArrayEquals(content(3, "Alice:See you at 8"), watch.lastCommand(CMD_SETTING, KEY_MESSAGE).payload);
    }

    @Test
    public void withPowerSavingMessagesArePushedOnlyWhileTheScreenIsOff() {
        SharePreferenceNotify.saveShareNotify(app, new NotifyBean());
        // With power saving on, ACTION_USER_PRESENT holds messages back and ACTION_SCREEN_OFF lets
        // the next one through; com.whatsapp goes out as type 8.
        app.setPowerSavingOn(true);

        broadcast(new Intent(Intent.ACTION_USER_PRESENT));
        post("com.whatsapp", "Carol", "screen on");
        run(300);
        assertEquals(0, watch.count(CMD_SETTING, KEY_MESSAGE));

        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        post("com.whatsapp", "Carol", "screen off");
        runUntil(() -> watch.count(CMD_SETTING, KEY_MESSAGE) > 0);
        assertArrayEquals(content(8, "Carol:screen off"), watch.lastCommand(CMD_SETTING, KEY_MESSAGE).payload);
        // Power saving is an app-wide flag, so it is turned off again for later tests.
        app.setPowerSavingOn(false);
    }

    @Test
    public void whileTheWatchIsAwayTheLastFiveMessagesWaitForTheNextSync() {
        SharePreferenceNotify.saveShareNotify(app, new NotifyBean());
        watch.switchOff();
        // Waits for onDisConnected to clear notifying, so all six posts happen while the watch is
        // unreachable.
        runUntil(() -> !notifying);
        for (int i = 1; i <= 6; i++) {
            post("com.tencent.mm", "Alice", "message " + i);
        }

        watch.switchOn();
        MBleManager.getInstance().connect(watch.getAddress());
        runUntil(() -> notifying);
        // what MainActivity does on setting_sync_success
        MsgPushHelper.getMsgPushHelper().pushMsg();
        // Six messages were posted but only five arrive: the oldest is dropped. The first and last
        // message frames show that the rest are sent oldest first, and run(300) gives a sixth
        // frame time to show up.
        runUntil(() -> watch.count(CMD_SETTING, KEY_MESSAGE) == 5);
        run(300);

        assertEquals(5, watch.count(CMD_SETTING, KEY_MESSAGE));
        // Searches the whole recorded history for the first message frame, not just the latest
        // one.
        assertArrayEquals(content(3, "Alice:message 2"), watch.getCommands().stream()
                .filter(frame -> frame.key == KEY_MESSAGE).findFirst().get().payload);
        assertArrayEquals(content(3, "Alice:message 6"), watch.lastCommand(CMD_SETTING, KEY_MESSAGE).payload);
    }

    @Test
    public void incomingCallShowsTheCallersNameWhenThatSwitchIsOn() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        // Registers Contacts under the contacts authority, so the app's phone-number lookup is
        // answered by the provider below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // what CallReminderActivity does when both switches are turned on
        AppConfig.getInstance().setPushCallReminder(true);
        AppConfig.getInstance().setPushIncomingInfo(true);
        PushAiderHelper.getAiderHelper().registerPhoneStateReceiver();

        ring("+4912345");
        runUntil(() -> watch.count(CMD_SETTING, KEY_CALL) > 0);
        // With both switches on, +4912345 is looked up and the name Dave is sent with state byte
        // 1.
        assertArrayEquals(call(1, "Dave"), watch.lastCommand(CMD_SETTING, KEY_CALL).payload);

        // switch off: the watch gets the number
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "");
        // The idle state ends the first call before the switch changes, so the second ring is a
        // new call; with incoming info off, the raw number is sent instead of the name.
        AppConfig.getInstance().setPushIncomingInfo(false);
        ring("+4912345");
        runUntil(() -> watch.count(CMD_SETTING, KEY_CALL) > 1);
        assertArrayEquals(call(1, "+4912345"), watch.lastCommand(CMD_SETTING, KEY_CALL).payload);
    }

    @Test
    public void withCallReminderOffNoCallReachesTheWatch() {
        AppConfig.getInstance().setPushCallReminder(false);
        // Both the switch and the receiver are off; run(300) gives a call frame time to appear
        // before checking that there is none.
        PushAiderHelper.getAiderHelper().unregisterPhoneStateReceiver();

        ring("+4912345");
        run(300);
        assertNull(watch.lastCommand(CMD_SETTING, KEY_CALL));
    }

    private void post(String pkg, String title, String text) {
        // Title and text set here are what end up as "title:text" in the watch payload.
        Notification notification = new Notification.Builder(app, "com.lanremex.mefit.notification")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .build();
        // Built directly and handed to the listener, so no system notification manager is
        // involved; the package name serves as both package and op package, with id 1 and uid
        // 10001.
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 10001, 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis()));
    }

    private void ring(String number) {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
    }

    private void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        broadcast(intent);
    }

    private void broadcast(Intent intent) {
        // sendBroadcast only queues delivery; idling the main looper runs the receivers before
        // this helper returns, so the next step sees their effect.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** messagePush content: type, two zero bytes, "title:content". */
    private static byte[] content(int type, String text) {
        // Example: content(3, "Alice:See you at 8") is 03 00 00 followed by the 18 UTF-8 bytes of
        // the text, 21 bytes in all.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type);
        out.write(0);
        out.write(0);
        out.writeBytes(text.getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /** androidCall content: state, zero byte, name or number. */
    private static byte[] call(int state, String name) {
        // Example: call(1, "Dave") is 01 00 followed by the 4 bytes of the name.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(state);
        out.write(0);
        out.writeBytes(name.getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /** The phone book: one contact, Dave, +4912345. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A phone lookup URI ends in the number, so only +4912345 yields a DISPLAY_NAME row
            // (Dave); any other number gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME});
            if ("+4912345".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{"Dave"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Read-only provider: inserts give null, and deletes and updates report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
