/*
 * Stores a login time and a one-week validity in preferences, then checks Utils.isLoginExpire just
 * inside the limit, just past it, and with nothing stored.
 */
package com.lanremex.mefit.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanremex.mefit.sharedpreferences.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Session expiry: login time is stored in ms (key_last_login_time), the validity in seconds (key_login_expire_time). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    /**
     * 7 * 24 * 3600 = 604800 seconds.
     */
    private static final int EXPIRES_IN = 7 * 24 * 3600;

    private void loggedInSecondsAgo(long seconds) {
        // The time is stored in ms, so seconds are scaled by 1000: for EXPIRES_IN + 2 the stored
        // time is 604802000 ms before now.
        SpUtils.saveData("key_last_login_time", System.currentTimeMillis() - seconds * 1000);
        SpUtils.saveData("key_login_expire_time", EXPIRES_IN);
    }

    @Test
    public void sessionValidUntilExpiresInSecondsHavePassed() {
        loggedInSecondsAgo(0);
        assertFalse(Utils.isLoginExpire());

        // Two seconds of margin on each side keeps the result stable even though the clock moves
        // between saving and checking.
        loggedInSecondsAgo(EXPIRES_IN - 2);
        assertFalse(Utils.isLoginExpire());

        loggedInSecondsAgo(EXPIRES_IN + 2);
        assertTrue(Utils.isLoginExpire());
    }

    @Test
    public void neverLoggedInIsExpired() {
        assertTrue(Utils.isLoginExpire());
    }
}
