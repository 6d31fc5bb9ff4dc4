/*
 * Stores a week of step and heart-rate records, opens MainActivity's Data tab, and checks its
 * totals and chart labels. It then follows taps into the step and heart-rate history screens and
 * pages back day by day, including a day picked from a calendar. shown is the activity the helpers
 * read from and click on, and tap replaces it with whatever activity the click started. Each day's
 * values grow with its distance from today, so every total and label in the assertions can be
 * worked out from saveAWeek.
 */
package com.lanremex.mefit.function.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.databaseMoudle.DbCfgUtil;
import com.lanremex.mefit.databaseMoudle.hr.DayHrEntity;
import com.lanremex.mefit.databaseMoudle.hr.HrServiceImpl;
import com.lanremex.mefit.databaseMoudle.step.DayMinuteStepEntity;
import com.lanremex.mefit.databaseMoudle.step.StepServiceImpl;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfHrActivity;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfStepActivity;
import com.ys.module.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** A week of steps and heart rate on the Data tab and on the step and heart-rate detail screens. */
@RunWith(RobolectricTestRunner.class)
public class DataFragmentTest {

    /**
     * Set to MainActivity in openDataTab; each tap moves it on to the screen that was started.
     */
    private Activity shown;

    @Before
    public void saveAWeek() {
        // The database must be set up before the services below save into it.
        DbCfgUtil.getDbCfgUtil().init(RuntimeEnvironment.getApplication());
        BleDataUtils.isShowHeartRate = true;   // the watch measures heart rate
        // day -d: 1000 * (d + 1) steps at 08:00 and 09:00 each (two hours), 750 m and 40 kcal per 1000 steps
        List<DayMinuteStepEntity> steps = new ArrayList<>();
        List<DayHrEntity> hr = new ArrayList<>();
        // Day 0 is today and day 6 is six days ago; nothing is stored for day 7 or earlier.
        for (int d = 0; d < 7; d++) {
            String date = day(-d);
            for (int hour = 8; hour <= 9; hour++) {
                DayMinuteStepEntity e = new DayMinuteStepEntity();
                e.setUserId(ConnectedWatch.USER);
                e.setTimeOffset(hour * 4);
                // Hours are only 8 and 9, so one hand-written leading zero gives 08:00:00 and
                // 09:00:00.
                e.setTime(date + " 0" + hour + ":00:00");
                // Time plus user gives each record its own id.
                e.setDataId(e.getTime() + "_" + e.getUserId());
                // Each day holds two records, so day d has 2000 * (d + 1) steps: 2000 today and
                // 14000 six days ago; today's distance is 1500 m and its calorie value 80000.
                e.setSteps(1000 * (d + 1));
                e.setDistance(750 * (d + 1));
                e.setCalorie(40000 * (d + 1));
                steps.add(e);
            }
            // Three readings per day, the lowest 60 + d and the highest 100 + d, so the week spans
            // 60 to 106.
            for (int count : new int[]{60 + d, 80 + d, 100 + d}) {
                DayHrEntity e = new DayHrEntity();
                e.setUserId(ConnectedWatch.USER);
                e.setDateStr(date);
                // (count - d) / 10 gives hours 6, 8 and 10, so the readings fall at 06:30, 08:30
                // and 10:30.
                e.setTime(date + String.format(" %02d:30:00", (count - d) / 10));
                e.setDataId(e.getTime() + "_" + e.getUserId());
                e.setCount(count);
                hr.add(e);
            }
        }
        StepServiceImpl.getInstance().saveDayMinuteStep(steps);
        HrServiceImpl.getInstance().saveOrUpdate(hr);
    }

