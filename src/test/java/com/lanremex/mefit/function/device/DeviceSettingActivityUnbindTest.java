/*
 * Unbinds a bound watch through the device settings screen opened from MainActivity, and checks
 * that the watch and the app both drop the binding. setUp grants the location and Bluetooth
 * permissions and puts a simulated watch in range. The test starts MainActivity, binds and syncs,
 * selects tab index 2, clicks the device row and starts the settings screen from the captured
 * intent. It then confirms the unbind dialog and waits for the link to drop. Both screens are kept
 * as controllers so tearDown can destroy them before disconnecting.
 */
package com.lanremex.mefit.function.device;

import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.welie.blessed.sim.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Unbinding the watch from the device settings screen opened on the My tab. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingActivityUnbindTest {

    private Application app;
    private ConnectedWatch link;
    private ActivityController<MainActivity> main;
    private ActivityController<DeviceSettingActivity> settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The permissions are granted on the application before any screen is started.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        link = ConnectedWatch.inRange(app, "C0:11:22:33:44:77");
    }

    @After
    public void tearDown() {
        // The settings screen is destroyed before the main screen it was started from, and the
        // link is dropped last.
        settings.pause().stop().destroy();
        main.pause().stop().destroy();
        link.disconnect();
        // AppConfig lives as long as the app's process: the next test starts a new one
        AppConfig.getInstance().setPerformUnbind(false);
    }

    @Test
    public void confirmingUnbindTellsTheWatchAndForgetsIt() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        link.bindAndConnect(app);
        ConnectedWatch.untilSynced();
        ((TabLayout) main.get().findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Runs 300 ms after selecting the tab so its views exist before the device row is clicked.
        ConnectedWatch.run(300);
        main.get().findViewById(R.id.rl_device_state).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DeviceSettingActivity.class.getName(), started.getComponent().getClassName());
        settings = Robolectric.buildActivity(DeviceSettingActivity.class, started).setup();

        settings.get().findViewById(R.id.tv_unbandle_device).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        // Waits up to 5 s for the link to report that it was disconnected.
        runUntil(() -> link.disconnected, 5_000);

        // The watch got exactly one unbind command with argument 0x01 and no longer has a bound
        // user.
        assertEquals(1, link.watch.count(SimulatedWatch.CMD_UNBIND, 0x01));
        assertNull(link.watch.getBoundUser());
        assertFalse(MBleManager.getInstance().isConnect());
        // The app has removed the stored device, changed the stored user code from the test user,
        // and broadcast the unbind action.
        assertNull(SharePreferenceDevice.readShareDevice(app));
        assertNotEquals(ConnectedWatch.USER, SpUtils.getData("userid_code", ""));
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "com.lanremex.mefit.unbandle_device".equals(intent.getAction())));
        // the forgotten watch is not connected again
        ConnectedWatch.run(12_000);
        assertFalse(link.watch.isConnected());
    }
}
