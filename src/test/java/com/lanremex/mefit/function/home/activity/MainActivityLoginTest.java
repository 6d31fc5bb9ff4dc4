/*
 * Checks that starting MainActivity with a login older than half the session life makes the app
 * log in again. The stored auth code must change, the user id must stay, and the login time must
 * move forward. The new code must work for a profile call while the old one no longer does;
 * ServerSession supplies the first login.
 */
package com.lanremex.mefit.function.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.response.Response;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** MainActivity renews a session past half its life when it comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLoginTest {

    @Rule
    public final ServerSession server = new ServerSession();

    @Test
    public void sessionPastHalfItsLifeIsRenewed() {
        UUIDLoginBean login = server.logIn();
        String old = login.getAuthcode();
        // One minute past half the session life; expires_in is in seconds and the stored time in
        // milliseconds, so expires_in 7200 puts the login 3660 s ago.
        long halfLifeAgo = System.currentTimeMillis() - (login.getExpires_in() / 2 + 60) * 1000L;
        SpUtils.saveData("key_last_login_time", halfLifeAgo);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The renewal happens after setup, so the test waits until the stored code differs from
        // the old one.
        ConnectedWatch.runUntil(() -> !old.equals(SpUtils.getData("key_login_authcode", "")));
        main.pause().stop().destroy();
        assertEquals(login.getUid(), SpUtils.getData("key_user_id", ""));
        assertTrue((long) SpUtils.getData("key_last_login_time", 0L) > halfLifeAgo);
        assertEquals("success", profile().getCode());
        // With the old code stored again, the same profile call must throw.
        SpUtils.saveData("key_login_authcode", old);
        assertThrows(RuntimeException.class, MainActivityLoginTest::profile);
    }

    /**
     * Signs the public query map and blocks for the first response; an error in the stream is
     * thrown from blockingFirst.
     */
    private static Response<?> profile() {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("sign", SignUtils.getSign(map, true));
        return NetWorkManager.getRequest().getUserInfo(map).blockingFirst();
    }
}
