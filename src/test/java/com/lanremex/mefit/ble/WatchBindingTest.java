/*
 * Runs the app's BLE layer against a simulated watch under Robolectric and checks what the first
 * connection does. setUp gives the watch a protocol and firmware revision, a battery level and a
 * feature frame, and stores the phone's user code. Each test connects, then lets
 * ConnectedWatch.runUntil advance the main looper until the watch has seen the bind command. The
 * first test follows an accepted bind through the saved device, the broadcast and the settings
 * exchange. The second has the watch refuse, and checks that nothing is kept and the link drops.
 */
package com.lanremex.mefit.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.function.ConnectedWatch;
import com.welie.blessed.sim.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The handshake after connecting (protocol, firmware, features, battery), the bind command, and the watch's
 * answer to it.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchBindingTest {

    private Application app;
    private ConnectedWatch support;
    private SimulatedWatch watch;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // inRange resets the simulator and the BLE singletons and creates a switched-on watch
        // named "B01 Watch" at this address, the name the saved device must later carry.
        support = ConnectedWatch.inRange(app, "C0:11:22:33:44:55");
        // With this set, ConnectedWatch.onNotifySuccess resets NotifyWriteUtils and starts the
        // handshake read once the watch's notifications are on; without it the connection would
        // sit idle.
        support.startHandshake = true;
        // The bind command must carry this value; the same string is checked in its payload and as
        // the watch's bound user.
        SpUtils.saveData("userid_code", "5eed1e55");
        watch = support.watch
                .setProtocolRevision("V2.1")
                .setFirmwareRevision("B01_V2.3.4")
                .setBattery(77)
                .setFeatures(new byte[]{(byte) 0xAA,
                        0x17,             // temperature, language, unit switch, blood oxygen
                        0x00,             // no watch faces
                        0x41,             // vibration settings, round screen
                        (byte) 0xC4, 0, 0, 0, 0, 0, 0, 0,   // English, Simplified Chinese, German
                        0,
                        4,                // four sport modes
                        0x40,             // blood pressure hidden
                        0x04,             // drink-water reminder
                        0x40,             // OTA
                        0,
                        0x04,             // user name
                        (byte) 0x80});    // sedentary reminder
    }

    @After
    public void tearDown() {
        // Removes the listener, drops the link and runs 300 ms of looper time, then resets the
        // simulator and NotifyWriteUtils so the next test starts from a fresh watch.
        support.disconnect();
    }

    @Test
    public void handshakeSetsTheFeatureFlagsThenTheAcceptedBindIsSaved() {
        support.connect();
        // Fails the test if, within 10 s of virtual time, the watch has not received exactly one
        // bind command.
        ConnectedWatch.runUntil(() -> watch.count(0x03, 0x01) == 1, 10_000);

        assertEquals(2, IssuedUtil.PROTOCOL_VERSION);
        assertEquals("B01_V2.3.4", SettingIssuedUtils.FRIMWARE_REVISION);
        assertEquals(77, BleConstants.battery);
        assertTrue(BleDataUtils.isShowTemperature);
        assertTrue(BleDataUtils.isSupportBloodOxygen);
        assertTrue(BleDataUtils.isShowUnitSwitch);
        assertFalse(BleDataUtils.isShowHourUnitSwitch);
        assertFalse(BleDataUtils.isSupportWatchFaceSet);
        assertTrue(BleDataUtils.isSupportViber);
        assertEquals(1, BleDataUtils.deviceScreenShape);
        assertEquals(4, BleDataUtils.supportSportMode);
        assertTrue(BleDataUtils.isShowHeartRate);
        assertFalse(BleDataUtils.isShowBloodPressure);
        assertTrue(BleDataUtils.isDrinkWater);
        assertTrue(BleDataUtils.isOTA);
        assertTrue(BleDataUtils.isSupportUserName);
        assertTrue(BleDataUtils.isSedentaryRemind);
        assertEquals(Arrays.asList("English", "简体中文", "Deutsch"), AppConfig.getInstance().getDeviceLanguageList());
        // The link is still held for the sync right after the handshake;
        // ConnectedWatch.untilSynced is what waits for GENERAL.
        assertEquals(DataType.SYNCHRONOUS, NotifyWriteUtils.getInstance().getDataStatus());
        // the bind command carries this phone's user code
        assertArrayEquals("5eed1e55".getBytes(StandardCharsets.UTF_8), watch.lastCommand(0x03, 0x01).payload);

        // the user agrees on the watch: first bind
        ConnectedWatch.runUntil(() -> SharePreferenceDevice.readShareDevice(app) != null, 5_000);
        // The device record appears only once the watch answers the bind, so it is read after the
        // wait above.
        DeviceBean device = SharePreferenceDevice.readShareDevice(app);
        assertTrue(device.isBandle());
        assertEquals("C0:11:22:33:44:55", device.getmMac());
        assertEquals("B01 Watch", device.getmName());
        // The newest BANDLE_SUCCESS broadcast; isFirstBind is expected true here, where no device
        // was stored beforehand.
        Intent bound = lastBroadcast(BleDataUtils.BANDLE_SUCCESS);
        assertNotNull(bound);
        assertTrue(bound.getBooleanExtra("isFirstBind", false));
        assertEquals("5eed1e55", watch.getBoundUser());

        // then the settings are exchanged: pairing on, clock, profile, goal, and the watch's settings read back
        ConnectedWatch.runUntil(() -> watch.count(0x09, 0x01) == 1, 10_000);
        // First byte of the stored matching setting; the clock and profile only have to exist,
        // while the goal is compared byte for byte.
        assertEquals(2, watch.getSetting(SettingIssuedUtils.KEY_SETTING_SWITCH_MATCHING)[0]);
        assertNotNull(watch.getSetting(SettingIssuedUtils.KEY_SETTING_SYS_TIME));
        assertNotNull(watch.getSetting(SettingIssuedUtils.KEY_SETTING_PROFILE));
        assertArrayEquals(new byte[]{0, 0, 0x13, (byte) 0x88}, watch.getSetting(SettingIssuedUtils.KEY_SETTING_SPORT_TARGET));

        // the watch's settings frame (its default: raise-to-wake on 08:00-22:00, auto heart rate every 60 min all day)
        ConnectedWatch.runUntil(() -> watch.count(0x11, 0x01) == 1, 10_000);
        assertEquals(1, BleDataUtils.handBrightBean.getPowerSwitch());
        assertEquals(22, BleDataUtils.handBrightBean.getEndHour());
        assertEquals(1, BleDataUtils.autoBean.getPowerSwitch());
        assertEquals(60, BleDataUtils.autoBean.getCycle());
        assertEquals(23, BleDataUtils.autoBean.getEndHour());
        assertEquals(59, BleDataUtils.autoBean.getEndMinute());
        assertTrue(BleDataUtils.isHour24);
    }

    @Test
    public void aRefusedBindForgetsTheWatchAndDisconnects() {
        // A stored, not yet bound record for this watch, so the test shows that the refusal
        // deletes it rather than merely never writing one.
        SharePreferenceDevice.saveShareDevice(app, new DeviceBean("C0:11:22:33:44:55", "B01 Watch", false));
        watch.setBindAccepted(false);
        support.connect();
        ConnectedWatch.runUntil(() -> watch.count(0x03, 0x01) == 1, 10_000);
        // disconnected is set by onDisConnected, so this waits for the app to drop the link after
        // the refusal.
        ConnectedWatch.runUntil(() -> support.disconnected, 5_000);

        assertNull(SharePreferenceDevice.readShareDevice(app));
        assertFalse(MBleManager.getInstance().isConnect());
        assertFalse(watch.isConnected());
        assertNull(watch.getBoundUser());
        assertNull(lastBroadcast(BleDataUtils.BANDLE_SUCCESS));
        // Once the bind is refused the settings exchange never starts, so no matching-switch
        // setting may be written.
        assertEquals(0, watch.count(0x02, SettingIssuedUtils.KEY_SETTING_SWITCH_MATCHING));
    }

    /**
     * Scans every broadcast Robolectric recorded for the app and keeps the last one with this
     * action, so the newest wins; returns null when none match.
     */
    private Intent lastBroadcast(String action) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }
}
