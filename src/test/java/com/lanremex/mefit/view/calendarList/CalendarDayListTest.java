package com.lanremex.mefit.view.calendarList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanremex.mefit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The day/week calendars of CalenderChoiceActivity: Sunday-first month grids, a tap answers yyyy-MM-dd. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarDayListTest {

    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final List<String> answers = new ArrayList<>();

    private <T extends CalendarDayList> T listen(T list) {
        list.setOnDateSelected((date1, date2, date, days) -> answers.add(date1 + " " + date2 + " " + date + " " + days));
        return list;
    }

    private static List<DateBean2> data(CalendarDayList list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        return ((CalendarDayList.CalendarAdapter) rv.getAdapter()).data;
    }

    private int indexOf(CalendarDayList list, String day) {
        List<DateBean2> data = data(list);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == DateBean2.item_type_day && data.get(i).date != null
                    && fmt.format(data.get(i).date).equals(day)) {
                return i;
            }
        }
        throw new AssertionError("no cell " + day);
    }

    /** Taps the cell at position the way a user does: laid out, then clicked. */
    private static void tap(CalendarDayList list, int position) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void tappingADaySelectsItAndAnswersTheDate() {
        CalendarDayList list = listen(new CalendarDayList(RuntimeEnvironment.getApplication()));
        list.setDate("2023-06-15");
        assertEquals(DateBean2.ITEM_STATE_SELECTED, data(list).get(indexOf(list, "2023-06-15")).getItemState());

        tap(list, indexOf(list, "2023-12-31"));

        assertEquals("[2023-12-31 2023-12-31 2023-12-31 1]", answers.toString());
        assertEquals(DateBean2.ITEM_STATE_SELECTED, data(list).get(indexOf(list, "2023-12-31")).getItemState());
        assertEquals(DateBean2.ITEM_STATE_NORMAL, data(list).get(indexOf(list, "2023-06-15")).getItemState());
    }

    @Test
    public void newYearStartsAMonthWithSundayFirstBlanks() {
        CalendarDayList list = listen(new CalendarDayList(RuntimeEnvironment.getApplication()));
        List<DateBean2> data = data(list);
        int jan1 = indexOf(list, "2024-01-01"); // a Monday: one blank before it
        assertEquals(DateBean2.item_type_month, data.get(jan1 - 2).getItemType());
        assertEquals("2024-01", data.get(jan1 - 2).getMonthStr());
        assertNull(data.get(jan1 - 1).date);
        assertEquals(jan1 - 3, indexOf(list, "2023-12-31"));

        tap(list, jan1 - 1); // the blank
        assertTrue(answers.isEmpty());
        tap(list, jan1);
        assertEquals("[2024-01-01 2024-01-01 2024-01-01 1]", answers.toString());
    }

    @Test
    public void daysAfterTodayCannotBeChosen() {
        CalendarDayList list = listen(new CalendarDayList(RuntimeEnvironment.getApplication()));
        List<DateBean2> data = data(list);
        String today = fmt.format(new java.util.Date());
        int todayIndex = indexOf(list, today);
        assertEquals(DateBean2.ITEM_STATE_NOWDATE, data.get(todayIndex).getItemStateDay());
        // the grid ends with the current month
        assertEquals(today.substring(0, 7), fmt.format(data.get(data.size() - 1).date).substring(0, 7));
        for (int i = todayIndex + 1; i < data.size(); i++) {
            assertEquals(DateBean2.ITEM_STATE_NEXT_DATE, data.get(i).getItemUnDay());
            tap(list, i);
        }
        assertTrue(answers.isEmpty());

        tap(list, todayIndex);
        assertEquals("[" + today + " " + today + " " + today + " 1]", answers.toString());
    }

    @Test
    public void weekListSelectsSundayToSaturdayAcrossTheYearEnd() {
        CalendarWeekList list = listen(new CalendarWeekList(RuntimeEnvironment.getApplication()));

        tap(list, indexOf(list, "2024-01-03"));

        assertEquals("[2023-12-31 2024-01-06 2024-01-03 7]", answers.toString());
        for (String day : new String[]{"2023-12-31", "2024-01-01", "2024-01-06"}) {
            assertEquals(day, DateBean2.ITEM_STATE_SELECTED, data(list).get(indexOf(list, day)).getItemState());
        }
        assertEquals(DateBean2.ITEM_STATE_NORMAL, data(list).get(indexOf(list, "2023-12-30")).getItemState());
        assertEquals(DateBean2.ITEM_STATE_NORMAL, data(list).get(indexOf(list, "2024-01-07")).getItemState());

        // HistoryGluActivity opens the week list on the week's Sunday
        list.setDate("2024-02-04");
        assertEquals(DateBean2.ITEM_STATE_SELECTED, data(list).get(indexOf(list, "2024-02-10")).getItemState());
        assertEquals(DateBean2.ITEM_STATE_NORMAL, data(list).get(indexOf(list, "2024-01-03")).getItemState());
    }
}
