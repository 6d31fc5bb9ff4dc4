package com.brirolor.sportmodule.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Pace (minutes per km) and duration as the sport screens show them.
 */
public class SportUtilsTest {

    @Test
    public void paceIsShownAsMinutesAndSeconds() {
        assertEquals("5'30\"", SportUtils.formatMinuteSecond(5.5f));
        assertEquals("5'00\"", SportUtils.formatMinuteSecond(4.999f)); // 59.94 s rounds up to the next minute
        assertEquals("01:02:03", SportUtils.formatDuration(3723));
    }
}
