/*
 * Robolectric tests of the activity record screens, built from workouts written through the sport
 * data manager. save stores one finished workout at 08:00 local time on a given day and returns
 * the id from saveOrUpdate; the first test checks that id against the summary screen's extra. On
 * the record page the total distance and count come from a stored SportStatisticsBean, while the
 * run duration, the mode list and the week/month/year statistics add up the stored workouts. open
 * builds and sets up any screen from an intent, and text reads a TextView.
 */
package com.lanremex.mefit.function.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.sportmodule.SportSummaryActivity;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.database.bean.SportStatisticsBean;
import com.brirolor.sportmodule.database.manager.SportDataManagerFactory;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.home.fragment.adapter.HomeBottomTabAdapter;
import com.ys.module.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

/** The activity record page, a mode's workout list and the week/month/year statistics, from stored workouts. */
@RunWith(RobolectricTestRunner.class)
public class SportRecordActivityTest {

    @Test
    public void recordPageListsTheRunsOfTheRunMode() {
        LocalDate today = LocalDate.now();
        // Two runs (mode 1), yesterday and today, plus one walk (mode 0) today.
        save(today.minusDays(1), 1, 1000, 600);
        long newest = save(today, 1, 2000, 1200);
        save(today, 0, 500, 300);
        SportStatisticsBean statistics = new SportStatisticsBean(); // what SportActivity keeps up to date
        statistics.setDistance(3500);
        statistics.setRunDistance(3000);
        statistics.setSportTimes(3);
        // The record page's total distance and count come from this bean, not from the three
        // workouts saved above.
        SportDataManagerFactory.getInstance().getSportStatisticsManager().saveOrUpdate(statistics);

        SportRecordActivity record = open(SportRecordActivity.class, openFromHomeCard());
        assertEquals("3.50", text(record, R.id.sport_record_total_distance_tv));
        assertEquals("3", text(record, R.id.sport_record_total_times_tv));
        assertEquals("3.00", text(record, R.id.sport_record_run_total_distance_tv));
        // The two runs last 600 + 1200 = 1800 s, and 1800 / 3600 = 0.5 h shows as "0.50".
        assertEquals("0.50", text(record, R.id.sport_record_run_total_duration_tv)); // hours

        record.findViewById(R.id.sport_record_run_ll).performClick();
        ModeRecordActivity runs = open(ModeRecordActivity.class, shadowOf(record).getNextStartedActivity());
        // The run list adds up only mode 1: 2 runs and 1000 + 2000 = 3000 m, shown as "3.00".
        assertEquals("2", text(runs, R.id.header_mode_record_total_times_tv));
        assertEquals("3.00", text(runs, R.id.header_mode_record_total_distance_tv));
        ListView list = runs.findViewById(R.id.mode_record_list_view);
        // The adapter holds one entry ahead of the two runs; position 1 is the newest run, the
        // 2000 m one saved today.
        assertEquals(1 + 2, list.getAdapter().getCount());
        assertEquals("2.00", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.item_mode_record_distance_tv)).getText().toString());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent summary = shadowOf(runs).getNextStartedActivity();
        assertEquals(SportSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary is opened for the id that save returned for today's run.
        assertEquals(newest, summary.getLongExtra("selectRecordId", -1));
    }

    @Test
    public void statisticsAddUpTheWeekTheMonthAndTheYear() {
        LocalDate today = LocalDate.now();
        // another week of this month, another month of this year, last year
        LocalDate sameMonth = today.getDayOfMonth() <= 7 ? today.withDayOfMonth(today.lengthOfMonth()) : today.withDayOfMonth(1);
        // The day is a different month of the same year: 31 December in January, otherwise 1
        // January.
        LocalDate sameYear = today.getMonthValue() == 1 ? today.withMonth(12).withDayOfMonth(31) : today.withDayOfYear(1);
        // The statistics add up every mode, so the week holds 1000 m, the month 1000 + 2000 = 3000
        // m and the year 7000 m, while last year's 8000 m is left out.
        save(today, 1, 1000, 300);
        save(sameMonth, 0, 2000, 600);
        save(sameYear, 2, 4000, 900);
        save(today.minusYears(1), 1, 8000, 1800);

        // An empty intent is enough to open the record page directly.
        SportRecordActivity record = open(SportRecordActivity.class, new Intent());
        record.findViewById(R.id.sport_record_statistics_tv).performClick();
        SportStatisticsActivity statistics = open(SportStatisticsActivity.class, shadowOf(record).getNextStartedActivity());
        // The count label is a format string, filled in with the expected number of workouts for
        // comparison.
        String times = statistics.getString(R.string.sport_statistics_total_run);
        assertEquals(String.format(times, 1), text(statistics, R.id.sport_statistics_total_run_times_tv));
        assertEquals("1.00", text(statistics, R.id.sport_statistics_total_run_tv));

        statistics.findViewById(R.id.sport_statistics_indicator_month_rb).performClick();
        assertEquals(String.format(times, 2), text(statistics, R.id.sport_statistics_total_run_times_tv));
        assertEquals("3.00", text(statistics, R.id.sport_statistics_total_run_tv));

        statistics.findViewById(R.id.sport_statistics_indicator_year_rb).performClick();
        assertEquals(String.format(times, 3), text(statistics, R.id.sport_statistics_total_run_times_tv));
        assertEquals("7.00", text(statistics, R.id.sport_statistics_total_run_tv));
        // The year's durations are 300 + 600 + 900 = 1800 s, shown as 00:30:00.
        assertEquals("00:30:00", text(statistics, R.id.sport_statistics_total_duration_tv));
    }

    /** Home tab, card 2 "activity record". */
    private static Intent openFromHomeCard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.home_bottom_tab_recycler);
        // The home card with data value 2 is the activity record card; its adapter position is
        // looked up rather than assumed.
        int position = ((HomeBottomTabAdapter) cards.getAdapter()).getData().indexOf(2);
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent;
        // Skips any other activity MainActivity started, such as on creation, until the record
        // screen's intent comes up.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!SportRecordActivity.class.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static long save(LocalDate day, int sportMode, double distance, long duration) {
        SportDataBean bean = new SportDataBean();
        // 08:00 in the system zone keeps the start time on the given calendar day.
        bean.setStartTime(day.atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // The date string is derived from the start time just set, so the two always agree.
        bean.setDate(DateUtils.YYYY_MM_DD_DATA.format(bean.getStartTime()));
        bean.setSportMode(sportMode);
        bean.setDistance(distance);
        bean.setDuration(duration);
        bean.setIsEnd(true);
        return SportDataManagerFactory.getInstance().getSportDataManager().saveOrUpdate(bean);
    }
}
