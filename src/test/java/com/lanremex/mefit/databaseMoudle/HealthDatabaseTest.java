/*
 * Stores sleep, blood pressure, glucose and sport-mode records through their service singletons
 * and checks what the history screens read back. Dates are yyyy-MM-dd strings from day(offset), so
 * today and yesterday move with the clock. Week queries return seven daily entries, oldest first,
 * with today at index 6 and zero where a day has no record. The helpers at the end build records
 * as the watch sync does, including the data ids that decide whether a save replaces an existing
 * row.
 */
package com.lanremex.mefit.databaseMoudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.lanremex.mefit.ble.bean.DevBloodBean;
import com.lanremex.mefit.databaseMoudle.bp.BpServiceImpl;
import com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity;
import com.lanremex.mefit.databaseMoudle.glu.GlucoseServiceImpl;
import com.lanremex.mefit.databaseMoudle.hr.MaxAvgMinBean;
import com.lanremex.mefit.databaseMoudle.sleep.DaySleepEntity;
import com.lanremex.mefit.databaseMoudle.sleep.SleepServiceImpl;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeEntity;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeServiceImpl;
import com.lanremex.mefit.viewModule.history.HistoryBpDataBean;
import com.lanremex.mefit.viewModule.history.HistoryDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The health database as the history screens read it: records saved through the services, totals and
 * max/avg/min read back per day and per week.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthDatabaseTest {

    private String today;
    private String yesterday;

    @Before
    public void openDatabase() {
        // Opens the database for the Robolectric application before each test.
        DbCfgUtil.getDbCfgUtil().init(RuntimeEnvironment.getApplication());
        today = day(0);
        yesterday = day(-1);
    }

    @Test
    public void sleepStagesOfANight() {
        SleepServiceImpl sleep = SleepServiceImpl.getInstance();
        sleep.saveDaySleepData(night(yesterday, "u1", 120, 200, 15));
        // The 0xFFFF deep value counts as zero, so the sleep time is 300 + 20 = 320.
        sleep.saveDaySleepData(night(today, "u1", 65535, 300, 20));   // 0xFFFF deep: none measured
        sleep.saveDaySleepData(night(day(-2), "", 100, 100, 100));    // no user: not stored

        DaySleepEntity last = sleep.getDaySleepData(yesterday);
        // The data id is the date joined to the user id with an underscore, giving one record per
        // user and night.
        assertEquals(yesterday + "_u1", last.getDataId());
        assertEquals(120, last.getDeep());
        assertEquals(200, last.getLight());
        assertEquals(15, last.getAwake());
        // Sleep time sums all three stages: 120 + 200 + 15 = 335.
        assertEquals(335, last.getSleepTime());
        assertEquals(320, sleep.findToday().getSleepTime());
        assertNull(sleep.getDaySleepData(day(-2)));

        // the watch sends the night again: the day keeps one record, the newer one
        sleep.saveDaySleepData(night(yesterday, "u1", 130, 210, 10));
        // The same date and user give the same id, so the record is replaced: 130 + 210 + 10 =
        // 350.
        assertEquals(350, sleep.getDaySleepData(yesterday).getSleepTime());

        List<HistoryDataBean> week = sleep.getWeekMonthAndYearData(1);
        assertEquals(7, week.size());
        // Week values are hours as strings: index 5 is yesterday at 350 / 60 and index 6 is today
        // at 320 / 60. Index 4, two days ago, holds "0" because that night was never stored.
        assertEquals(350 / 60.0, Double.parseDouble(week.get(5).getValue()), 0.0001);
        assertEquals(320 / 60.0, Double.parseDouble(week.get(6).getValue()), 0.0001);
        assertEquals("0", week.get(4).getValue());

        sleep.deleteDayData(today);
        assertNull(sleep.findToday());
    }

    @Test
    public void bloodPressureOfADay() {
        BpServiceImpl bp = BpServiceImpl.getInstance();
        bp.saveOrUpdate(Arrays.asList(
                bloodPressure(today, "08:00:00", 120, 80),
                bloodPressure(today, "12:00:00", 135, 85),
                bloodPressure(today, "20:00:00", 110, 70),
                bloodPressure(yesterday, "09:00:00", 150, 95)));

        // Only today's three readings count; yesterday's 150/95 would otherwise raise the max.
        MaxAvgMinBean day = bp.getMaxHighMinLow(today);
        assertEquals(135, day.getMax());   // highest systolic
        assertEquals(70, day.getMin());    // lowest diastolic
        // The latest time of the day, 20:00, gives 110/70.
        DevBloodBean last = bp.findLast(today);
        assertEquals(110, last.getBpH());
        assertEquals(70, last.getBpL());
        List<DevBloodBean> list = bp.listBpListByDesc(today);
        assertEquals(3, list.size());
        // Sorted descending by time, so index 1 is the 12:00 reading deleted below.
        assertEquals(today + " 20:00:00", list.get(0).getDateTimeStr());

        List<HistoryBpDataBean> week = bp.getWeekMonthAndYearData(1);
        assertEquals(7, week.size());
        // Today's entry pairs the day's highest systolic with its lowest diastolic, the same pair
        // getMaxHighMinLow returns.
        assertEquals(135, week.get(6).getBpH());
        assertEquals(70, week.get(6).getBpL());
        assertEquals(150, week.get(5).getBpH());
        assertEquals(0, week.get(4).getBpH());

        bp.delete(list.get(1).getDataId());      // the 12:00 measurement
        // With 135 gone, the 08:00 reading's 120 is the day's highest.
        assertEquals(120, bp.getMaxHighMinLow(today).getMax());
        bp.deleteDayData(today);
        assertNull(bp.findLast(today));
        // Without a date, findLast returns the latest stored reading, which is now yesterday's.
        assertEquals(150, bp.findLast().getBpH());
    }

    @Test
    public void glucoseRecordsOfADayPerUserAndPeriod() {
        GlucoseServiceImpl glu = GlucoseServiceImpl.getInstance();
        // Kept in a variable because saveOrUpdate gives this object its id, which deleteItemData
        // needs below.
        GlucoseEntity first = glucose("u1", today, 7 * 3600, 0, 5.0f);
        glu.saveOrUpdate(first);
        glu.saveOrUpdate(glucose("u1", today, 8 * 3600, 0, 6.2f));
        glu.saveOrUpdate(glucose("u1", today, 13 * 3600, 1, 7.5f));
        glu.saveOrUpdate(glucose("u2", today, 9 * 3600, 0, 9.0f));
        glu.saveOrUpdate(glucose("u1", yesterday, 7 * 3600, 0, 4.4f));
        assertNotEquals(0, first.getDataId());   // each manual entry gets its own id

        // Today, status 0, user u1: the 07:00 and 08:00 entries, newest first; the u2 entry and
        // the status 1 entry are left out.
        List<GlucoseEntity> fasting = glu.listGluListByDesc(today, 0, "u1");
        assertEquals(2, fasting.size());
        assertEquals(8 * 3600, fasting.get(0).getTimeSeconds());
        assertEquals(6.2f, fasting.get(0).getGluValues(), 0.0001f);
        assertEquals(3, glu.listGluListByDesc(today, "u1").size());
        assertEquals(5, glu.getGluDayAvg(today, 0, "u1").getAvg());   // (5.0 + 6.2) / 2 shown as 5
        assertEquals(9, glu.getGluDayAvg(today, 0, "u2").getAvg());
        // Yesterday through today inclusive: two status 0 entries today plus yesterday's 07:00
        // make 3; without the status filter the 13:00 entry makes 4.
        assertEquals(3, glu.listGluListBetween(yesterday, today, 0, "u1").size());
        assertEquals(4, glu.listGluListBetween(yesterday, today, "u1").size());

        glu.deleteItemData(first.getDataId());
        fasting = glu.listGluListByDesc(today, 0, "u1");
        assertEquals(1, fasting.size());
        assertEquals(6.2f, fasting.get(0).getGluValues(), 0.0001f);
        // Removes today's entries, leaving only yesterday's for u1.
        glu.deleteDayData(today);
        assertEquals(1, glu.listGluListBetween(yesterday, today, "u1").size());
    }

    @Test
    public void sportModeRecordsOfADayByMode() {
        SportModeServiceImpl sportMode = SportModeServiceImpl.getInstance();
        sportMode.saveOrUpdate(Arrays.asList(
                sportMode(today, 0, 7 * 3600, 3200),
                sportMode(today, 0, 18 * 3600, 5000),
                sportMode(today, 1, 9 * 3600, 0)));

        // Mode 0 today: the 07:00 and 18:00 runs, newest first.
        List<SportModeEntity> runs = sportMode.listDateDataByDesc(today, 0);
        assertEquals(2, runs.size());
        assertEquals(5000, runs.get(0).getModeData2());   // the latest run first
        assertEquals(1, sportMode.listDateDataByDesc(today, 1).size());
        assertEquals(0, sportMode.listDateDataByDesc(yesterday, 0).size());
        assertNotNull(sportMode.listAllData());
        // All three records saved in this test, across both modes.
        assertEquals(3, sportMode.listAllData().size());
    }

    // ---- records as the watch sync builds them ----

    private static DaySleepEntity night(String date, String userId, int deep, int light, int awake) {
        DaySleepEntity e = new DaySleepEntity();
        e.setUserId(userId);
        e.setDateStr(date);
        e.setDeep(deep);
        e.setLight(light);
        e.setAwake(awake);
        // An empty JSON array for the stage details.
        e.setJsonDetails("[]");
        return e;
    }

    private static DevBloodBean bloodPressure(String date, String time, int high, int low) {
        DevBloodBean e = new DevBloodBean();
        e.setUserId("u1");
        e.setDateStr(date);
        e.setDateTimeStr(date + " " + time);
        // The id is date, time and user, so each reading gets its own row and a repeated reading
        // overwrites it.
        e.setDataId(e.getDateTimeStr() + "_u1");
        e.setBpH(high);
        e.setBpL(low);
        return e;
    }

    /**
     * No data id is set; the service assigns one on save, which the test checks is nonzero.
     */
    private static GlucoseEntity glucose(String userId, String date, long timeSeconds, int status, float value) {
        GlucoseEntity e = new GlucoseEntity();
        e.setUserId(userId);
        e.setMac("AA:BB:CC:DD:EE:FF");
        e.setDeviceName("MeFit");
        e.setDateStr(date);
        e.setTimeSeconds(timeSeconds);
        e.setStatus(status);
        e.setGluValues(value);
        return e;
    }

    private static SportModeEntity sportMode(String date, int mode, int startTime, int distance) {
        SportModeEntity e = new SportModeEntity();
        e.setUserId("u1");
        e.setDateStr(date);
        // Time of day from the start hour, e.g. 7 * 3600 gives "07:00:00"; the minutes are always
        // zero.
        e.setTime(date + " " + String.format(Locale.US, "%02d:00:00", startTime / 3600));
        e.setDataId(e.getTime() + "_u1");
        e.setMode(mode);
        e.setStartTime(startTime);
        // Every session lasts 1800 s, half an hour.
        e.setEndTime(startTime + 1800);
        e.setDuration(1800);
        e.setModeData2(distance);
        return e;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        // Calendar rolls the month and year over, e.g. day(-1) on the 1st gives the last day of
        // the previous month.
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }
}
