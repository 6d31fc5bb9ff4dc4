/*
 * A year, month and day picker for 1900 to 2100, built on BasePicker. The constructor parses the
 * default date, fills the year and month columns, then builds the day column through updateDays.
 * Listeners on the year and month columns rebuild the day column so its length matches the chosen
 * month. onFinish turns the three column indexes back into a Date.
 */
package com.ys.module.select;

import android.app.Activity;
import android.view.View;

import com.ys.module.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 年月日选择器，不限于今天之前（1900 年至 2100 年）；日的列随年、月变化。
 */
public class UnLimitDatePicker extends BasePicker {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnDateSelectListener listener;

    /**
     * @param defaultDate 初始选中的日期，yyyy-MM-dd；解析不了时为今天
     */
    public UnLimitDatePicker(Activity activity, String defaultDate, OnDateSelectListener listener) {
        super(activity, "");
        this.listener = listener;
        Calendar calendar = Calendar.getInstance();
        try {
            // If the string cannot be parsed, the catch resets the calendar to now.
            calendar.setTime(DateUtils.YYYY_MM_DD_DATA.parse(defaultDate));
        } catch (ParseException e) {
            calendar = Calendar.getInstance();
        }
        // Years outside the range are clamped, so 1850 becomes 1900 and 2200 becomes 2100; month
        // and day keep their parsed values.
        int year = Math.max(START_YEAR, Math.min(END_YEAR, calendar.get(Calendar.YEAR)));

        List<String> years = new ArrayList<>();
        for (int y = START_YEAR; y <= END_YEAR; y++) {
            years.add(String.valueOf(y));
        }
        List<String> months = numbers(12);
        // The year column does not loop; the month column does.
        setColumn(options1, years, String.valueOf(year), false);
        // Calendar.MONTH is 0-based, so it indexes the list directly: March is 2, which selects
        // "03".
        setColumn(options2, months, months.get(calendar.get(Calendar.MONTH)), true);
        // The day index is 0-based, so day 15 becomes index 14.
        updateDays(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        // On a year or month change, the current day index is kept and clamped to the new month.
        options1.setListener(index -> updateDays(options3.getSelectedItem()));
        options2.setListener(index -> updateDays(options3.getSelectedItem()));
    }

    /**
     * 按选中的年、月重排日的列，保持原来选中的日（超出该月天数时取月末）
     */
    private void updateDays(int dayIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Maps column indexes back to values: year index 100 gives 2000, and the month index is
        // already Calendar's 0-based month. clear() first so no time fields carry over.
        calendar.set(START_YEAR + options1.getSelectedItem(), options2.getSelectedItem(), 1);
        // For example, this gives 29 for February 2000 and 28 for February 1900.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        options3.setItems(numbers(max));
        // Keeps the previous day if it fits, otherwise picks the last day: index 30 (the 31st) in
        // a 30-day month becomes 29.
        options3.setCurrentPosition(Math.min(dayIndex, max - 1));
    }

    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // Two-digit labels, "01" to "12" for months or "01" up to "31" for days.
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    @Override
    protected void onFinish(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The day index plus one gives the day of the month; because of clear(), the Date is
        // midnight local time on that day.
        calendar.set(START_YEAR + options1.getSelectedItem(), options2.getSelectedItem(), options3.getSelectedItem() + 1);
        if (listener != null) {
            listener.onDateSelect(calendar.getTime(), view);
        }
    }

    public interface OnDateSelectListener {
        void onDateSelect(Date date, View view);
    }
}
