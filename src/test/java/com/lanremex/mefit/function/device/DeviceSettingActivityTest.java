/*
 * Checks that rows of the watch settings screen send their values to a simulated watch and keep
 * them locally. setUp connects a watch and starts DeviceSettingActivity. open() clicks a row,
 * checks that the started intent names the expected screen, and starts that screen, while pick()
 * drives the wheel-picker dialogs. The assertions compare the bytes the watch holds under a
 * setting key with the frame SettingIssuedUtils builds from the static beans in BleDataUtils, from
 * index 8 on. The hex of the whole frame is compared with the value SpUtils keeps under the
 * screen's key. Because the beans are static, a screen's save leaves them in place for the
 * assertions that follow.
 */
package com.lanremex.mefit.function.device;

import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.GeneralUtils;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.DrinkWaterBean;
import com.lanremex.mefit.ble.bean.PowerLowerBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.welie.blessed.sim.SimulatedWatch;
import com.weigan.loopview.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The rows of the watch settings screen reaching the watch, factory reset among them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingActivityTest {

    private ConnectedWatch connected;
    private SimulatedWatch watch;
    private DeviceSettingActivity settings;

    @Before
    public void setUp() {
        // Unlike inRange, connect returns a watch that is already connected, so the settings
        // screen starts with a live link.
        connected = ConnectedWatch.connect(RuntimeEnvironment.getApplication(), "C0:11:22:33:44:66");
        watch = connected.watch;
        settings = Robolectric.buildActivity(DeviceSettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        connected.disconnect();
    }

    /** Clicks a row of the settings screen and starts the screen it opens. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        settings.findViewById(row).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Fails early if the row opens a different screen than expected, before that screen is
        // built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void sleepWindowAndDoNotDisturbGoToTheirOwnSettingAndAreKept() {
        // Each pair holds a row id and the key the watch files that setting under. kept holds the
        // SpUtils key for the same row, in the same order.
        int[][] rows = {{R.id.rl_sleep_monitoring_switch, SettingIssuedUtils.KEY_SETTING_BASIC_SLEEP_MONITORING},
                {R.id.rl_disturb_mode, SettingIssuedUtils.KEY_SETTING_BASIC_DISTURB_MODE}};
        String[] kept = {"key_sleep_monitoring", "key_disturb_mode"};
        for (int i = 0; i < rows.length; i++) {
            // Both rows open PowerLowerActivity, a shared on/off screen, and index i picks which
            // bean and frame to check.
            PowerLowerActivity screen = open(rows[i][0], PowerLowerActivity.class);
            CheckBox on = screen.findViewById(R.id.cb_switch);
            // Flipping the switch, rather than setting it, makes the save a change whatever state
            // the screen started in.
            on.setChecked(!on.isChecked());
            screen.findViewById(R.id.right_btn).performClick();
            // right_btn saves the setting. Waiting for the screen to finish leaves time for the
            // send before the bean is read.
            runUntil(screen::isFinishing);
            PowerLowerBean bean = i == 0 ? BleDataUtils.sleepNonitringBean : BleDataUtils.DisturbModeBean;
            // A checked switch must give 1 in the bean and an unchecked one 0.
            assertEquals(on.isChecked() ? 1 : 0, bean.getPowerSwitch());
            byte[] sent = i == 0 ? SettingIssuedUtils.settingSleepNonitring(bean) : SettingIssuedUtils.settingDisturbMode(bean);
            // The frame is rebuilt from the saved bean. The watch holds only its bytes from index
            // 8 on, while SpUtils holds the whole frame as hex.
            assertArrayEquals(Arrays.copyOfRange(sent, 8, sent.length), watch.getSetting(rows[i][1]));
            assertEquals(HexUtil.encodeHexStr(sent), SpUtils.getData(kept[i], ""));
        }
    }

    @Test
    public void sedentaryWindowEndingBeforeItStartsIsRefused() {
        SedentaryRemindSettingActivity screen = open(R.id.rl_sedentary_remind, SedentaryRemindSettingActivity.class);
        // Position 0 of the interval chooser gives a time of 30, as asserted below. Start position
        // 20 with end position 8 makes a window that ends before it starts.
        pick(screen, R.id.rl_sedentary_time, 0);
        pick(screen, R.id.rl_sedentary_start_time, 20);
        pick(screen, R.id.rl_sedentary_end_time, 8);
        screen.findViewById(R.id.right_btn).performClick();
        // Runs 300 ms so that any send would have reached the watch, then checks that only a toast
        // came and no setting did.
        ConnectedWatch.run(300);
        assertEquals(screen.getString(R.string.tv_sedentary_time_error), ShadowToast.getTextOfLatestToast());
        assertNull(watch.getSetting(SettingIssuedUtils.KEY_SETTING_SEDENTARY_REMIND));

        // Only the end is changed, to 22; the start of 20 and the interval of 30 are kept from the
        // earlier picks.
        pick(screen, R.id.rl_sedentary_end_time, 22);
        screen.findViewById(R.id.right_btn).performClick();
        runUntil(screen::isFinishing);
        assertEquals(20, BleDataUtils.remindBean.getStartTime());
        assertEquals(22, BleDataUtils.remindBean.getEndTime());
        assertEquals(30, BleDataUtils.remindBean.getTime());
        byte[] sent = SettingIssuedUtils.settingSedentaryRemind(BleDataUtils.remindBean);
        assertArrayEquals(Arrays.copyOfRange(sent, 8, sent.length), watch.getSetting(SettingIssuedUtils.KEY_SETTING_SEDENTARY_REMIND));
        assertEquals(HexUtil.encodeHexStr(sent), SpUtils.getData("key_sedentary_remind", ""));
    }

    /** Opens a chooser row of a screen and picks the item at {@code position}. */
    private static void pick(Activity screen, int row, int position) {
        screen.findViewById(row).performClick();
        // Robolectric's latest dialog is the picker that the row click just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((LoopView) picker.findViewById(R.id.options1)).setCurrentPosition(position);
        picker.findViewById(R.id.tv_finish).performClick();
        // Runs 10 ms so the finish click's effects settle before the next pick or save.
        ConnectedWatch.run(10);
    }

    @Test
    public void messageRemindersUseTheSettingOfTheWatchProtocol() {
        try {
            for (boolean newProtocol : new boolean[]{false, true}) {
                // The static flag is set before the screen opens, and the finally block puts it
                // back to false for later tests.
                BleDataUtils.isNewMsgPushSetting = newProtocol;
                MessageRemindSetingActivity screen = open(R.id.rl_message_remind, MessageRemindSetingActivity.class);
                // the new protocol shows the switches the watch sends (all off), the old one those of its settings
                ConnectedWatch.run(300);
                CheckBox sms = screen.findViewById(R.id.cb_sms);
                assertEquals(!newProtocol, sms.isChecked());
                // The click flips the SMS switch: true becomes 0 under the old protocol, and false
                // becomes 1 under the new one, as the assertion after the save expects.
                sms.performClick();
                screen.findViewById(R.id.right_btn).performClick();
                runUntil(screen::isFinishing);
                assertEquals(newProtocol ? 1 : 0, BleDataUtils.notifyBean.getSmsNotify());
                byte[] sent = newProtocol ? SettingIssuedUtils.settingNewNotify(BleDataUtils.notifyBean) : SettingIssuedUtils.settingNotify(BleDataUtils.notifyBean);
                // Byte 5 of the frame is used as the setting key, so each protocol's frame is
                // compared with what the watch stored under its own key.
                assertArrayEquals(Arrays.copyOfRange(sent, 8, sent.length), watch.getSetting(sent[5]));
                assertEquals(HexUtil.encodeHexStr(sent), SpUtils.getData("key_notify_remind", ""));
            }
            // Each protocol's key was received exactly once, so each pass of the loop sent only
            // the frame of its own protocol.
            assertEquals(1, watch.count(SimulatedWatch.CMD_SETTING, SettingIssuedUtils.KEY_SETTING_NOTIFY_REMIND));
            assertEquals(1, watch.count(SimulatedWatch.CMD_SETTING, SettingIssuedUtils.KEY_SETTING_NEW_REMIND));
        } finally {
            BleDataUtils.isNewMsgPushSetting = false;
        }
    }

    @Test
    public void drinkWaterNeedsAnIntervalBeforeItIsSent() {
        // An interval of 0 is set before the screen opens, so the first save has no interval.
        BleDataUtils.waterBean.setTime(0);
        DrinkWaterSettingActivity screen = open(R.id.rl_drink_water, DrinkWaterSettingActivity.class);
        screen.findViewById(R.id.right_btn).performClick();
        ConnectedWatch.run(300);
        assertEquals(screen.getString(R.string.drink_time_hint_text), ShadowToast.getTextOfLatestToast());
        assertNull(watch.getSetting(SettingIssuedUtils.KEY_SETTING_DRINK_WATER));

        // Position 3 of the interval chooser gives 60, as asserted below.
        pick(screen, R.id.rl_sedentary_time, 3);
        screen.findViewById(R.id.right_btn).performClick();
        runUntil(screen::isFinishing);
        assertEquals(60, BleDataUtils.waterBean.getTime());
        byte[] sent = SettingIssuedUtils.settingDrinkWater(BleDataUtils.waterBean);
        assertArrayEquals(Arrays.copyOfRange(sent, 8, sent.length), watch.getSetting(SettingIssuedUtils.KEY_SETTING_DRINK_WATER));
        assertEquals(HexUtil.encodeHexStr(sent), SpUtils.getData("key_drink_water_remind", ""));

        // read back from the watch, as at each sync: it answers with what was set
        BleDataUtils.waterBean = new DrinkWaterBean();
        NotifyWriteUtils.getInstance().write(GeneralUtils.requestDrinkReminder());
        runUntil(() -> Arrays.equals(sent, SettingIssuedUtils.settingDrinkWater(BleDataUtils.waterBean)));
    }

    @Test
    public void factoryResetIsSentOnlyAfterConfirming() {
        settings.findViewById(R.id.rl_setting_restore_factory).performClick();
        // The first attempt is cancelled with the left button; only the second is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        settings.findViewById(R.id.rl_setting_restore_factory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        runUntil(() -> watch.count(SimulatedWatch.CMD_SETTING, GeneralUtils.KEY_SETTING_RESTORE_FACTORY) > 0);
        // A further 300 ms would let a late frame from the cancelled attempt show up, so the count
        // must still be exactly one.
        ConnectedWatch.run(300);
        assertEquals(1, watch.count(SimulatedWatch.CMD_SETTING, GeneralUtils.KEY_SETTING_RESTORE_FACTORY));
    }
}
