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
import com.lanremex.mefit.databaseMoudle.hr.DayHrEntity;
import com.lanremex.mefit.databaseMoudle.hr.HrServiceImpl;
import com.lanremex.mefit.databaseMoudle.hr.MaxAvgMinBean;
import com.lanremex.mefit.databaseMoudle.sleep.DaySleepEntity;
import com.lanremex.mefit.databaseMoudle.sleep.SleepServiceImpl;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeEntity;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeServiceImpl;
import com.lanremex.mefit.databaseMoudle.step.DayMinuteStepEntity;
import com.lanremex.mefit.databaseMoudle.step.DayStepEntity;
import com.lanremex.mefit.databaseMoudle.step.StepServiceImpl;
import com.lanremex.mefit.databaseMoudle.temp.DayTempEntity;
import com.lanremex.mefit.databaseMoudle.temp.MaxAvgMinTempBean;
import com.lanremex.mefit.databaseMoudle.temp.TempServiceImpl;
import com.lanremex.mefit.viewModule.history.HistoryBpDataBean;
import com.lanremex.mefit.viewModule.history.HistoryDataBean;
import com.lanremex.mefit.viewModule.history.HistoryHrDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
        DbCfgUtil.getDbCfgUtil().init(RuntimeEnvironment.getApplication());
        today = day(0);
        yesterday = day(-1);
    }

    @Test
    public void daysStepsAreSummedFromTheirQuarterHourRecords() {
        StepServiceImpl steps = StepServiceImpl.getInstance();
        steps.saveDayMinuteStep(Arrays.asList(
                minuteStep(today, 0, 100, 80, 5000),
                minuteStep(today, 4, 250, 200, 12000),
                minuteStep(today, 8, -1, -1, -1),          // 0xFFFF from the watch: no data
                minuteStep(yesterday, 4, 300, 240, 15000)));

        DayStepEntity day = steps.totalDataByMinuteData(today);
        assertEquals("350", day.getSteps());
        assertEquals("280", day.getDistance());
        assertEquals("17000", day.getCalorie());
        assertEquals("5000", day.getAim());                 // no stored day: the aim preference's default

        // a record synced again replaces the old one (same time and user)
        steps.saveDayMinuteStep(Arrays.asList(minuteStep(today, 0, 150, 120, 7000)));
        assertEquals("400", steps.totalDataByMinuteData(today).getSteps());

        // the day's own aim wins over the preference
        DayStepEntity stored = new DayStepEntity();
        stored.setUserId("u1");
        stored.setDateStr(today);
        stored.setAim("8000");
        steps.saveDayStep(stored);
        assertEquals("8000", steps.totalDataByMinuteData(today).getAim());

        List<DayMinuteStepEntity> asc = steps.queryDayMinuteDataListAsc(today);
        assertEquals(Arrays.asList(0, 4), offsets(asc));    // the hour without data is left out
        assertEquals(Arrays.asList(8, 4, 0), offsets(steps.queryDayMinuteDataListDesc(today)));

        List<HistoryDataBean> week = steps.getWeekMonthAndYearData(1);
        assertEquals(7, week.size());
        assertEquals("400", week.get(6).getValue());
        assertEquals("300", week.get(5).getValue());
        assertEquals("0", week.get(0).getValue());
        assertEquals(31, steps.getWeekMonthAndYearData(2).size());

        steps.deleteDayData(today);
        assertEquals("0", steps.totalDataByMinuteData(today).getSteps());
        assertNull(steps.getDayDate(today));
        assertEquals("300", steps.totalDataByMinuteData(yesterday).getSteps());
    }

    @Test
    public void heartRateMaxAvgMinOfADayAndOfTheWeek() {
        HrServiceImpl hr = HrServiceImpl.getInstance();
        hr.saveOrUpdate(Arrays.asList(
                heartRate(today, "08:00:00", 60),
                heartRate(today, "12:30:00", 75),
                heartRate(today, "21:15:00", 90),
                heartRate(yesterday, "09:00:00", 100),
                heartRate(yesterday, "10:00:00", 51)));

        assertMaxAvgMin(hr.getMaxAvgMin(today), 90, 75, 60);
        assertMaxAvgMin(hr.getMaxAvgMin(yesterday), 100, 75, 51);   // avg 75.5 shown as 75
        assertMaxAvgMin(hr.getMaxAvgMin(day(-3)), 0, 0, 0);

        assertEquals(90, hr.findLast(today).getCount());
        List<DayHrEntity> list = hr.listHrListByDesc(today);
        assertEquals(Arrays.asList(90, 75, 60), Arrays.asList(list.get(0).getCount(), list.get(1).getCount(), list.get(2).getCount()));

        List<HistoryHrDataBean> week = hr.getPointData(1);
        assertEquals(7, week.size());
        assertEquals(label(0), week.get(6).getLabel());
        assertEquals(Arrays.asList(90, 75, 60), Arrays.asList(week.get(6).getHrMax(), week.get(6).getHrAve(), week.get(6).getHrMin()));
        assertEquals(Arrays.asList(100, 75, 51), Arrays.asList(week.get(5).getHrMax(), week.get(5).getHrAve(), week.get(5).getHrMin()));
        assertEquals(0, week.get(0).getHrMax());

        // deleting one measurement from the day list
        hr.delete(list.get(0).getDataId());
        assertMaxAvgMin(hr.getMaxAvgMin(today), 75, 67, 60);
        hr.deleteDayData(yesterday);
        assertEquals(0, hr.getMaxAvgMin(yesterday).getMax());
    }

    @Test
    public void temperatureMaxAvgMinOfADayAndOfTheWeek() {
        TempServiceImpl temp = TempServiceImpl.getInstance();
        temp.saveOrUpdate(Arrays.asList(
                temperature(today, "07:00:00", 36.2),
                temperature(today, "13:00:00", 36.8),
                temperature(today, "19:00:00", 37.1),
                temperature(day(-2), "08:00:00", 36.5)));

        MaxAvgMinTempBean bean = temp.getMaxAvgMin(today);
        assertEquals(37.1f, bean.getMax(), 0.001f);
        assertEquals(36.7f, bean.getAvg(), 0.001f);
        assertEquals(36.2f, bean.getMin(), 0.001f);
        assertEquals(0f, temp.getMaxAvgMin(yesterday).getMax(), 0f);
        assertEquals(37.1, temp.findLast(today).getCount(), 0.0001);
        assertEquals(3, temp.listTempListByDesc(today).size());

        List<HistoryDataBean> week = temp.getPointData(1);
        assertEquals(7, week.size());
        assertEquals(36.7f, Float.parseFloat(week.get(6).getValue()), 0.001f);
        assertEquals(0f, Float.parseFloat(week.get(5).getValue()), 0f);
        assertEquals(36.5f, Float.parseFloat(week.get(4).getValue()), 0.001f);
        assertEquals(12, temp.getPointData(3).size());

        temp.delete(temp.findLast(today).getDataId());
        assertEquals(36.8f, temp.getMaxAvgMin(today).getMax(), 0.001f);
    }

    @Test
    public void sleepStagesOfANight() {
        SleepServiceImpl sleep = SleepServiceImpl.getInstance();
        sleep.saveDaySleepData(night(yesterday, "u1", 120, 200, 15));
        sleep.saveDaySleepData(night(today, "u1", 65535, 300, 20));   // 0xFFFF deep: none measured
        sleep.saveDaySleepData(night(day(-2), "", 100, 100, 100));    // no user: not stored

        DaySleepEntity last = sleep.getDaySleepData(yesterday);
        assertEquals(yesterday + "_u1", last.getDataId());
        assertEquals(120, last.getDeep());
        assertEquals(200, last.getLight());
        assertEquals(15, last.getAwake());
        assertEquals(335, last.getSleepTime());
        assertEquals(320, sleep.findToday().getSleepTime());
        assertNull(sleep.getDaySleepData(day(-2)));

        // the watch sends the night again: the day keeps one record, the newer one
        sleep.saveDaySleepData(night(yesterday, "u1", 130, 210, 10));
        assertEquals(350, sleep.getDaySleepData(yesterday).getSleepTime());

        List<HistoryDataBean> week = sleep.getWeekMonthAndYearData(1);
        assertEquals(7, week.size());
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

        MaxAvgMinBean day = bp.getMaxHighMinLow(today);
        assertEquals(135, day.getMax());   // highest systolic
        assertEquals(70, day.getMin());    // lowest diastolic
        DevBloodBean last = bp.findLast(today);
        assertEquals(110, last.getBpH());
        assertEquals(70, last.getBpL());
        List<DevBloodBean> list = bp.listBpListByDesc(today);
        assertEquals(3, list.size());
        assertEquals(today + " 20:00:00", list.get(0).getDateTimeStr());

        List<HistoryBpDataBean> week = bp.getWeekMonthAndYearData(1);
        assertEquals(7, week.size());
        assertEquals(135, week.get(6).getBpH());
        assertEquals(70, week.get(6).getBpL());
        assertEquals(150, week.get(5).getBpH());
        assertEquals(0, week.get(4).getBpH());

        bp.delete(list.get(1).getDataId());      // the 12:00 measurement
        assertEquals(120, bp.getMaxHighMinLow(today).getMax());
        bp.deleteDayData(today);
        assertNull(bp.findLast(today));
        assertEquals(150, bp.findLast().getBpH());
    }

    @Test
    public void glucoseRecordsOfADayPerUserAndPeriod() {
        GlucoseServiceImpl glu = GlucoseServiceImpl.getInstance();
        GlucoseEntity first = glucose("u1", today, 7 * 3600, 0, 5.0f);
        glu.saveOrUpdate(first);
        glu.saveOrUpdate(glucose("u1", today, 8 * 3600, 0, 6.2f));
        glu.saveOrUpdate(glucose("u1", today, 13 * 3600, 1, 7.5f));
        glu.saveOrUpdate(glucose("u2", today, 9 * 3600, 0, 9.0f));
        glu.saveOrUpdate(glucose("u1", yesterday, 7 * 3600, 0, 4.4f));
        assertNotEquals(0, first.getDataId());   // each manual entry gets its own id

        List<GlucoseEntity> fasting = glu.listGluListByDesc(today, 0, "u1");
        assertEquals(2, fasting.size());
        assertEquals(8 * 3600, fasting.get(0).getTimeSeconds());
        assertEquals(6.2f, fasting.get(0).getGluValues(), 0.0001f);
        assertEquals(3, glu.listGluListByDesc(today, "u1").size());
        assertEquals(5, glu.getGluDayAvg(today, 0, "u1").getAvg());   // (5.0 + 6.2) / 2 shown as 5
        assertEquals(9, glu.getGluDayAvg(today, 0, "u2").getAvg());
        assertEquals(3, glu.listGluListBetween(yesterday, today, 0, "u1").size());
        assertEquals(4, glu.listGluListBetween(yesterday, today, "u1").size());

        glu.deleteItemData(first.getDataId());
        fasting = glu.listGluListByDesc(today, 0, "u1");
        assertEquals(1, fasting.size());
        assertEquals(6.2f, fasting.get(0).getGluValues(), 0.0001f);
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

        List<SportModeEntity> runs = sportMode.listDateDataByDesc(today, 0);
        assertEquals(2, runs.size());
        assertEquals(5000, runs.get(0).getModeData2());   // the latest run first
        assertEquals(1, sportMode.listDateDataByDesc(today, 1).size());
        assertEquals(0, sportMode.listDateDataByDesc(yesterday, 0).size());
        assertNotNull(sportMode.listAllData());
        assertEquals(3, sportMode.listAllData().size());
    }

    // ---- records as the watch sync builds them ----

    private static DayMinuteStepEntity minuteStep(String date, int offset, int steps, int distance, int calorie) {
        DayMinuteStepEntity e = new DayMinuteStepEntity();
        e.setUserId("u1");
        e.setTimeOffset(offset);
        e.setTime(date + " " + String.format(Locale.US, "%02d:00:00", offset / 4));
        e.setDataId(e.getTime() + "_" + e.getUserId());
        e.setSteps(steps);
        e.setDistance(distance);
        e.setCalorie(calorie);
        e.setMode(1);
        return e;
    }

    private static DayHrEntity heartRate(String date, String time, int count) {
        DayHrEntity e = new DayHrEntity();
        e.setUserId("u1");
        e.setDateStr(date);
        e.setTime(date + " " + time);
        e.setDataId(e.getTime() + "_u1");
        e.setCount(count);
        return e;
    }

    private static DayTempEntity temperature(String date, String time, double count) {
        DayTempEntity e = new DayTempEntity();
        e.setUserId("u1");
        e.setDateStr(date);
        e.setTime(date + " " + time);
        e.setDataId(e.getTime() + "_u1");
        e.setCount(count);
        return e;
    }

    private static DaySleepEntity night(String date, String userId, int deep, int light, int awake) {
        DaySleepEntity e = new DaySleepEntity();
        e.setUserId(userId);
        e.setDateStr(date);
        e.setDeep(deep);
        e.setLight(light);
        e.setAwake(awake);
        e.setJsonDetails("[]");
        return e;
    }

    private static DevBloodBean bloodPressure(String date, String time, int high, int low) {
        DevBloodBean e = new DevBloodBean();
        e.setUserId("u1");
        e.setDateStr(date);
        e.setDateTimeStr(date + " " + time);
        e.setDataId(e.getDateTimeStr() + "_u1");
        e.setBpH(high);
        e.setBpL(low);
        return e;
    }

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
        e.setTime(date + " " + String.format(Locale.US, "%02d:00:00", startTime / 3600));
        e.setDataId(e.getTime() + "_u1");
        e.setMode(mode);
        e.setStartTime(startTime);
        e.setEndTime(startTime + 1800);
        e.setDuration(1800);
        e.setModeData2(distance);
        return e;
    }

    private static void assertMaxAvgMin(MaxAvgMinBean bean, int max, int avg, int min) {
        assertEquals(Arrays.asList(max, avg, min), Arrays.asList(bean.getMax(), bean.getAvg(), bean.getMin()));
    }

    private static List<Integer> offsets(List<DayMinuteStepEntity> list) {
        List<Integer> offsets = new ArrayList<>();
        for (DayMinuteStepEntity e : list) {
            offsets.add(e.getTimeOffset());
        }
        return offsets;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static String label(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("MM-dd", Locale.US).format(c.getTime());
    }
}
