/*
 * Drives the firmware update end to end under Robolectric, against a simulated watch and its
 * simulated DFU bootloader. Each test goes through open(): it connects and waits for the handshake
 * and the sync, starts the settings screen, and taps its firmware-update row. It then starts the
 * update screen from the captured intent, waits for the new-version text and taps the update
 * button. The first test checks that the bootloader gets the code image of the firmware file the
 * test server serves, and that the watch comes back on the new revision. The second checks that a
 * low battery leaves the watch untouched.
 */
package com.lanremex.mefit.function.device;

import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.network.ServerSession;
import com.welie.blessed.sim.SimulatedDfu;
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

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;

import server.ApiServer;

/** The watch's firmware update from the watch settings, through its bootloader at the DFU address. */
@RunWith(RobolectricTestRunner.class)
public class DeviceOtaActivityTest {

    /**
     * JUnit applies this rule around every test method, and it takes effect before setUp runs.
     */
    @Rule
    public final ServerSession server = new ServerSession();

    /** Features: English and Chinese, OTA (byte 16), a bootloader at the MAC with its last byte XOR 0x55 (byte 19). */
    private static final byte[] FEATURES = {(byte) 0xAA, 0, 0, 0, (byte) 0xC0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x40, 0, 0, 0x10};

    private ConnectedWatch link;
    private SimulatedWatch watch;
    /**
     * Both screens are kept as controllers so tearDown can take them through pause, stop and
     * destroy. They are only assigned in open(), so each test has to call it before tearDown runs.
     */
    private ActivityController<DeviceSettingActivity> settings;
    private ActivityController<DeviceOtaActivity> ota;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The private static appConfig field is set to null through reflection. open() waits on
        // the OTA unique code held by AppConfig, so a value left by an earlier test in the same
        // process must not be seen.
        Field field = AppConfig.class.getDeclaredField("appConfig");
        field.setAccessible(true);
        field.set(null, null);
        // The watch is only put in range here; connect() in open() makes the link, and
        // startHandshake is set before that happens.
        link = ConnectedWatch.inRange(app, "C0:11:22:33:44:66");
        link.startHandshake = true;
        // V1.0.3 is older than the V1.0.5 the first test expects after the update, which is why
        // the update screen offers new firmware.
        watch = link.watch.setFeatures(FEATURES).setFirmwareRevision("V1.0.3");
    }

    @After
    public void tearDown() {
        // The screens are destroyed in the reverse order of their creation, and the link is
        // dropped last.
        ota.pause().stop().destroy();
        settings.pause().stop().destroy();
        link.disconnect();
    }

    /** The handshake has run; the user opens the watch settings and taps "firmware update". */
    private DeviceOtaActivity open() {
        link.connect();
        // A bound user on the watch shows that the handshake finished, before the sync is awaited.
        runUntil(() -> watch.getBoundUser() != null);
        ConnectedWatch.untilSynced();
        settings = Robolectric.buildActivity(DeviceSettingActivity.class).setup();
        // The firmware-update row is tapped only once AppConfig holds a non-empty OTA unique code.
        runUntil(() -> !TextUtils.isEmpty(AppConfig.getInstance().getOtaUniqueCode()));
        settings.get().findViewById(R.id.fragment_my_ota_rl).performClick();
        // Robolectric records the started intent but does not start the activity, so the next line
        // builds it from that intent.
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        ota = Robolectric.buildActivity(DeviceOtaActivity.class, intent).setup();
        // Waits up to 30 s for the description to read update_new_text. Only then is the update
        // button tapped.
        runUntil(() -> ota.get().getString(R.string.update_new_text).equals(text(ota.get())), 30_000);
        ota.get().findViewById(R.id.device_ota_update_btn).performClick();
        return ota.get();
    }

    private static String text(DeviceOtaActivity ota) {
        return ((TextView) ota.findViewById(R.id.device_ota_des_tv)).getText().toString();
    }

    @Test
    public void anOlderWatchTakesTheNewFirmwareInItsBootloader() throws Exception {
        DeviceOtaActivity ota = open();
        // The app must reach the bootloader within 20 s, and must then report success within 30 s.
        runUntil(() -> watch.dfu().isConnected(), 20_000);
        runUntil(() -> ota.getString(R.string.update_success_text).equals(text(ota)), 30_000);
        assertEquals(100, ((ProgressBar) ota.findViewById(R.id.device_ota_progress)).getProgress());

        // the watch reboots with the new firmware; the screen closes
        runUntil(watch::isAdvertising, 5_000);
        // After the reboot the watch advertises again, and the update screen finishes within a
        // further 5 s.
        runUntil(ota::isFinishing, 5_000);
        assertEquals("V1.0.5", watch.getFirmwareRevision());
        assertTrue(watch.dfu().getErrors().isEmpty());
        byte[] bin;
        // The file is fetched from the test server by replacing the /api/ part of the base URL
        // with the firmware file path, so the comparison uses exactly the bytes the server serves.
        try (InputStream in = new URL(ApiServer.start().replace("/api/", "/files/firmware/MF01-1.0.5-4.bin")).openStream()) {
            bin = in.readAllBytes();
        }
        byte[] image = watch.dfu().getImage(SimulatedDfu.PART_CODE);
        // The code partition holds 11 pages of 4096 bytes, which is 45056 bytes. Arrays.copyOf
        // trims the file to that length, or pads it with zeros if the file is shorter.
        assertEquals(11 * 4096, image.length);
        assertArrayEquals(Arrays.copyOf(bin, image.length), image);
    }

    @Test
    public void aWatchLowOnBatteryRefusesAndTheUserIsTold() {
        // The battery is set to 20 before open(), so the refusal comes after the update button is
        // tapped.
        watch.setBattery(20);
        DeviceOtaActivity ota = open();
        runUntil(() -> ota.getString(R.string.ota_error_code_low_power).equals(text(ota)), 30_000);

        // The disabled button stops a retry. Running 6 s more shows the app stays connected to the
        // watch, never reaches the bootloader and sends no image.
        assertFalse(ota.findViewById(R.id.device_ota_update_btn).isEnabled());
        ConnectedWatch.run(6_000);
        assertTrue(watch.isConnected());
        assertFalse(watch.dfu().isAdvertising());
        assertEquals("V1.0.3", watch.getFirmwareRevision());
        assertNull(watch.dfu().getImage(SimulatedDfu.PART_CODE));
    }
}
