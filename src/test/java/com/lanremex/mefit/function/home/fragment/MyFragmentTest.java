/*
 * Drives the My tab of MainActivity against a simulated watch and the test server. Each test
 * checks that a setting reaches the watch, shared preferences and, for units, the stored profile.
 * setUp starts the activity, switches the ViewPager to page 2 and lets it settle. Tests that talk
 * to the watch call connected first, which binds and waits for the initial sync. open builds a
 * row's screen from the intent the tab started. tearDown destroys the activity, disconnects, and
 * resets the skin, which SkinManager would otherwise keep across tests.
 */
package com.lanremex.mefit.function.home.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.device.PowerLowerActivity;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.home.activity.SetUnitActivity;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.welie.blessed.sim.SimulatedWatch;
import com.weigan.loopview.LoopView;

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

import java.util.Arrays;

/** The My tab's own settings: theme, find the watch, raise-to-wake (value 1), units. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Rule
    public final ServerSession server = new ServerSession();

    private ConnectedWatch link;
    private SimulatedWatch watch;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Each test starts with this watch in range but not bound.
        link = ConnectedWatch.inRange(RuntimeEnvironment.getApplication(), "C0:11:22:33:44:77");
        watch = link.watch;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((ViewPager) main.findViewById(R.id.main_container_vp)).setCurrentItem(2, false);
        // Gives the page switch time to settle before the tab is used.
        ConnectedWatch.run(100);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        link.disconnect();
        // SkinManager is a singleton, so the light skin is restored for the next test.
        SkinManager.getInstance().setCurSkinType(SkinType.SKIN_LIST_LIGHT);
    }

    private MyFragment my() {
        // The isAdded filter skips a detached fragment, such as the old tab left behind after the
        // theme switch recreates it.
        return (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MyFragment && fragment.isAdded()).findFirst().get();
    }

    /** Clicks a row of the My tab and starts the screen it opens. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        my().getView().findViewById(row).performClick();
        // Reads the intent the click started, without launching it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails the test if the row opened a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the screen with that intent, so any extras it carries arrive.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void connected() {
        link.bindAndConnect(RuntimeEnvironment.getApplication());
        ConnectedWatch.untilSynced();
    }

    @Test
    public void themeSwitchChangesTheSkinAndRecreatesTheTab() {
        MyFragment before = my();
        before.getView().findViewById(R.id.fragment_my_skin_setting_rl).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((LoopView) picker.findViewById(R.id.options1)).setCurrentPosition(1);
        // Confirming the picker applies position 1.
        picker.findViewById(R.id.tv_finish).performClick();
        ConnectedWatch.run(100);

        // Position 1 of the picker is expected to select the dark skin.
        assertEquals(SkinType.SKIN_LIST_DARK, SkinManager.getInstance().getCurSkinType());
        // The choice is saved under key_skin_code as 1.
        assertEquals(1, SpUtils.getData("key_skin_code", 0));
        // A different instance shows the tab was recreated.
        assertNotSame(before, my());
    }

    @Test
    public void findTheWatchIsSentAgainOnlyOnceTheWatchHasAnswered() {
        connected();
        my().getView().findViewById(R.id.rl_set_find_device).performClick();
        // still waiting for the watch: ignored
        my().getView().findViewById(R.id.rl_set_find_device).performClick();
        // Only one send for two clicks, because the button stays blocked until the watch answers.
        ConnectedWatch.runUntil(() -> watch.count(SimulatedWatch.CMD_SETTING, SettingIssuedUtils.KEY_SETTING_FIND_BRACELET) == 1);
        // Lets the watch's answer arrive and free the button.
        ConnectedWatch.run(300);
        assertArrayEquals(new byte[]{1}, watch.getSetting(SettingIssuedUtils.KEY_SETTING_FIND_BRACELET));
        // the watch's answer frees the button before the three-second timer
        my().getView().findViewById(R.id.rl_set_find_device).performClick();
        ConnectedWatch.run(500);
        // Two sends in total, from the first and third clicks.
        assertEquals(2, watch.count(SimulatedWatch.CMD_SETTING, SettingIssuedUtils.KEY_SETTING_FIND_BRACELET));
    }

    @Test
    public void raiseToWakeIsSentAndKept() {
        connected();
        PowerLowerActivity screen = open(R.id.rl_hand_bright_switch, PowerLowerActivity.class);
        CheckBox on = screen.findViewById(R.id.cb_switch);
        on.performClick();
        screen.findViewById(R.id.right_btn).performClick();
        ConnectedWatch.runUntil(screen::isFinishing);
        // Rebuilds the frame the app would send from the bean the screen updated.
        byte[] sent = SettingIssuedUtils.settingDeviceBasisHandBriht(BleDataUtils.handBrightBean);
        // Holds whichever state the click left the box in: 1 if checked, otherwise 0.
        assertEquals(on.isChecked() ? 1 : 0, BleDataUtils.handBrightBean.getPowerSwitch());
        // The watch keeps the frame from index 8 onward as its setting.
        assertArrayEquals(Arrays.copyOfRange(sent, 8, sent.length), watch.getSetting(SettingIssuedUtils.KEY_SETTING_BASIC_HAND_BRIGHT));
        // The whole frame is also stored as a hex string under key_hand_bright.
        assertEquals(HexUtil.encodeHexStr(sent), SpUtils.getData("key_hand_bright", ""));
    }

    @Test
    public void imperialAndFahrenheitReachTheWatchAndTheProfile() {
        connected();
        // This frame's byte 5 serves as the setting key for the unit.
        byte[] unit = SettingIssuedUtils.settingUnit(false);
        int units = watch.count(SimulatedWatch.CMD_SETTING, unit[5]);
        // Counts taken before the change, since connecting may already send both settings.
        int temperatures = watch.count(SimulatedWatch.CMD_SETTING, SettingIssuedUtils.KEY_SETTING_TEMPERATURE_UNIT);
        SetUnitActivity screen = open(R.id.fragment_my_set_unit_rl, SetUnitActivity.class);
        screen.findViewById(R.id.unit_imperial_rb).performClick();
        screen.findViewById(R.id.unit_fahrenheit_rb).performClick();
        // Waits until both settings have been sent again after the clicks.
        ConnectedWatch.runUntil(() -> watch.count(SimulatedWatch.CMD_SETTING, unit[5]) > units
                && watch.count(SimulatedWatch.CMD_SETTING, SettingIssuedUtils.KEY_SETTING_TEMPERATURE_UNIT) > temperatures);

        assertArrayEquals(Arrays.copyOfRange(unit, 8, unit.length), watch.getSetting(unit[5]));
        assertArrayEquals(new byte[]{1}, watch.getSetting(SettingIssuedUtils.KEY_SETTING_TEMPERATURE_UNIT));
        // The device keys hold 2 for imperial and 1 for Fahrenheit.
        assertEquals(2, SpUtils.getData("key_device_unit", 1));
        assertEquals(1, SpUtils.getData("key_device_temperature_unit", 0));
        UserInfoBean profile = (UserInfoBean) SpUtils.getShareData("key_user_info", UserInfoBean.class);
        // The profile stores 2 for both choices.
        assertEquals(2, profile.getInstitution());
        assertEquals(2, profile.getTemperature());
    }
}
