/*
 * Runs binding end to end. The ServerSession rule gives a logged-in session, location and
 * Bluetooth permissions are granted with GPS on, and a simulated watch is in range. The test opens
 * MainActivity, follows the device icon to BleScanActivity and taps the one scan result. It then
 * checks the stored device marked as bound, the user held by the watch, the bind broadcast and the
 * dialog's state text. Finally it waits for the scan screen to finish and the server's device
 * store to list the watch.
 */
package com.lanremex.mefit.function.device;

import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import server.ApiServer;

/** The Home tab's device icon opens the scan, the simulated watch is listed, tapped, and bound. */
@RunWith(RobolectricTestRunner.class)
public class BleScanActivityTest {

    /**
     * A JUnit rule set up around each test. Its logIn returns the account later used to read the
     * server's device store.
     */
    @Rule
    public final ServerSession server = new ServerSession();

    private Application app;
    private ConnectedWatch link;
    private String account;
    private ActivityController<MainActivity> main;
    private ActivityController<BleScanActivity> scan;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UUIDLoginBean login = server.logIn();
        account = login.getAccount();
        // Granted and switched on before any activity starts, so the scan screen finds the
        // permissions and GPS provider already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The user id saved here is the one the watch must report as its bound user after binding.
        SpUtils.saveData("userid_code", ConnectedWatch.USER);
        // The watch is in range but not connected, so the scan has something to list and tap.
        link = ConnectedWatch.inRange(app, "C0:11:22:33:44:55");
    }

    @After
    public void tearDown() {
        // scan is still null if the test stopped before opening the scan screen, so only main is
        // always torn down.
        if (scan != null) {
            scan.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        link.disconnect();
    }

    @Test
    public void theListedWatchIsTappedBoundAndRegisteredOnTheServer() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.home_device_status_img).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BleScanActivity.class.getName(), started.getComponent().getClassName());

        scan = Robolectric.buildActivity(BleScanActivity.class, started).setup();
        ListView list = scan.get().findViewById(R.id.ble_search_result_list);
        runUntil(() -> list.getAdapter().getCount() == 1, 5_000);
        // Acts as a user tap on the first row, passing that row's view with position 0 and id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        // The stored device is null until the app saves it, so it is null-checked before isBandle
        // is read.
        runUntil(() -> SharePreferenceDevice.readShareDevice(app) != null && SharePreferenceDevice.readShareDevice(app).isBandle(), 20_000);
        DeviceBean device = SharePreferenceDevice.readShareDevice(app);
        assertEquals("C0:11:22:33:44:55", device.getmMac());
        assertEquals("B01 Watch", device.getmName());
        assertEquals(ConnectedWatch.USER, link.watch.getBoundUser());
        // Passes only if some broadcast sent during the test has the bind-success action.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> BleDataUtils.BANDLE_SUCCESS.equals(i.getAction())));
        TextView state = ShadowDialog.getLatestDialog().findViewById(R.id.ble_connect_state_tv);
        assertEquals(scan.get().getString(R.string.text_device_connect), state.getText().toString());
        // the success animation ends and the scan screen closes
        runUntil(scan.get()::isFinishing, 5_000);
        // Server registration is polled on its own with a separate limit, after the screen has
        // finished.
        runUntil(() -> !ApiServer.store().devices(account).isEmpty(), 5_000);
        List<Map<String, String>> devices = ApiServer.store().devices(account);
        assertEquals("C0:11:22:33:44:55", devices.get(0).get("mac"));
        assertEquals("B01 Watch", devices.get(0).get("name"));
    }
}
