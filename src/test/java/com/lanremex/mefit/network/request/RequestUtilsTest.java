/*
 * Logs in through the ServerSession rule and posts an error log with RequestUtils.postErrorLog. It
 * then polls the test server's recorded reports until a log_device/push_log report carries this
 * test's device identifier. Finally it checks the error code, and that the e-mail address was
 * appended to the message.
 */
package com.lanremex.mefit.network.request;

import static org.junit.Assert.assertEquals;

import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.UUID;

import server.ApiServer;

/** The device log upload reaches the server with the error, the watch and the user's e-mail. */
@RunWith(RobolectricTestRunner.class)
public class RequestUtilsTest {

    @Rule
    public final ServerSession server = new ServerSession();

    @Test
    @SuppressWarnings("unchecked")
    public void errorLogReachesTheServer() {
        UUIDLoginBean login = server.logIn();

        // A random UUID sent as device_model tells this test's report apart from any other
        // push_log report in the store that ApiServer.store() returns.
        String mac = UUID.randomUUID().toString();
        RequestUtils.postErrorLog(7, "ota failed", mac, "ann@example.com");
        // A one-element array lets the polling lambda hand the found params out, because a lambda
        // can only capture effectively final locals.
        Map<String, String>[] log = new Map[1];
        ConnectedWatch.runUntil(() -> (log[0] = ApiServer.store().reports().stream()
                .filter(r -> "log_device/push_log".equals(r.get("path")) && mac.equals(((Map<String, String>) r.get("params")).get("device_model")))
                .map(r -> (Map<String, String>) r.get("params")).findFirst().orElse(null)) != null);
        // The code travels as the string "7". The message is expected with " email: " and the
        // address joined after it.
        assertEquals("7", log[0].get("error_code"));
        assertEquals("ota failed email: ann@example.com", log[0].get("error_msg"));
    }
}
