/*
 * Stand-in for com.haibin.calendarview.CalendarView (com.haibin:calendarview, not served by any registry).
 * The app names it only as a field type in ViewCalendarBinding (layout view_calendar); MyCalendarView picks
 * days with the app's own CalendarDayList, so this is a plain, empty View.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CalendarView extends View {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
