/*
 * A day-grid calendar list fixed to type 2. Each constructor calls setType(2) after the parent
 * constructor has finished, so it replaces whatever type the parent set during construction. The
 * nested interface only extends the parent callback and adds no methods.
 */
package com.lanremex.mefit.view.calendarList;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @description: 类描述：日历控件周，与日的日期格子相同，点某一天选中它所在的星期日到星期六
 */
public class CalendarWeekList extends CalendarDayList {

    public CalendarWeekList(Context context) {
        super(context);
        setType(2);
    }

    public CalendarWeekList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(2);
    }

    public CalendarWeekList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setType(2);
    }

    public interface OnDateSelected extends CalendarDayList.OnDateSelected {
    }
}
