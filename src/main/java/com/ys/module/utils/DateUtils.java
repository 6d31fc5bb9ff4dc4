/*
 * Static date helpers: SimpleDateFormat patterns fixed to Locale.US, day and month arithmetic
 * through Calendar.add, weekday and day or month comparisons by calendar fields, age from a
 * birthday, and timestamps in seconds. The Calendar-based helpers work in the default time zone
 * given by Calendar.getInstance().
 */
package com.ys.module.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：界面与数据库共用的日期格式，以及按天/月推算日期。
 */
public class DateUtils {

    /** 数据库中按天保存的日期，如 2019-02-02 */
    public static final SimpleDateFormat YYYY_MM_DD_DATA = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** 历史页显示的日期（可解析回来），如 2019-02-02 */
    public static final SimpleDateFormat YYYY_MM_DD_SHOW = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** 按月统计时的月份，如 2019-02 */
    public static final SimpleDateFormat YYYY_MM_DATA = new SimpleDateFormat("yyyy-MM", Locale.US);
    /** 图表横轴的日期，如 02-02 */
    public static final SimpleDateFormat MM_DD_DATA = new SimpleDateFormat("MM-dd", Locale.US);
    /** 显示用月日，如 02/02 */
    public static final SimpleDateFormat MMddSmp = new SimpleDateFormat("MM/dd", Locale.US);
    /** 显示用年月日，如 2019/02/02 */
    public static final SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    /** 年月，如 2019-02 */
    public static final SimpleDateFormat yyyyMMSmp = new SimpleDateFormat("yyyy-MM", Locale.US);
    /** 年，如 2019 */
    public static final SimpleDateFormat yyyySmp = new SimpleDateFormat("yyyy", Locale.US);
    /** 24 小时制时间，如 20:05 */
    public static final SimpleDateFormat HHmmSmp = new SimpleDateFormat("HH:mm", Locale.US);
    /** 12 小时制时间，如 08:05 PM */
    public static final SimpleDateFormat HHmmAMSmp = new SimpleDateFormat("hh:mm a", Locale.US);

    /**
     * Private, so the class is used only through its static members.
     */
    private DateUtils() {
    }

    /**
     * 给定日期之后（负数为之前）第 day 天的同一时刻
     */
    public static Date getTheDayAfterDate(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls over months and years: 3 days after February 27 in a non-leap year is
        // March 2.
        calendar.add(Calendar.DATE, day);
        return calendar.getTime();
    }

    /**
     * 给定日期之后（负数为之前）第 month 个月的同一天；该月没有这一天时取月末
     */
    public static Date getTheMonthAfterDate(Date date, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Example: January 31 plus one month gives February 28, or 29 in a leap year.
        calendar.add(Calendar.MONTH, month);
        return calendar.getTime();
    }

    /**
     * 星期几：星期一为 1 … 星期日为 7
     */
    public static int getWhatDay(Calendar calendar) {
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so subtracting one gives Monday 1 and
        // Sunday 0, which becomes 7.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    /**
     * calendar 所在的天是否与 other 同一天或在其之后（不看时分秒）
     */
    public static boolean isAfterOrSame(Calendar calendar, Calendar other) {
        // A different year decides alone; within one year DAY_OF_YEAR compares the day, so
        // December 31 of one year against January 1 of the next is false.
        if (calendar.get(Calendar.YEAR) != other.get(Calendar.YEAR)) {
            return calendar.get(Calendar.YEAR) > other.get(Calendar.YEAR);
        }
        return calendar.get(Calendar.DAY_OF_YEAR) >= other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * calendar 所在的月是否与 other 同一月或在其之后
     */
    public static boolean isAfterOrSameMonth(Calendar calendar, Calendar other) {
        if (calendar.get(Calendar.YEAR) != other.get(Calendar.YEAR)) {
            return calendar.get(Calendar.YEAR) > other.get(Calendar.YEAR);
        }
        // Same pattern by MONTH; its zero-based numbering does not matter because both sides use
        // it.
        return calendar.get(Calendar.MONTH) >= other.get(Calendar.MONTH);
    }

    /**
     * 由生日（yyyy-MM-dd）算出周岁
     */
    public static String getAge(String birthday) {
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(YYYY_MM_DD_DATA.parse(birthday));
        } catch (ParseException e) {
            // An unparsable birthday gives "0" instead of an exception.
            return "0";
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year less while this year's birthday is still ahead: birth year 2000 and current
        // year 2019 give 19, or 18 before the birthday. A future birthday gives a negative value,
        // which is clamped to 0 below.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }

    /**
     * 当前时间（秒）
     */
    public static long getCurrentTimeSeconds() {
        // Integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 明天零点（秒）
     */
    public static long getNextDayTimeSeconds() {
        Calendar calendar = Calendar.getInstance();
        // The day is added before the time is zeroed, which gives tomorrow's local midnight.
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }
}
