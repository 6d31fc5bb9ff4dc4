/*
 * Opens ChooserUtils dialogs and an UnLimitDatePicker over a bare Activity, then drives their
 * LoopView wheels by setting a position or by a simulated drag. The choosers report by sending a
 * Message to the test's handler, whose what and obj the tests read. The date picker instead calls
 * a listener with the chosen Date. Each test clicks tv_finish to take the result, and idles the
 * main looper where the result comes as a Message.
 */
package com.ys.module.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanremex.mefit.R;
import com.lanremex.mefit.utils.ChooserUtils;
import com.lanremex.mefit.utils.TimeSelectBean;
import com.weigan.loopview.LoopView;
import com.ys.module.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The bottom pickers behind the theme/step-goal choosers, the time choosers and the birthday/date pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerTest {

    private final List<Message> messages = new ArrayList<>();
    /**
     * The handler runs on the main looper, so messages arrive only when a test idles that looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A copy is kept because the looper recycles the original after handleMessage returns,
            // which clears its what and obj.
            messages.add(Message.obtain(msg));
        }
    };

    /** a finger drag of dy px, held still before lifting (no fling), then the wheel settles */
    private static void drag(View view, float dy) {
        // All events share the down time t. The move at t+100 reaches the full dy, and the further
        // move at t+400 without any new distance lets the measured velocity fall off, so the UP at
        // t+500 starts no fling.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 50, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 100 + dy, 0));
        // Two seconds of looper time let the wheel settle onto an item before the caller reads its
        // selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void singleChooserStartsOnTheCurrentValueAndReportsItsPosition() {
        // "Dark" is at index 1 in the list, so the wheel should open on 1. The value 1003 comes
        // back as the message's what.
        ChooserUtils.showSingleDialog(activity(), "Theme", 1003, handler, "Dark", Arrays.asList("Light", "Dark"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        LoopView column = dialog.findViewById(R.id.options1);
        assertEquals(1, column.getSelectedItem());
        // Only one list was given, so the second column is expected to be hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.options2).getVisibility());

        column.setCurrentPosition(0);
        dialog.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(1, messages.size());
        assertEquals(1003, messages.get(0).what);
        // obj carries the chosen index as an Integer (0, for "Light"), not the chosen string.
        assertEquals(0, messages.get(0).obj);
    }

    @Test
    public void timeChooserReportsHourAndMinute() {
        // With a start time of 7:30, the hour wheel is expected to open on index 7.
        ChooserUtils.showDialog(activity(), "Time", 7, handler, new TimeSelectBean(0, 7, 30), true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LoopView hours = dialog.findViewById(R.id.options1);
        assertEquals(7, hours.getSelectedItem());
        // Only the hour wheel moves, so the reported minutes should still be 30.
        hours.setCurrentPosition(22);
        dialog.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TimeSelectBean bean = (TimeSelectBean) messages.get(0).obj;
        assertEquals(22, bean.getHour());
        assertEquals(30, bean.getMinutes());
    }

    @Test
    public void datePickerStartsOnTheGivenDayAndKeepsDaysWithinTheMonth() {
        Date[] picked = new Date[1];
        UnLimitDatePicker picker = new UnLimitDatePicker(activity(), "1994-07-31", (date, v) -> picked[0] = date);
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LoopView months = dialog.findViewById(R.id.options2);
        LoopView days = dialog.findViewById(R.id.options3);
        dialog.findViewById(R.id.tv_finish).performClick();
        // Finishing without touching the wheels should give back the start date unchanged.
        assertEquals("1994-07-31", DateUtils.YYYY_MM_DD_DATA.format(picked[0]));

        // dragging the month wheel one step down to June: the 31st is gone, the day becomes the 30th
        picker.show();
        // A 40 px downward drag should move the month wheel one item back, from index 6 (July) to
        // 5 (June), since month indexes start at 0.
        drag(months, 40);
        assertEquals(5, months.getSelectedItem());
        // Day items also start at 0, so index 29 is the 30th. June has only 30 days, so the 31st
        // is pulled down to the 30th.
        assertEquals(30, days.getSelectedItem() + 1);
        dialog.findViewById(R.id.tv_finish).performClick();
        assertEquals("1994-06-30", DateUtils.YYYY_MM_DD_DATA.format(picked[0]));
    }
}
