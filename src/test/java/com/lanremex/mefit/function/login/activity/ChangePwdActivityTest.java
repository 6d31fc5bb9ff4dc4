/*
 * Logs in on the test server, starts MainActivity, and walks from the My tab's user row through
 * the account and login-safety screens to the change-password screen. There it enters the old
 * password and a new one twice. After submitting, it waits for the screen to finish and checks
 * that the stored authcode changed. It then logs in directly through the request API with the MD5
 * of the new password, expecting the server's success code.
 */
package com.lanremex.mefit.function.login.activity;

import static com.lanremex.mefit.function.ConnectedWatch.opened;
import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.EditText;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The password changed from the My tab's account screen works for the next login; the app logs in again with it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

    @Rule
    public final ServerSession server = new ServerSession();

    @Test
    public void changedPasswordLogsIn() {
        UUIDLoginBean login = server.logIn();

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fragment_my_user_rl).performClick();
        // opened returns the screen the last click started, already set up.
        Activity account = opened(main);
        account.findViewById(R.id.account_login_safe_rl).performClick();
        Activity safe = opened(account);
        safe.findViewById(R.id.login_safe_change_pwd_rl).performClick();
        Activity change = opened(safe);
        ((EditText) change.findViewById(R.id.change_pwd_old_pwd_et)).setText(login.getPassword());
        ((EditText) change.findViewById(R.id.change_pwd_new_pwd_et)).setText("changed1");
        ((EditText) change.findViewById(R.id.change_pwd_confirm_pwd_et)).setText("changed1");
        change.findViewById(R.id.change_pwd_submit_btn).performClick();
        runUntil(change::isFinishing);

        // A new authcode shows the app logged in again after the change.
        assertNotEquals(login.getAuthcode(), SpUtils.getData("key_login_authcode", ""));
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("account", login.getAccount());
        map.put("password", StringUtils.md5Encode32("changed1"));
        // The password is sent as its MD5 hash, and the sign is computed last, over the other
        // fields.
        map.put("sign", SignUtils.getSign(map, false));
        assertEquals("success", NetWorkManager.getRequest().postLogin(map).blockingFirst().getCode());
    }
}
