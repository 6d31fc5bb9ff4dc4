/*
 * An overlay that shows a day calendar and reports the picked day as a string. init inflates the
 * binding, puts the day list in type 1 and hides the overlay. showView restores the last
 * selection, stretches the overlay to fill its parent and raises it. A selection in the list
 * stores the date, updates the header, hides the overlay and then calls the listener. The field
 * selectDate carries the choice from one opening to the next.
 */
package com.lanremex.mefit.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanremex.mefit.R;
import com.lanremex.mefit.databinding.ViewCalendarBinding;
import com.lanremex.mefit.view.calendarList.CalendarDayList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @description: 类描述：历史页面的日历弹层，showView() 显示，选中一天后回调 yyyy-MM-dd 并关闭；
 * 点下方空白处关闭；今天之后的日期不能选
 */
public class MyCalendarView extends FrameLayout {

    /**
     * Generated view binding; the header text and the bottom tap area are reached through it.
     */
    private ViewCalendarBinding binding;

    private CalendarDayList dayList;

    private OnDateSelectListener onDateSelectListener;

    /**
     * Locale.US keeps the digits Western whatever the device language is.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    //上次选中的日期，打开时默认选中它
    private String selectDate = "";

    public MyCalendarView(Context context) {
        super(context);
        init(context);
    }

    public MyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = ViewCalendarBinding.inflate(LayoutInflater.from(context), this, true);
        dayList = findViewById(R.id.calendar_day);
        // Puts the list in type 1; CalendarWeekList uses type 2 on the same list class.
        dayList.setType(1);
        dayList.setOnDateSelected(new CalendarDayList.OnDateSelected() {
            @Override
            public void selected(String date1, String date2, String date, int days) {
                // Only the third argument is used here; date1, date2 and days are ignored.
                selectDate = date;
                binding.calendarDateTv.setText(date);
                // The overlay is hidden before the listener runs, so a listener that calls
                // showView again ends with a visible overlay.
                hideView();
                if (onDateSelectListener != null) {
                    onDateSelectListener.onDateSelect(date);
                }
            }
        });
        // A tap on the area below the calendar closes it without selecting a day.
        binding.calendarBottomView.setOnClickListener(v -> hideView());
        // The overlay starts hidden; showView must be called to display it.
        setVisibility(GONE);
    }

    /**
     * 显示日历，铺满父布局并在最上层
     */
    public void showView() {
        // Passes the previous choice so the list preselects it; before any choice, the header
        // falls back to today formatted as yyyy-MM-dd.
        dayList.setDate(selectDate);
        binding.calendarDateTv.setText(selectDate.isEmpty() ? simpleDateFormat.format(new Date()) : selectDate);
        // Layout params are null until the view has a parent, and in that case the size is left as
        // it is.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
        setVisibility(VISIBLE);
        // bringToFront reorders the overlay within its parent so it draws above its siblings.
        bringToFront();
    }

    public void hideView() {
        setVisibility(GONE);
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    public interface OnDateSelectListener {
        /**
         * @param date 选中的日期 yyyy-MM-dd
         */
        void onDateSelect(String date);
    }
}
