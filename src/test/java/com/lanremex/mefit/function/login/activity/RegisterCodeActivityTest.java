/*
 * Walks one account through its whole life across screens. It registers from the login hub with
 * the code the test server mailed, fills the nickname on the profile screen, logs out from the My
 * tab's account screen and logs back in by e-mail. Every hop goes through click, which taps views
 * in order and returns the screen the last tap started, so each step checks the real intents. The
 * stored key_login_authcode is read along the way: registering sets it, logging out clears it and
 * the later login replaces it.
 */
package com.lanremex.mefit.function.login.activity;

import static com.lanremex.mefit.function.ConnectedWatch.opened;
import static com.lanremex.mefit.function.ConnectedWatch.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.lanremex.mefit.R;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.userinfo.activity.AccountActivity;
import com.lanremex.mefit.function.userinfo.activity.UserInfoActivity;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.sharedpreferences.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import server.ApiServer;

/** Register from the login hub with the mailed code, log out from the My tab, log in again. */
@RunWith(RobolectricTestRunner.class)
public class RegisterCodeActivityTest {

    @Rule
    public final ServerSession server = new ServerSession();

    @Test
    public void registerWithMailedCodeThenLogOutAndInAgain() {
        // A random eight-character part gives each run its own address.
        String email = "r" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";

        Activity hub = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Activity login = click(hub, R.id.privacy_user_cb, R.id.email_login_rl);
        Activity register = click(login, R.id.login_third_email_img);
        ((EditText) register.findViewById(R.id.register_account_et)).setText(email);
        ((EditText) register.findViewById(R.id.register_pwd_et)).setText("secret1");
        ((EditText) register.findViewById(R.id.register_confirm_pwd_et)).setText("secret1");
        // The privacy box on the register screen must also be ticked before its confirm button
        // leads to the code screen.
        Activity code = click(register, R.id.privacy_user_cb, R.id.register_confirm_btn);
        assertEquals(RegisterCodeActivity.class, code.getClass());

        ((EditText) code.findViewById(R.id.code_sp_et)).setText(ApiServer.store().lastMailCode(email));
        Activity profile = click(code, R.id.register_confirm_btn);
        assertEquals(UserInfoActivity.class, profile.getClass());
        // The isRegister extra must be true on the profile screen opened straight after
        // registering; it defaults to false here when absent.
        assertTrue(profile.getIntent().getBooleanExtra("isRegister", false));
        String registered = (String) SpUtils.getData("key_login_authcode", "");
        // Registering alone must already store an auth code; it is kept so the later login can be
        // shown to replace it.
        assertNotEquals("", registered);

        profile.findViewById(R.id.user_info_nick_rl).performClick();
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_edit_input)).setText("Runner");
        // The nickname dialog is confirmed by tapping the view that shows text_confirm inside the
        // dialog's window.
        tapText(nick.getWindow().getDecorView(), profile.getString(R.string.text_confirm));
        Activity main = click(profile, R.id.right_btn);
        assertEquals(MainActivity.class, main.getClass());

        Activity account = click(main, R.id.fragment_my_user_rl);
        assertEquals(AccountActivity.class, account.getClass());
        account.findViewById(R.id.account_logout_ll).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), account.getString(R.string.text_confirm));
        // Once the logout dialog is confirmed the auth code is blank, and the next screen started
        // from the account screen must be the login hub.
        assertEquals("", SpUtils.getData("key_login_authcode", ""));
        hub = opened(account);
        assertEquals(NewLoginActivity.class, hub.getClass());

        login = click(hub, R.id.privacy_user_cb, R.id.email_login_rl);
        ((EditText) login.findViewById(R.id.login_account_et)).setText(email);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("secret1");
        // The login screen built after the logout needs its own privacy tick before its login
        // button leads to MainActivity.
        assertEquals(MainActivity.class, click(login, R.id.privacy_user_cb, R.id.login_btn).getClass());
        assertEquals(email, SpUtils.getData("key_user_account", ""));
        // A fresh login must store an auth code different from the one registration stored.
        assertNotEquals(registered, SpUtils.getData("key_login_authcode", ""));
    }

    /** Clicks the views in turn and opens the screen the last click starts. */
    private static Activity click(Activity activity, int... viewIds) {
        // Clicks run in the given order, so a privacy box listed first is ticked before the button
        // listed after it.
        for (int id : viewIds) {
            activity.findViewById(id).performClick();
        }
        return opened(activity);
    }
}
