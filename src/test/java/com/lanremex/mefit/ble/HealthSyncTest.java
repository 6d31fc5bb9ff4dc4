/*
 * Feeds history frames from a simulated watch into the app and reads the results back from the
 * step, heart-rate and sleep databases and from the run screen. setUp connects the watch, fixes
 * day to yesterday and sets date to its yyyy-MM-dd string. The steps, records and sleep builders
 * stamp frames with day, and the database queries use date, so both come from the same Calendar.
 * Frames are either queued with addHistory or sent at once. Each test waits for the acks the app
 * returns before checking what was stored.
 */
package com.lanremex.mefit.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lanremex.mefit.R;
import com.lanremex.mefit.databaseMoudle.hr.DayHrEntity;
import com.lanremex.mefit.databaseMoudle.hr.HrServiceImpl;
import com.lanremex.mefit.databaseMoudle.sleep.DaySleepEntity;
import com.lanremex.mefit.databaseMoudle.sleep.SleepServiceImpl;
import com.lanremex.mefit.databaseMoudle.step.DayStepEntity;
import com.lanremex.mefit.databaseMoudle.step.StepServiceImpl;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.device.SportModeActivity;
import com.welie.blessed.sim.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The health records the watch sends go through NotifyWriteUtils and HealthUtils into the health database.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthSyncTest {

    private ConnectedWatch support;
    private SimulatedWatch watch;
    /**
     * Yesterday; Locale.ENGLISH keeps the digits of the %tF date in ASCII.
     */
    private Calendar day;
    private String date;

    @Before
    public void setUp() {
        support = ConnectedWatch.inRange(RuntimeEnvironment.getApplication(), "C0:11:22:33:44:55");
        watch = support.watch;
        support.connect();
        day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        date = String.format(Locale.ENGLISH, "%tF", day);
    }

    @After
    public void tearDown() {
        support.disconnect();
    }

    @Test
    public void aDayOfStepsHeartRateAndSleepFromTheWatchIsStored() {
        // Hours 8, 12 and 18 give 1200 + 3000 + 800 = 5000 steps and 900 + 2250 + 600 = 3750
        // distance; the other 21 hours carry no-data markers.
        watch.addHistory(0x02, steps(new int[]{8, 12, 18}, new int[]{1200, 3000, 800}));
        // 8:00 is 28800 s, 12:30 is 45000 s and 23:00 is 82800 s.
        watch.addHistory(0x04, records(new int[]{8 * 3600, 12 * 3600 + 30 * 60, 23 * 3600}, new int[]{72, 95, 30}));
        // one night in two frames: light 00:30, deep 01:30, light 03:00, awake 05:00, light 05:20, up 07:00
        watch.addHistory(0x03, sleep(new int[]{30, 90, 180}, new int[]{2, 1, 2}));
        // Each stage lasts until the next record, even across the frame boundary: light 60 + 120 +
        // 100 = 280, deep 90 and awake 20; stage 0 at 07:00 ends the night.
        watch.addHistory(0x03, sleep(new int[]{300, 320, 420}, new int[]{3, 2, 0}));

        // the watch acked the real-time step switch: the app asks it for its history
        HealthUtils.sportAckSuccess(SportIssuedUtil.KEY_REAL_TIME_STEP_SWITCH, (byte) 1);
        // Waits for six acks, each of which must carry status 1.
        ConnectedWatch.runUntil(() -> watch.getAcksFromApp().size() == 6, 10_000);
        ConnectedWatch.run(200);

        // The app asks for the whole history exactly once.
        assertEquals(1, watch.count(0x05, SportIssuedUtil.KEY_SYNC_ALL_HISTORY));
        for (SimulatedWatch.Frame ack : watch.getAcksFromApp()) {
            assertEquals(1, ack.ackStatus());
        }

        DayStepEntity steps = StepServiceImpl.getInstance().getDayDate(date);
        assertNotNull(steps);
        assertEquals("5000", steps.getSteps());
        // The expected distance sums each hour's own integer 3/4, the same rounding the builder
        // used.
        assertEquals(String.valueOf(1200 * 3 / 4 + 3000 * 3 / 4 + 800 * 3 / 4), steps.getDistance());
        // Only the three hours with steps give minute rows with a count above zero.
        assertEquals(3, StepServiceImpl.getInstance().queryDayMinuteDataListDesc(date).stream()
                .filter(m -> m.getSteps() > 0).count());

        List<DayHrEntity> heartRates = HrServiceImpl.getInstance().listHrListByDesc(date);
        assertEquals("30 bpm is out of range and dropped", 2, heartRates.size());
        // Sorted newest first, so 12:30 comes before 8:00; the 23:00 reading was dropped.
        assertEquals(95, heartRates.get(0).getCount());
        assertEquals(date + " 12:30:00", heartRates.get(0).getTime());
        // The cached last heart rate is 95, not the dropped 30.
        assertEquals(95, SpUtils.getShareData("key_last_heart_rate", DayHrEntity.class).getCount());

        DaySleepEntity sleep = SleepServiceImpl.getInstance().getDaySleepData(date);
        assertNotNull(sleep);
        assertEquals(90, sleep.getDeep());
        assertEquals(280, sleep.getLight());
        assertEquals(20, sleep.getAwake());
    }

    @Test
    public void aCorruptFrameIsRefusedAndNotStored() {
        byte[] frame = watch.frame(0x05, 0x04, records(new int[]{9 * 3600}, new int[]{80}));
        // Changing one byte of an otherwise valid frame must make the app refuse it rather than
        // store it.
        frame[3]++;
        watch.sendRaw(frame);
        ConnectedWatch.runUntil(() -> watch.getAcksFromApp().size() == 1, 5_000);

        SimulatedWatch.Frame ack = watch.getAcksFromApp().get(0);
        assertEquals(0, ack.ackStatus());
        assertEquals(3, ack.raw[7]);
        assertTrue(HrServiceImpl.getInstance().listHrListByDesc(date).isEmpty());

        // the link is not stuck: the next good frame is taken
        watch.send(0x05, 0x04, records(new int[]{9 * 3600}, new int[]{80}));
        // The same record sent intact is acked and stored; no sleep frame was sent, so no sleep
        // day exists.
        ConnectedWatch.runUntil(() -> watch.getAcksFromApp().size() == 2, 5_000);
        ConnectedWatch.run(100);
        assertEquals(1, HrServiceImpl.getInstance().listHrListByDesc(date).size());
        assertNull(SleepServiceImpl.getInstance().getDaySleepData(date));
    }

    /** A run the watch recorded today shows on the run screen with its heart rate, above 127 too. */
    @Test
    public void aRunRecordedOnTheWatchShowsItsHeartRate() {
        // date, reserved, count, then 30 bytes a record: start, end, duration (4 each), mode, heart rate, kcal, data 1-3 (4 each)
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ConnectedWatch.dateBytes(Calendar.getInstance()), 0, 2);
        // Traced: count 1, start 0x6F54 = 28500 s, end 0x765C = 30300 s, duration 0x0708 = 1800 s
        // (shown as 30'0''), mode 0 and heart rate 142.
        out.write(new byte[]{0, 1, 0, 0, 0x6F, 0x54, 0, 0, 0x76, 0x5C, 0, 0, 0x07, 0x08, 0, (byte) 142}, 0, 16);
        // The 16 zero bytes are kcal and data 1-3, which complete the 30-byte record after the 14
        // bytes above.
        out.write(new byte[16], 0, 16);
        watch.send(0x05, HealthUtils.KEY_SYNC_SPORT_MODE_HISTORY, out.toByteArray());
        ConnectedWatch.runUntil(() -> watch.getAcksFromApp().size() == 1, 5_000);
        ConnectedWatch.run(100);

        Intent run = new Intent(RuntimeEnvironment.getApplication(), SportModeActivity.class).putExtra("value", 0);
        SportModeActivity screen = Robolectric.buildActivity(SportModeActivity.class, run).setup().get();
        // 142 is above 127, so read as a signed byte it would be -114; the screen must show it
        // unsigned.
        assertEquals("142", ((TextView) screen.findViewById(R.id.sport_mode_hr_value_tv)).getText().toString());
        assertEquals("30'0''", ((TextView) screen.findViewById(R.id.sport_mode_duration_tv)).getText().toString());
    }

    /** 24 hourly step records; hours not listed have no data (0xFFFF). Distance = 3/4 of the steps. */
    private byte[] steps(int[] hours, int[] counts) {
        // Output is 2 date bytes and then 24 big-endian 8-byte hours, 194 bytes in all. A missing
        // hour has 0xFFFF steps and distance and a calorie of -1, which writes four 0xFF bytes;
        // hour 12 here gives 3000 steps, 2250 distance and 120000 calorie.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ConnectedWatch.dateBytes(day), 0, 2);
        for (int hour = 0; hour < 24; hour++) {
            int steps = 0xFFFF;
            for (int i = 0; i < hours.length; i++) {
                if (hours[i] == hour) {
                    steps = counts[i];
                }
            }
            int distance = steps == 0xFFFF ? 0xFFFF : steps * 3 / 4;
            int calorie = steps == 0xFFFF ? -1 : steps * 40;
            out.write(new byte[]{(byte) (steps >> 8), (byte) steps, (byte) (distance >> 8), (byte) distance,
                    (byte) (calorie >> 24), (byte) (calorie >> 16), (byte) (calorie >> 8), (byte) calorie}, 0, 8);
        }
        return out.toByteArray();
    }

    /** Timed records: date, reserved, count, then 8 bytes each: second of the day (4), type, reserved (2), value. */
    private byte[] records(int[] seconds, int[] values) {
        // The count takes one byte, and each record has type 1 and a one-byte value; for example,
        // 12:30 = 45000 s is written as 00 00 AF C8.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ConnectedWatch.dateBytes(day), 0, 2);
        out.write(0);
        out.write(seconds.length);
        for (int i = 0; i < seconds.length; i++) {
            int s = seconds[i];
            out.write(new byte[]{(byte) (s >> 24), (byte) (s >> 16), (byte) (s >> 8), (byte) s, 1, 0, 0, (byte) values[i]}, 0, 8);
        }
        return out.toByteArray();
    }

    /** Sleep stages: date, reserved, count, then 4 bytes each: minute of the day (2), reserved, stage. */
    private byte[] sleep(int[] minutes, int[] stages) {
        // The minute of the day takes two big-endian bytes, so 420 (07:00) is written as 01 A4,
        // with the stage in the last byte.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ConnectedWatch.dateBytes(day), 0, 2);
        out.write(0);
        out.write(minutes.length);
        for (int i = 0; i < minutes.length; i++) {
            out.write(new byte[]{(byte) (minutes[i] >> 8), (byte) minutes[i], 0, (byte) stages[i]}, 0, 4);
        }
        return out.toByteArray();
    }
}