    private DataFragment openDataTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the bottom bar beside the pager (the Data tab holds a TabLayout of the same id): its tab named "Data"
        ViewGroup root = (ViewGroup) main.findViewById(R.id.main_container_vp).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TabLayout) {
                ConnectedWatch.tapText(root.getChildAt(i), "Data");
            }
        }
        // Gives the fragment time to load its data and draw before anything is read.
        ConnectedWatch.run(600);
        shown = main;
        // get() throws if no DataFragment is attached, which fails the test.
        return (DataFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DataFragment).findFirst().get();
    }

    /** Taps the view with {@code id} on the screen shown and shows the screen it starts. */
    private void tap(int id) {
        shown.findViewById(id).performClick();
        Intent next = shadowOf(shown).getNextStartedActivity();
        try {
            // Builds the started activity from its class name; a name that is not a class becomes
            // an AssertionError, so callers need no checked exception.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private String text(int id) {
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // The screen may refresh after the click, so 100 ms are run before any text is read.
        shown.findViewById(id).performClick();
        ConnectedWatch.run(100);
    }

    @Test
    public void weekOfStepsOnTheDataTabAndDayByDayOnTheStepScreen() {
        DataFragment data = openDataTab();
        // days of 2000, 4000 ... 14000 steps: 56000 steps, 42 km, 5 days reach the 5000-step aim
        assertEquals("56000", text(R.id.data_total_step_tv));
        assertEquals("8000", text(R.id.data_day_aver_step_tv));
        assertEquals("42.00", text(R.id.data_total_distance_tv));
        assertEquals("5", text(R.id.data_done_times_tv));
        // 14000 is the highest day, and the labels for today and six days ago are the two ends of
        // the week.
        assertTrue(drawnTexts(R.id.hdvStepView).containsAll(Arrays.asList("14000", label(0), label(-6))));   // the chart's top and days
        ((TabLayout) data.getView().findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        ConnectedWatch.run(200);
        // 56000 / 30 = 1866.67, which is shown without its fraction.
        assertEquals("1866", text(R.id.data_day_aver_step_tv));   // the same steps over 30 days

        tap(R.id.data_sport_step_ll);
        assertEquals(HistoryOfStepActivity.class, shown.getClass());
        // The step screen opens on today.
        assertEquals(DateUtils.YYYY_MM_DD_SHOW.format(new Date()), text(R.id.show_date_time_tv));
        assertEquals("2000", text(R.id.history_step_total_step_tv));
        // Today has 2 * 750 m = 1.50 km and 2 * 40000 shown as 80.00.
        assertEquals("1.50", text(R.id.day_distance_tv));
        assertEquals("80.00", text(R.id.day_calorie_tv));
        // Each left click goes one day back, so one click reaches yesterday's 4000.
        click(R.id.left_data_iv);
        assertEquals("4000", text(R.id.history_step_total_step_tv));
        // Six more clicks reach seven days ago, before the stored week.
        for (int d = 2; d <= 7; d++) {
            click(R.id.left_data_iv);
        }
        assertEquals("0", text(R.id.history_step_total_step_tv));   // a day without data
        assertEquals("0", text(R.id.day_distance_tv));
        // One step forward is six days ago, the highest day at 14000.
        click(R.id.right_data_iv);
        assertEquals("14000", text(R.id.history_step_total_step_tv));
    }

    @Test
    public void weekOfHeartRateOnTheDataTabAndMaxAvgMinOnTheHeartRateScreen() {
        openDataTab();
        // the week's bars between its lowest and highest heart rate (less and plus 5)
        assertTrue(drawnTexts(R.id.hdvHrView).containsAll(Arrays.asList("111", "55", label(0), label(-6))));
        tap(R.id.data_hr_container_ll);
        assertEquals(HistoryOfHrActivity.class, shown.getClass());
        // Today's readings of 100, 80 and 60 give the max, average and min.
        assertEquals(Arrays.asList("100", "80", "60"), maxAvgMin());
        click(R.id.left_data_iv);
        // On the day before, each reading is one higher.
        assertEquals(Arrays.asList("101", "81", "61"), maxAvgMin());
        for (int d = 2; d <= 7; d++) {
            click(R.id.left_data_iv);
        }
        // Seven days back has no readings, so every value shows --.
        assertEquals(Arrays.asList("--", "--", "--"), maxAvgMin());
    }

    /** The date opens the calendar; no day after today can be picked, a day picked shows its steps. */
    @Test
    public void aDayPickedInTheCalendarIsShownButNoneAfterToday() {
        openDataTab();
        tap(R.id.data_sport_step_ll);
        click(R.id.show_date_time_tv);
        View calendar = shown.findViewById(R.id.step_calendar_view);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        RecyclerView days = calendar.findViewById(R.id.calendar_day).findViewById(R.id.recyclerView);
        // the grid ends with this month's last day
        Calendar today = Calendar.getInstance();
        int last = days.getAdapter().getItemCount() - 1;
        // The grid ends on the month's last day, so today's cell lies that many days before it; in
        // a 30-day month on the 12th, last index 40 gives 40 - 18 = 22.
        int todayCell = last - (today.getActualMaximum(Calendar.DAY_OF_MONTH) - today.get(Calendar.DAY_OF_MONTH));
        // On the last day of the month there is no later cell to try.
        if (last > todayCell) {
            tapCell(days, last);
            // A day after today is not picked, so the calendar stays open.
            assertEquals(View.VISIBLE, calendar.getVisibility());
        }
        // yesterday: on the 1st it stands before this month's title and the blanks before its first weekday
        tapCell(days, today.get(Calendar.DAY_OF_MONTH) == 1
                ? todayCell - 2 - (today.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) : todayCell - 1);
        // Picking yesterday closes the calendar and shows its date and 4000 steps. If the 1st is a
        // Wednesday, DAY_OF_WEEK 4 minus SUNDAY 1 gives 3 blank cells, so yesterday is todayCell -
        // 5, before the blanks and the title.
        assertEquals(View.GONE, calendar.getVisibility());
        assertEquals(day(-1), text(R.id.show_date_time_tv));
        assertEquals("4000", text(R.id.history_step_total_step_tv));
    }

    /** Taps the calendar cell at {@code position} the way a user does: laid out, then clicked. */
    private static void tapCell(RecyclerView days, int position) {
        // Scrolling and laying out first make a view holder exist for the position; without them
        // findViewHolderForAdapterPosition returns null.
        days.scrollToPosition(position);
        ConnectedWatch.layOut(days).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private List<String> maxAvgMin() {
        return Arrays.asList(text(R.id.max_hr_tv), text(R.id.avg_hr_tv), text(R.id.min_hr_tv));
    }

    /** The texts the chart with {@code id} draws. */
    private List<String> drawnTexts(int id) {
        View chart = shown.findViewById(id);
        List<String> texts = new ArrayList<>();
        // Only drawText(String, float, float, Paint) calls are recorded, while other overloads
        // draw into the bitmap. The chart must already have a non-zero size, or createBitmap
        // throws.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private static String label(int offset) {
        // Month-day label of the day offset days from today, in the form the charts draw.
        return DateUtils.MM_DD_DATA.format(DateUtils.getTheDayAfterDate(new Date(), offset));
    }

    private static String day(int offset) {
        // Full date of the day offset days from today, in the form stored as each record's date
        // and shown on the step screen.
        return DateUtils.YYYY_MM_DD_DATA.format(DateUtils.getTheDayAfterDate(new Date(), offset));
    }
}
