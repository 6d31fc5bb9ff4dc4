package com.ys.module.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's activity stack: what services and screens ask before acting, and logout/deny closing screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityCollectorUtilsTest {

    public static class HomeScreen extends Activity {
    }

    public static class LoginScreen extends Activity {
    }

    @After
    public void tearDown() {
        ActivityCollectorUtils.finishAll();
    }

    @Test
    public void stackAnswersByExactClassAndClosesOthers() {
        Activity home = Robolectric.buildActivity(HomeScreen.class).create().get();
        Activity login = Robolectric.buildActivity(LoginScreen.class).create().get();
        ActivityCollectorUtils.addActivity(home);
        ActivityCollectorUtils.addActivity(login);

        assertSame(login, ActivityCollectorUtils.getLastActivity());
        assertSame(home, ActivityCollectorUtils.getActivity(HomeScreen.class));
        assertTrue(ActivityCollectorUtils.isActivityExist(HomeScreen.class));
        assertFalse(ActivityCollectorUtils.isActivityExist(Activity.class));

        // logout: everything but the login screen closes
        ActivityCollectorUtils.finishOther(LoginScreen.class);
        assertTrue(home.isFinishing());
        assertFalse(login.isFinishing());
        assertFalse(ActivityCollectorUtils.isActivityExist(HomeScreen.class));

        ActivityCollectorUtils.removeActivity(login);
        assertNull(ActivityCollectorUtils.getLastActivity());
        assertNull(ActivityCollectorUtils.getActivity(LoginScreen.class));
    }

    @Test
    public void finishAllClosesEveryScreen() {
        Activity home = Robolectric.buildActivity(HomeScreen.class).create().get();
        Activity login = Robolectric.buildActivity(LoginScreen.class).create().get();
        ActivityCollectorUtils.addActivity(home);
        ActivityCollectorUtils.addActivity(login);

        ActivityCollectorUtils.finishAll();

        assertTrue(home.isFinishing());
        assertTrue(login.isFinishing());
        assertFalse(ActivityCollectorUtils.isActivityExist(HomeScreen.class));
        assertNull(ActivityCollectorUtils.getLastActivity());
    }
}
