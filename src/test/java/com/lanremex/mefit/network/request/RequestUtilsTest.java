package com.lanremex.mefit.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.UUID;

import server.ApiServer;

/** L4: the device log upload reaches the server with the error, the watch and the user's e-mail. */
@RunWith(RobolectricTestRunner.class)
public class RequestUtilsTest {

    @Rule
    public final ServerSession server = new ServerSession();

    @Test
    @SuppressWarnings("unchecked")
    public void errorLogReachesTheServer() throws InterruptedException {
        UUIDLoginBean login = server.logIn();

        String mac = UUID.randomUUID().toString();
        RequestUtils.postErrorLog(7, "ota failed", mac, "ann@example.com");
        long end = System.currentTimeMillis() + 10_000;
        Map<String, String> log = null;
        while (log == null) {
            if (System.currentTimeMillis() > end) {
                fail("no log on the server");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            log = ApiServer.store().reports().stream()
                    .filter(r -> "log_device/push_log".equals(r.get("path")) && mac.equals(((Map<String, String>) r.get("params")).get("device_model")))
                    .map(r -> (Map<String, String>) r.get("params")).findFirst().orElse(null);
        }
        assertEquals("7", log.get("error_code"));
        assertEquals("ota failed email: ann@example.com", log.get("error_msg"));
    }
}
