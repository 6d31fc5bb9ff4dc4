package com.lanremex.mefit.view.calendar;

import static org.junit.Assert.assertEquals;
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
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The history screens' calendar: hidden until showView, a tapped day goes to onDateSelect as yyyy-MM-dd. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyCalendarViewTest {

    @Test
    public void pickingADayAnswersItAndCloses() {
        MyCalendarView view = new MyCalendarView(RuntimeEnvironment.getApplication());
        List<String> picked = new ArrayList<>();
        view.setOnDateSelectListener(picked::add);
        assertEquals(View.GONE, view.getVisibility());

        view.showView();
        assertEquals(View.VISIBLE, view.getVisibility());

        // yesterday's cell: the grid ends with the last day of this month
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        RecyclerView rv = view.findViewById(R.id.calendar_day).findViewById(R.id.recyclerView);
        Calendar today = Calendar.getInstance();
        int todayPos = rv.getAdapter().getItemCount() - 1
                - (today.getActualMaximum(Calendar.DAY_OF_MONTH) - today.get(Calendar.DAY_OF_MONTH));
        // on the 1st, yesterday sits before this month's title and its blanks before Sunday
        int pos = today.get(Calendar.DAY_OF_MONTH) == 1
                ? todayPos - 2 - (today.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) : todayPos - 1;
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();

        assertEquals(List.of(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime())), picked);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void tappingBelowTheCalendarClosesWithoutAnswer() {
        MyCalendarView view = new MyCalendarView(RuntimeEnvironment.getApplication());
        List<String> picked = new ArrayList<>();
        view.setOnDateSelectListener(picked::add);
        view.showView();

        view.findViewById(R.id.calendar_bottom_view).performClick();

        assertEquals(View.GONE, view.getVisibility());
        assertTrue(picked.isEmpty());
    }
}
