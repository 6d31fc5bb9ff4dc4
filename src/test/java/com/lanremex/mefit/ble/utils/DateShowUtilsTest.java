package com.lanremex.mefit.ble.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Times on the history, alarm and device-setting screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateShowUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void twentyFourHourTimeIsZeroPadded() {
        assertEquals("08:05", DateShowUtils.show24Time(context, 8, 5));
        assertEquals("23:59", DateShowUtils.show24Time(context, 23, 59));
        assertEquals("00:00", DateShowUtils.show24Time(context, 0, 0));
    }

    @Test
    public void twelveHourTimeCarriesAmPmFirst() {
        assertEquals("PM 08:05", DateShowUtils.show12Time(context, 20, 5, 1));
        assertEquals("AM 12:30", DateShowUtils.show12Time(context, 0, 30, 0));
        assertEquals("PM 12:00", DateShowUtils.show12Time(context, 12, 0, 1));
    }

    @Test
    public void hourValueMapsMidnightAndNoonToTwelve() {
        assertEquals("12", DateShowUtils.hourValue(0));
        assertEquals("09", DateShowUtils.hourValue(9));
        assertEquals("12", DateShowUtils.hourValue(12));
        assertEquals("01", DateShowUtils.hourValue(13));
        assertEquals("11", DateShowUtils.hourValue(23));
    }
}
