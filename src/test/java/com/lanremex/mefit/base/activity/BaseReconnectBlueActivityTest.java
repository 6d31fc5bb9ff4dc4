/*
 * Exercises MainActivity's reconnect and forced-update behaviour against a simulated watch and a
 * server session rule. setUp grants location and Bluetooth scan and connect permissions, then
 * places a watch at a fixed address in range. Each test builds MainActivity into the main field,
 * which tearDown destroys before disconnecting the link. The reconnect test drops and restores the
 * watch's radio and checks that the same watch and user are bound again. The update test signs in,
 * makes the watch report older firmware and walks the forced-update dialog into DeviceOtaActivity.
 */
package com.lanremex.mefit.base.activity;

import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.device.DeviceOtaActivity;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.welie.blessed.sim.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/**
 * MainActivity (a BaseReconnectBlueActivity) connects the bound watch again when it comes back in range.
 * Its update prompt after the watch's OTA info (cmd 0x13) and the firmware service's show_tips.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseReconnectBlueActivityTest {

    /**
     * JUnit rule; the update test signs in through its logIn.
     */
    @Rule
    public final ServerSession server = new ServerSession();

    private Application app;
    private ConnectedWatch link;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        // Holds the simulated watch and its link state for both tests.
        link = ConnectedWatch.inRange(app, "C0:11:22:33:44:88");
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        link.disconnect();
    }

    @Test
    public void theBoundWatchThatDroppedIsConnectedAgainWhenItComesBack() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        link.bindAndConnect(app);
        // Waits for the first sync, so the drop below happens on a fully set-up link.
        ConnectedWatch.untilSynced();

        link.watch.switchOff();
        // Allows up to 5 s for the drop and up to 20 s for the reconnect, which must also turn
        // notifications back on.
        runUntil(() -> link.disconnected, 5_000);
        assertFalse(MBleManager.getInstance().isConnect());
        link.watch.switchOn();
        runUntil(() -> link.watch.isConnected() && link.isNotifying(), 20_000);

        assertEquals("C0:11:22:33:44:88", MBleManager.getInstance().getDeviceAddress());
        // the handshake ran again and the watch took the phone's user back (not a first bind)
        runUntil(() -> link.watch.count(SimulatedWatch.CMD_BIND, 0x01) == 2, 10_000);
        assertEquals(ConnectedWatch.USER, link.watch.getBoundUser());
    }

    @Test
    public void aForcedUpdateHasNoCancelAndItsScreenCannotBeLeft() throws Exception {
        // a signed-in user: MainActivity stays up
        UUIDLoginBean login = server.logIn();
        // Sets the private static appConfig field to null by reflection after the login, so no
        // AppConfig instance held from before is reused.
        Field config = AppConfig.class.getDeclaredField("appConfig");
        config.setAccessible(true);
        config.set(null, null);
        // Only bytes 0 and 16 of the 20 feature bytes are set; all others stay zero.
        byte[] features = new byte[20];
        features[0] = (byte) 0xAA;
        features[16] = 0x40;    // OTA
        // MF02 2.1.0 is published with show_tips 2
        link.watch.setFeatures(features).setFirmwareRevision("V2.0.0").dfu().setProduct("MF02");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        link.bindAndConnect(app);
        ConnectedWatch.untilSynced();
        runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.update_new_text), shadowOf(prompt).getMessage().toString());
        // The forced prompt hides its negative button, and back does not close it.
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // run(100) lets the click start the next screen before the started intent is read.
        ConnectedWatch.run(100);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DeviceOtaActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the dialog started, so the screen gets the same extras.
        ActivityController<DeviceOtaActivity> ota = Robolectric.buildActivity(DeviceOtaActivity.class, intent).setup();
        // Neither the back key nor the title bar's back area finishes the screen during a forced
        // update.
        ota.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ota.get().findViewById(R.id.title_bar_left_ll).performClick();
        assertFalse(ota.get().isFinishing());
        ota.pause().stop().destroy();
    }
}
