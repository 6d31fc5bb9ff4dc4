/*
 * Runs a heart-rate measurement through the app against a simulated watch. MainActivity connects,
 * the heart-rate card opens HrMeasureActivity, and its start button sends the measure command. A
 * reading the watch then sends must appear on screen and in the heart-rate store. The start view
 * is hidden while a measurement is pending and shown again once the reading arrives, and both
 * activities are kept in controllers so tearDown can destroy them before disconnecting.
 */
package com.lanremex.mefit.function.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanremex.mefit.R;
import com.lanremex.mefit.databaseMoudle.hr.DayHrEntity;
import com.lanremex.mefit.databaseMoudle.hr.HrServiceImpl;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.home.fragment.adapter.HomeBottomTabAdapter;
import com.welie.blessed.sim.SimulatedWatch;
import com.ys.module.utils.DateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** A heart-rate measurement asked for on the phone, measured by the watch, shown and stored. */
@RunWith(RobolectricTestRunner.class)
public class HrMeasureActivityTest {

    private ConnectedWatch link;

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        link.disconnect();
    }

    @Test
    public void theWatchsMeasurementIsShownAndStored() {
        link = ConnectedWatch.inRange(RuntimeEnvironment.getApplication(), "C0:11:22:33:44:55");
        SimulatedWatch watch = link.watch.setFeatures(new byte[]{(byte) 0xAA, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(mainController);
        MainActivity main = mainController.get();
        link.bindAndConnect(RuntimeEnvironment.getApplication());
        ConnectedWatch.run(1_500);

        // the heart-rate card of the Home tab
        RecyclerView cards = main.findViewById(R.id.home_bottom_tab_recycler);
        // Card id 0 is the heart-rate card; its index in the adapter data is clicked as the child
        // at that same index.
        int position = ((HomeBottomTabAdapter) cards.getAdapter()).getData().indexOf(0);
        cards.getChildAt(position).performClick();
        // A plain start, not one for a result.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HrMeasureActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HrMeasureActivity> controller = Robolectric.buildActivity(HrMeasureActivity.class, intent).setup();
        controllers.add(controller);
        HrMeasureActivity measure = controller.get();
        TextView result = measure.findViewById(R.id.home_hr_measure_result_tv);
        // "--" is the placeholder shown before any reading.
        assertEquals("--", result.getText().toString());

        View start = measure.findViewById(R.id.toggle_hr);
        start.performClick();
        // Exactly one 0x02/0x0D command must arrive within 5 s; its payload is the single byte 1.
        ConnectedWatch.runUntil(() -> watch.count(0x02, 0x0D) == 1, 5_000);
        assertArrayEquals(new byte[]{1}, watch.lastCommand(0x02, 0x0D).payload);
        assertEquals(View.GONE, start.getVisibility());

        // the watch measured 76 bpm a moment ago
        Calendar now = Calendar.getInstance();
        // Seconds since midnight, sent as four big-endian bytes; for example 08:30:15 gives 8*3600
        // + 30*60 + 15 = 30615.
        int second = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        // The date is packed into two bytes: the year offset from 2000 in the top seven bits, the
        // month across the next four, and the day in the low five. For example, month 11 (binary
        // 1011) puts its top bit into the first byte and adds 3 << 5 = 96 to the second.
        int year = now.get(Calendar.YEAR) - 2000;
        int month = now.get(Calendar.MONTH) + 1;
        watch.send(0x05, 0x04, new byte[]{(byte) ((year << 1) | (month >> 3)), (byte) (((month & 0x07) << 5) | now.get(Calendar.DAY_OF_MONTH)),
                0, 1, (byte) (second >> 24), (byte) (second >> 16), (byte) (second >> 8), (byte) second, 1, 0, 0, 76});
        // The last payload byte, 76, is the reading the result view must show.
        ConnectedWatch.runUntil(() -> "76".equals(result.getText().toString()), 5_000);

        assertEquals(View.VISIBLE, start.getVisibility());
        // Looks up the last entry stored under today's date; its count must be the 76 just
        // received.
        DayHrEntity stored = HrServiceImpl.getInstance().findLast(DateUtils.YYYY_MM_DD_DATA.format(new Date()));
        assertEquals(76, stored.getCount());
    }
}
