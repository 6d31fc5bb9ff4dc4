/*
 * Exercises AlarmClockRemindActivity against a simulated watch that answers the alarm query with
 * two alarms: 07:30 daily and 21:05 on Mondays. setUp connects, opens the list, waits for both
 * rows and lays out the RecyclerView, so row views exist. The tests tap rows, the add button and
 * delete, and drive AlarmclocktimeSetingActivity and BasicRepetitionPeriodActivity through their
 * pickers. They hand those screens' results back to the list by hand. Each alarm payload the watch
 * recorded is compared with bytes built by SettingIssuedUtils.settingAlarmClock through
 * alarmContent.
 */
package com.lanremex.mefit.function.device;

import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The alarm list shows the watch's alarms, opens AlarmclocktimeSetingActivity to add or edit one, and deletes one
 * by sending the remaining alarms to the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockRemindActivityTest {

    private ConnectedWatch connected;
    private SimulatedWatch watch;
    private AlarmClockRemindActivity activity;
    /**
     * The alarm RecyclerView. item and text read its view holders, so it is laid out again after
     * the adapter changes, as confirm does.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        // Creates the watch in range but unconnected, so its reply to the alarm query is set
        // before connect triggers the app's first request.
        connected = ConnectedWatch.inRange(RuntimeEnvironment.getApplication(), "C0:11:22:33:44:55");
        // Static app state is reset for each test. A fresh alarm list avoids rows from an earlier
        // test, and the 24-hour flag makes the rows read 07:30 and 21:05.
        BleDataUtils.alarmClockBeanList = new ArrayList<>();
        BleDataUtils.isHour24 = true;
        // the watch holds two alarms: 07:30 every day, 21:05 on Mondays
        watch = connected.watch.answer(SimulatedWatch.CMD_ALARM, alarmContent(alarm(7, 30, 0x7F), alarm(21, 5, 0x01)));
        connected.connect();

        activity = Robolectric.buildActivity(AlarmClockRemindActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_alarm_remind_list);
        // Waits for both alarms from the watch's reply. Measuring and laying out the list at
        // 480x800 then creates the view holders that item() looks up.
        runUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @After
    public void tearDown() {
        connected.disconnect();
    }

    @Test
    public void listsTheWatchAlarmsAndOpensTheAlarmScreenToEditOrAdd() {
        assertEquals("07:30", text(0, R.id.tv_set_alarm_clock_time1));
        assertEquals(activity.getString(R.string.report_every_day), text(0, R.id.tv_set_alarm_clock_time2));
        assertEquals("21:05", text(1, R.id.tv_set_alarm_clock_time1));
        assertEquals(activity.getString(R.string.text_monday_abbr), text(1, R.id.tv_set_alarm_clock_time2));

        // Tapping row 1 must open the alarm screen with position 1 and that row's bean, 21:05.
        item(1).findViewById(R.id.rl_set_alarm_clock_time).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmclocktimeSetingActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("position", -1));
        AlarmClockBean value = (AlarmClockBean) edit.getSerializableExtra("value");
        assertEquals(21, value.getHour());
        assertEquals(5, value.getMinute());

        // The add button opens the same screen but with no position extra, which tells adding
        // apart from editing.
        activity.findViewById(R.id.right_btn).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmclocktimeSetingActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.hasExtra("position"));
    }

    @Test
    public void deletingAnAlarmSendsTheRemainingOnesToTheWatch() {
        item(0).findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Delete first asks in a dialog. Pressing its confirm button is what sends the shortened
        // list.
        confirm.findViewById(R.id.dialog_msg_bottom_confirm_tv).performClick();

        runUntil(() -> watch.getSetting(SettingIssuedUtils.KEY_SETTING_SET_ALARM_CLOCK) != null);
        // The watch now holds only the 21:05 alarm, in the same 5-byte form.
        assertArrayEquals(alarmContent(alarm(21, 5, 0x01)), watch.getSetting(SettingIssuedUtils.KEY_SETTING_SET_ALARM_CLOCK));
        // once the watch acks, the remaining alarms are kept to be sent again after a reconnect
        String kept = HexUtil.encodeHexStr(SettingIssuedUtils.settingAlarmClock(Arrays.asList(alarm(21, 5, 0x01))));
        runUntil(() -> kept.equals(SpUtils.getData("alarm_clock", "")));
        // One alarm frame only, so the deletion sent the list once.
        assertEquals(1, watch.count(0x02, SettingIssuedUtils.KEY_SETTING_SET_ALARM_CLOCK));
    }

    @Test
    public void anAlarmAddedEditedAndDeletedReachesTheWatchInThatOrder() {
        // add 06:45 on weekdays: time chooser, then the repeat screen
        activity.findViewById(R.id.right_btn).performClick();
        // The add button opened the alarm screen for a result. Building it from that intent keeps
        // the extras the list chose.
        AlarmclocktimeSetingActivity add = startAlarmScreen(activity);
        pickTime(add, 6, 45);
        add.findViewById(R.id.rl_alarmset_repeat_time).performClick();
        Intent repeatIntent = shadowOf(add).getNextStartedActivity();
        BasicRepetitionPeriodActivity repeat = Robolectric.buildActivity(BasicRepetitionPeriodActivity.class, repeatIntent).setup().get();
        // Ticking cb_six and cb_seven changes the repeat, which is expected to reach the watch as
        // 0x1F on the added bean below.
        repeat.findViewById(R.id.cb_six).performClick();
        repeat.findViewById(R.id.cb_seven).performClick();
        repeat.findViewById(R.id.right_btn).performClick();
        // The repeat screen's result is passed back to the alarm screen by hand, because each
        // screen here is a separately built activity.
        shadowOf(add).receiveResult(repeatIntent, shadowOf(repeat).getResultCode(), shadowOf(repeat).getResultIntent());
        confirm(add);

        // edit the first one to 07:00
        item(0).findViewById(R.id.rl_set_alarm_clock_time).performClick();
        AlarmclocktimeSetingActivity edit = startAlarmScreen(activity);
        pickTime(edit, 7, 0);
        confirm(edit);

        // delete 21:05
        item(1).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_bottom_confirm_tv).performClick();
        // Three alarm frames are expected: one each for add, edit and delete, and each carries the
        // whole list.
        runUntil(() -> watch.count(0x02, SettingIssuedUtils.KEY_SETTING_SET_ALARM_CLOCK) == 3);

        List<byte[]> sent = new ArrayList<>();
        for (SimulatedWatch.Frame frame : watch.getCommands()) {
            if (frame.cmd == 0x02 && frame.key == SettingIssuedUtils.KEY_SETTING_SET_ALARM_CLOCK) {
                sent.add(frame.payload);
            }
        }
        // An added alarm carries today's date rather than the fixed date alarm() sets. The
        // expected bean therefore copies today's year, day, and month plus one, since Calendar
        // counts months from zero.
        AlarmClockBean added = alarm(6, 45, 0x1F);
        Calendar today = Calendar.getInstance();
        added.setYear(today.get(Calendar.YEAR));
        added.setMonth(today.get(Calendar.MONTH) + 1);
        added.setDay(today.get(Calendar.DAY_OF_MONTH));
        // Adding appends at the end, editing replaces the first alarm in place, and deleting drops
        // 21:05 while the others keep their order.
        assertArrayEquals(alarmContent(alarm(7, 30, 0x7F), alarm(21, 5, 0x01), added), sent.get(0));
        assertArrayEquals(alarmContent(alarm(7, 0, 0x7F), alarm(21, 5, 0x01), added), sent.get(1));
        assertArrayEquals(alarmContent(alarm(7, 0, 0x7F), added), sent.get(2));
        // The list is back to two rows after growing to three.
        runUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void noonPickedOnTheTwelveHourClockReachesTheWatchAsTwelve() {
        // In 12-hour mode the time dialog has hour, minute and am/pm wheels, so this test sets
        // those instead of options1 and options2.
        BleDataUtils.isHour24 = false;
        activity.findViewById(R.id.right_btn).performClick();
        AlarmclocktimeSetingActivity add = startAlarmScreen(activity);
        add.findViewById(R.id.rl_alarmset_warn_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((LoopView) picker.findViewById(R.id.hour_loop_view)).setCurrentPosition(11);
        ((LoopView) picker.findViewById(R.id.min_loop_view)).setCurrentPosition(0);
        ((LoopView) picker.findViewById(R.id.morning_afternoon)).setCurrentPosition(1);
        // The hour wheel at index 11, the minute at 0 and am/pm at index 1 are expected to reach
        // the watch as 12:00, with the default repeat 0x7F.
        picker.findViewById(R.id.confirm_btn).performClick();
        // Lets the picker's confirm be handled before the alarm screen itself is confirmed.
        ConnectedWatch.run(10);
        confirm(add);

        AlarmClockBean noon = alarm(12, 0, 0x7F);
        Calendar today = Calendar.getInstance();
        noon.setYear(today.get(Calendar.YEAR));
        noon.setMonth(today.get(Calendar.MONTH) + 1);
        noon.setDay(today.get(Calendar.DAY_OF_MONTH));
        assertArrayEquals(alarmContent(alarm(7, 30, 0x7F), alarm(21, 5, 0x01), noon),
                watch.getSetting(SettingIssuedUtils.KEY_SETTING_SET_ALARM_CLOCK));
    }

    /** Starts the alarm screen the list opened, for a result. */
    private static AlarmclocktimeSetingActivity startAlarmScreen(AlarmClockRemindActivity list) {
        // Takes the next intent the list started, so each call must follow the one click that
        // opened the screen.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(AlarmclocktimeSetingActivity.class, intent).setup().get();
    }

    private static void pickTime(AlarmclocktimeSetingActivity screen, int hour, int minute) {
        screen.findViewById(R.id.rl_alarmset_warn_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((LoopView) picker.findViewById(R.id.options1)).setCurrentPosition(hour);
        ((LoopView) picker.findViewById(R.id.options2)).setCurrentPosition(minute);
        // On the 24-hour picker, options1 is the hour and options2 the minute. Here the index
        // given equals the value, so 6 and 45 give 06:45.
        picker.findViewById(R.id.tv_finish).performClick();
        ConnectedWatch.run(10);
    }

    /** Confirms the alarm screen; once the watch acks it hands RESULT_OK back to the list. */
    private void confirm(AlarmclocktimeSetingActivity screen) {
        screen.findViewById(R.id.right_btn).performClick();
        runUntil(screen::isFinishing);
        // receiveResult looks up the list's request by intent, so an intent naming the alarm
        // screen stands for the one the list started.
        Intent started = new Intent(activity, AlarmclocktimeSetingActivity.class);
        shadowOf(activity).receiveResult(started, shadowOf(screen).getResultCode(), null);
        ConnectedWatch.run(300);
        // Laying out again binds rows for the changed adapter, so item() finds holders for the new
        // positions.
        list.layout(0, 0, 480, 800);
    }

    private static AlarmClockBean alarm(int hour, int minute, int report) {
        AlarmClockBean bean = new AlarmClockBean();
        // Every bean from this helper has the same fixed date. The tests overwrite it with today's
        // date only on alarms the screen adds.
        bean.setYear(2024);
        bean.setMonth(5);
        bean.setDay(20);
        bean.setHour(hour);
        bean.setMinute(minute);
        bean.setReport(report);
        return bean;
    }

    /** The alarms as the watch stores them: 5 bytes each, the content of the app's setting command. */
    private static byte[] alarmContent(AlarmClockBean... alarms) {
        byte[] command = SettingIssuedUtils.settingAlarmClock(Arrays.asList(alarms));
        // The setting command ends with the alarms, 5 bytes each, so the last count times 5 bytes
        // are the content. With two alarms that is the final 10 bytes.
        return Arrays.copyOfRange(command, command.length - alarms.length * 5, command.length);
    }

    private View item(int position) {
        // Works only for rows the last layout bound to a view holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) item(position).findViewById(id)).getText().toString();
    }
}
