/*
 * Follows account deletion from the My tab. The about row opens settings, settings opens the
 * cancel-account screen, and its submit button raises a dialog confirmed by tapping its
 * text_confirm view. Afterwards the next screen started from MainActivity must be the login hub,
 * the test server must no longer hold the account, the stored auth code must be blank and
 * MainActivity must be finishing.
 */
package com.lanremex.mefit.function.setting.activity;

import static com.lanremex.mefit.function.ConnectedWatch.opened;
import static com.lanremex.mefit.function.ConnectedWatch.tapText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanremex.mefit.R;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.login.activity.NewLoginActivity;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** Deleting the account from the My tab's settings ends at the login hub. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {

    @Rule
    public final ServerSession server = new ServerSession();

    @Test
    public void deletedAccountEndsAtTheLoginHub() {
        UUIDLoginBean login = server.logIn();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fragment_my_about_rl).performClick();
        Activity setting = opened(main);
        setting.findViewById(R.id.setting_cancel_account_rl).performClick();
        Activity cancel = opened(setting);
        cancel.findViewById(R.id.cancel_account_submit_btn).performClick();
        // The latest dialog is the one the submit button raised; tapping its confirm text sends
        // the deletion.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cancel.getString(R.string.text_confirm));

        assertEquals(NewLoginActivity.class, opened(main).getClass());
        // A balance of -1 from the store is what this test takes as the account being gone from
        // the server.
        assertEquals(-1, ApiServer.store().balance(login.getAccount()));
        assertEquals("", SpUtils.getData("key_login_authcode", ""));
        assertEquals(true, main.isFinishing());
    }
}
