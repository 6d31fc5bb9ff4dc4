/*
 * Checks the network layer's error path when no server answers: the test finds a free local port,
 * closes it so nothing listens there, and points NetWorkManager's host property at it. After init
 * re-reads the host, a signed login request is sent through toSubscribe, whose two callbacks share
 * one reference. The result must be an ApiException with the NETWORK_ERROR code. The plain
 * Application config runs the test without the app's own application class.
 */
package com.lanremex.mefit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.exception.CustomException;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's network layer when the server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetWorkManagerTest {

    /**
     * The rule's after() clears the host property and runs init again, so the closed-port host is
     * not left behind for later tests.
     */
    @Rule
    public final ServerSession server = new ServerSession();

    /** No server at the host: the screens see NETWORK_ERROR ("1002") and show net_error. */
    @Test
    public void unreachableHostIsNetworkError() throws IOException {
        int closedPort;
        // Port 0 lets the system choose a free port; closing the socket leaves nothing listening
        // on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(NetWorkManager.HOST_PROPERTY, "http://127.0.0.1:" + closedPort + "/api/");
        // init picks up the host property just set; without it, requests would still go to the old
        // host.
        NetWorkManager.getInstance().init();

        Map<String, String> login = new HashMap<>();
        login.put("app_id", "APP_ID_PLACEHOLDER");
        login.put("lang", "en");
        login.put("account", "nobody@example.com");
        login.put("password", StringUtils.md5Encode32("secret1"));
        // The login request is signed with the false flag and an explicit key, unlike the
        // logged-in requests in the other tests.
        login.put("sign", SignUtils.getSign(login, false, "APP_KEY_PLACEHOLDER"));
        AtomicReference<Object> result = new AtomicReference<>();
        // Both the success and the error callback store into the same reference, so whichever
        // arrives ends the wait below.
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postLogin(login), result::set, result::set);
        ConnectedWatch.runUntil(() -> result.get() != null, 15_000);
        // A response object here would mean something answered on the closed port.
        assertTrue(result.get() instanceof ApiException);
        assertEquals(CustomException.NETWORK_ERROR, ((ApiException) result.get()).getCode());
    }
}
