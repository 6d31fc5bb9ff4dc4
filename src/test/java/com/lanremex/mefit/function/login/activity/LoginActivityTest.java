/*
 * Drives the e-mail login screen along its real entry path. The hub activity is built, its privacy
 * box is ticked and its e-mail row is clicked, and the intent that click started is used to build
 * LoginActivity. Each test fills the account and password fields through logIn, presses the login
 * button, then checks the toast and that no further screen was started.
 */
package com.lanremex.mefit.function.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity's rules, opened from the login hub's e-mail button. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The ServerSession rule is active for every test here; its logIn hands back an account with a
     * password the test server accepts.
     */
    @Rule
    public final ServerSession server = new ServerSession();

    private LoginActivity login;

    @Before
    public void openFromHub() {
        NewLoginActivity hub = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // The privacy box is ticked before any click that should move on, on the hub here and on
        // the login screen below.
        hub.findViewById(R.id.privacy_user_cb).performClick();
        hub.findViewById(R.id.email_login_rl).performClick();
        Intent started = shadowOf(hub).getNextStartedActivity();
        login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        login.findViewById(R.id.privacy_user_cb).performClick();
    }

    private void logIn(String account, String password) {
        ((EditText) login.findViewById(R.id.login_account_et)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void emptyEmailAsksForTheAccount() {
        logIn("", "secret1");
        // An empty account is caught before any request is made: the toast is the module's
        // input_account_text and no next screen is queued.
        assertEquals(login.getString(com.ys.module.R.string.input_account_text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // an account on the server; this phone is not logged in
        UUIDLoginBean account = server.logIn();
        // The stored auth code is blanked first, so the last assertion can show that a refused
        // login stores none.
        SpUtils.saveData("key_login_authcode", "");

        // Appending one character makes the password wrong for an existing account, so the toast
        // text comes from the server's error reply.
        logIn(account.getAccount(), account.getPassword() + "x");
        // The assertions only run once runUntil sees at least one toast shown.
        ConnectedWatch.runUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Incorrect account or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SpUtils.getData("key_login_authcode", ""));
    }
}
