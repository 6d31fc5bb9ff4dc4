package com.lanremex.mefit.sharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's key-value store: settings and session are read back by the type of the default value, beans as JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpUtilsTest {

    @Test
    public void valuesRoundTripByTypeOfDefault() {
        SpUtils.saveData("key_login_authcode", "abc123");
        SpUtils.saveData("key_login_expire_time", 7200);
        SpUtils.saveData("key_last_login_time", 1700000000123L);
        SpUtils.saveData("key_weight_float", 62.5f);
        SpUtils.saveData("key_self_start", true);

        assertEquals("abc123", SpUtils.getData("key_login_authcode", ""));
        assertEquals(7200, (int) SpUtils.getData("key_login_expire_time", 0));
        assertEquals(1700000000123L, (long) SpUtils.getData("key_last_login_time", 0L));
        assertEquals(62.5f, (float) SpUtils.getData("key_weight_float", 0f), 0f);
        assertTrue((boolean) SpUtils.getData("key_self_start", false));

        // nothing stored: the default comes back
        assertEquals("5000", SpUtils.getData("key_step_aim", "5000"));
        assertEquals(1, (int) SpUtils.getData("key_device_unit", 1));

        SpUtils.clearShareData("key_login_authcode");
        assertEquals("", SpUtils.getData("key_login_authcode", ""));
    }

    @Test
    public void readingUnderAnotherTypeThrows() {
        // WelcomeActivity relies on this to migrate an old int "userid_code" to a String
        SpUtils.saveData("userid_code", 42);
        try {
            SpUtils.getData("userid_code", "");
            fail("a String read of an int value must throw");
        } catch (ClassCastException expected) {
            // migrated like WelcomeActivity does
            SpUtils.saveData("userid_code", String.valueOf((int) SpUtils.getData("userid_code", 0)));
        }
        assertEquals("42", SpUtils.getData("userid_code", ""));
    }

    @Test
    public void objectsRoundTripAsJson() {
        assertNull(SpUtils.getShareData("key_device_bean", DeviceBean.class));

        SpUtils.saveJsonData("key_device_bean", new DeviceBean("AA:BB:CC:DD:EE:FF", "B03", true));
        DeviceBean device = SpUtils.getShareData("key_device_bean", DeviceBean.class);
        assertEquals("AA:BB:CC:DD:EE:FF", device.getmMac());
        assertEquals("B03", device.getmName());
        assertTrue(device.isBandle());

        // generic types, as the home card order and the points task map are stored
        SpUtils.saveJsonData("key_card_order", Arrays.asList(2, 0, 1, 5));
        List<Integer> order = SpUtils.getShareData("key_card_order", new TypeToken<List<Integer>>() {
        }.getType());
        assertEquals(Arrays.asList(2, 0, 1, 5), order);

        Map<String, String> tasks = new HashMap<>();
        tasks.put("4", "0");
        SpUtils.saveJsonData("key_task_state_map", tasks);
        Map<String, String> read = SpUtils.getShareData("key_task_state_map", new TypeToken<Map<String, String>>() {
        }.getType());
        assertEquals(tasks, read);

        SpUtils.clearShareData("key_card_order");
        assertNull(SpUtils.getShareData("key_card_order", new TypeToken<List<Integer>>() {
        }.getType()));
    }
}
