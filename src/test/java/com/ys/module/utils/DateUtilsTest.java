package com.ys.module.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The date keys, labels and day/week/month rules that the history, database and device screens rest on. */
public class DateUtilsTest {

    private static Calendar at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 0);
        return c;
    }

    @Test
    public void formatsMatchTheKeysTheScreensBuildAndParse() throws Exception {
        Date leapDay = at(2024, 2, 29, 20).getTime();
        // day key of the health DB (same as com.lanremex.mefit.utils.StringUtils.yyyy_MM_dd and sqlite date())
        assertEquals("2024-02-29", DateUtils.YYYY_MM_DD_DATA.format(leapDay));
        assertEquals("2024-02", DateUtils.YYYY_MM_DATA.format(leapDay));
        assertEquals("02-29", DateUtils.MM_DD_DATA.format(leapDay));
        // history pages show the day and parse it back to move a day on
        assertEquals(at(2024, 2, 29, 0).getTime(),
                DateUtils.YYYY_MM_DD_SHOW.parse(DateUtils.YYYY_MM_DD_SHOW.format(leapDay)));
        // glucose screens: "yyyy/MM/dd" with "/" removed plus HHmmss, "yyyy-MM" for the month title
        assertEquals(at(2024, 2, 29, 0).getTime(), new SimpleDateFormat("yyyyMMddHHmmss")
                .parse(DateUtils.yyyyMMddSmp.format(leapDay).replace("/", "") + "000000"));
        assertEquals(at(2024, 2, 1, 0).getTime(), DateUtils.yyyyMMSmp.parse("2024" + "-" + "02"));
        assertEquals("02", DateUtils.MMddSmp.format(leapDay).substring(0, 2));
        assertEquals("29", DateUtils.MMddSmp.format(leapDay).substring(3, 5));
        assertEquals("20:00", DateUtils.HHmmSmp.format(leapDay));
        assertEquals("08:00 PM", DateUtils.HHmmAMSmp.format(leapDay));
        assertEquals("2024", DateUtils.yyyySmp.format(leapDay));
    }

    @Test
    public void dayAndMonthStepsCrossMonthAndYearEnds() {
        assertEquals("2024-03-01", DateUtils.YYYY_MM_DD_DATA.format(DateUtils.getTheDayAfterDate(at(2024, 2, 29, 9).getTime(), 1)));
        assertEquals("2023-12-31", DateUtils.YYYY_MM_DD_DATA.format(DateUtils.getTheDayAfterDate(at(2024, 1, 1, 9).getTime(), -1)));
        // a month back from 31 March is the end of February, still February's key
        assertEquals("2024-02-29", DateUtils.YYYY_MM_DD_DATA.format(DateUtils.getTheMonthAfterDate(at(2024, 3, 31, 9).getTime(), -1)));
        assertEquals("2023-12", DateUtils.YYYY_MM_DATA.format(DateUtils.getTheMonthAfterDate(at(2024, 1, 15, 9).getTime(), -1)));
    }

    @Test
    public void weekdayIsMondayOneToSundaySeven() {
        assertEquals(1, DateUtils.getWhatDay(at(2024, 3, 4, 9)));  // Monday
        assertEquals(6, DateUtils.getWhatDay(at(2024, 3, 9, 9)));  // Saturday
        assertEquals(7, DateUtils.getWhatDay(at(2024, 3, 10, 9))); // Sunday
    }

    @Test
    public void afterOrSameComparesWholeDaysAndMonths() {
        Calendar today = at(2024, 3, 6, 18);
        // the week's Saturday (set at an earlier hour) still counts as this week: no "next"
        Calendar saturday = at(2024, 3, 6, 8);
        saturday.set(Calendar.DAY_OF_WEEK, 7);
        assertTrue(DateUtils.isAfterOrSame(saturday, today));
        assertTrue(DateUtils.isAfterOrSame(at(2024, 3, 6, 1), today));
        assertFalse(DateUtils.isAfterOrSame(at(2024, 3, 5, 23), today));
        assertTrue(DateUtils.isAfterOrSame(at(2025, 1, 1, 0), at(2024, 12, 31, 23)));

        assertTrue(DateUtils.isAfterOrSameMonth(at(2024, 3, 31, 0), today));
        assertFalse(DateUtils.isAfterOrSameMonth(at(2024, 2, 29, 23), today));
        assertFalse(DateUtils.isAfterOrSameMonth(at(2023, 12, 31, 0), at(2024, 1, 1, 0)));
        assertTrue(DateUtils.isAfterOrSameMonth(at(2025, 1, 1, 0), at(2024, 12, 31, 0)));
    }

    @Test
    public void ageCountsOnlyBirthdaysAlreadyReached() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -20);
        assertEquals("20", DateUtils.getAge(DateUtils.YYYY_MM_DD_DATA.format(c.getTime())));
        c.add(Calendar.DATE, 1);
        assertEquals("19", DateUtils.getAge(DateUtils.YYYY_MM_DD_DATA.format(c.getTime())));
    }

    @Test
    public void nextDayIsTomorrowsMidnightInSeconds() {
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DATE, 1);
        long expected = at(midnight.get(Calendar.YEAR), midnight.get(Calendar.MONTH) + 1, midnight.get(Calendar.DAY_OF_MONTH), 0)
                .getTimeInMillis() / 1000;
        assertEquals(expected, DateUtils.getNextDayTimeSeconds());
        assertTrue(DateUtils.getNextDayTimeSeconds() > DateUtils.getCurrentTimeSeconds());
    }
}
