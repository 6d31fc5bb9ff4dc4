/*
 * Drives the app's start through Robolectric: SplashActivity hands over to WelcomeActivity, which
 * either shows the privacy dialog or routes to the login hub or MainActivity from what SpUtils has
 * stored. The preferences must be written before startWelcome, because the welcome screen reads
 * them while it is being set up. startWelcome checks the splash hand-over, grants the manifest's
 * permissions and builds the welcome screen. nextScreen then lets the welcome screen's delayed
 * navigation run and names the screen it started.
 */
package com.lanremex.mefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.login.activity.NewLoginActivity;
import com.lanremex.mefit.sharedpreferences.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The program starts as Android starts it: MyApp from the manifest, then the launcher SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Builds the splash screen through setup() and takes the intent it started. That intent is
     * reused to build WelcomeActivity, so the welcome screen gets the same extras the splash put
     * on it.
     */
    private WelcomeActivity startWelcome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // the user allows whatever the app asks for
        MyApp app = MyApp.getApplication();
        // Grants every permission the manifest requests, before WelcomeActivity exists, so its
        // permission checks during setup already find them granted.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        return Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
    }

    private String nextScreen(WelcomeActivity welcome) {
        // Moves the main looper 600 ms forward, so tasks the welcome screen posted with a delay of
        // up to 600 ms run. If no screen has been started by then, getNextStartedActivity returns
        // null and the next call throws a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartAgreeingToPrivacyReachesLoginHub() throws Exception {
        WelcomeActivity welcome = startWelcome();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default true only comes back when the key was never written, so this passes only if
        // agreeing stored false.
        assertFalse((boolean) SpUtils.getData("key_privacy_show", true));
        assertEquals(NewLoginActivity.class.getName(), nextScreen(welcome));
    }

    @Test
    public void denyingPrivacyClosesTheApp() throws Exception {
        WelcomeActivity welcome = startWelcome();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        assertTrue((boolean) SpUtils.getData("key_privacy_show", true));
    }

    /**
     * Writes a complete session before the start. Privacy already seen skips the dialog, and a
     * permission request stamped now comes with an auth code, a login time and an expire time of
     * 7200.
     */
    private void storeSession(long loginTime) {
        SpUtils.saveData("key_privacy_show", false);
        SpUtils.saveData("key_last_request_permission", System.currentTimeMillis());
        SpUtils.saveData("key_login_authcode", "authcode");
        SpUtils.saveData("key_last_login_time", loginTime);
        SpUtils.saveData("key_login_expire_time", 7200);
    }

    @Test
    public void storedSessionGoesToMainScreen() throws Exception {
        storeSession(System.currentTimeMillis());
        assertEquals(MainActivity.class.getName(), nextScreen(startWelcome()));
    }

    @Test
    public void expiredSessionGoesToLoginHub() throws Exception {
        // 7201 * 1000L ms puts the login 7201 seconds back, one past the stored 7200, and the test
        // expects that to reach the login hub. A login stamped now reaches MainActivity instead.
        storeSession(System.currentTimeMillis() - 7201 * 1000L);
        assertEquals(NewLoginActivity.class.getName(), nextScreen(startWelcome()));
    }

    /** An older version kept the user code as a number: the start turns it into the text the BLE layer reads. */
    @Test
    public void numericUserCodeOfAnOlderVersionIsKeptAsText() throws Exception {
        storeSession(System.currentTimeMillis());
        SpUtils.saveData("userid_code", 42);
        startWelcome();
        // The expected value is the String "42", so an Integer 42 still stored under the key fails
        // this assertion.
        assertEquals("42", SpUtils.getData("userid_code", ""));
    }
}
