/*
 * Reaches the forget-password screen from NewLoginActivity by way of the e-mail login screen,
 * before each test. Each test registers a fresh address on the test server, resets its password
 * through the UI, and then logs in with the new password by a direct request. The mailed-code path
 * goes through the code screen and one resend after a minute. The yandex.ru path binds a watch
 * first and enters its name instead, finishing without a code screen. ApiServer.store() supplies
 * the last code mailed to an address.
 */
package com.lanremex.mefit.function.login.activity;

import static com.lanremex.mefit.function.ConnectedWatch.opened;
import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.UUID;

import server.ApiServer;

/** A forgotten password is reset with the mailed code, or for @yandex.ru with the name of a bound watch. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Rule
    public final ServerSession server = new ServerSession();

    /**
     * The forget-password screen opened in openFromLogin, used by fill.
     */
    private Activity forget;

    @Before
    public void openFromLogin() {
        Activity hub = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // The privacy box is ticked before the e-mail login button is clicked.
        hub.findViewById(R.id.privacy_user_cb).performClick();
        hub.findViewById(R.id.email_login_rl).performClick();
        Activity login = opened(hub);
        login.findViewById(R.id.login_forget_password_tv).performClick();
        forget = opened(login);
    }

    @Test
    public void mailedCodeResetsThePassword() {
        // Eight random characters keep each run's address unique on the server.
        String email = register("f" + UUID.randomUUID().toString().substring(0, 8) + "@example.com");
        fill(R.id.forget_pwd_account_et, email);
        fill(R.id.forget_pwd_new_pwd_et, "renewed1");
        fill(R.id.forget_pwd_confirm_pwd_et, "renewed1");
        forget.findViewById(R.id.btn_submit).performClick();
        Activity code = opened(forget);
        // a minute later the code can be asked for again: a new one is mailed for the reset
        String first = ApiServer.store().lastMailCode(email);
        // Waits 61 seconds so the one-minute resend limit has passed.
        ConnectedWatch.waitFor(61_000);
        // Clears earlier toasts, so the wait below sees only the resend's toast.
        ShadowToast.reset();
        code.findViewById(R.id.again_code_tv).performClick();
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(code.getString(com.ys.module.R.string.code_success_text), ShadowToast.getTextOfLatestToast());
        // The resend mailed a code different from the first one.
        assertNotEquals(first, ApiServer.store().lastMailCode(email));
        ((EditText) code.findViewById(R.id.code_sp_et)).setText(ApiServer.store().lastMailCode(email));
        // Confirms with the latest code; the test then waits for the screen to close.
        code.findViewById(R.id.register_confirm_btn).performClick();
        runUntil(code::isFinishing);
        assertEquals("success", logIn(email, "renewed1"));
    }

    @Test
    public void yandexAddressResetsWithTheWatchName() {
        String email = register("y" + UUID.randomUUID().toString().substring(0, 8) + "@yandex.ru");
        Map<String, String> bind = Constans.getPubQueryMap();
        bind.put("mac", "C4:7C:8D:6A:01:02");
        bind.put("model", "MeFit W1");
        bind.put("name", "MeFit W1");
        // The sign is computed last, over the bind fields.
        bind.put("sign", SignUtils.getSign(bind, true));
        // blockingFirst waits until the watch is bound on the server.
        NetWorkManager.getRequest().postBindMac(bind).blockingFirst();

        fill(R.id.forget_pwd_account_et, email);
        // The device-name field shows for this yandex.ru address.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.forget_pwd_device_name_et).getVisibility());
        fill(R.id.forget_pwd_device_name_et, "MeFit W1");
        fill(R.id.forget_pwd_new_pwd_et, "renewed1");
        fill(R.id.forget_pwd_confirm_pwd_et, "renewed1");
        forget.findViewById(R.id.btn_submit).performClick();
        // This path finishes the screen directly, with no code screen.
        runUntil(forget::isFinishing);
        assertEquals("success", logIn(email, "renewed1"));
    }

    private void fill(int id, String text) {
        ((EditText) forget.findViewById(id)).setText(text);
    }

    /** An account registered with this e-mail and the password "secret1", logged in. */
    private static String register(String email) {
        Map<String, String> map = Constans.getPubQueryMap();
        // The verify-code request returns the client_id and causes a code to be mailed, which the
        // next line reads back.
        map.put("client_id", RequestUtils.getVerifyCodeRequest(email, 0).blockingFirst().getData().getClient_id());
        map.put("code", ApiServer.store().lastMailCode(email));
        map.put("email", email);
        map.put("password", StringUtils.md5Encode32("secret1"));
        // checkpass carries the same hash as password.
        map.put("checkpass", StringUtils.md5Encode32("secret1"));
        map.put("sign", SignUtils.getSign(map, false));
        // The returned authcode is stored under key_login_authcode, the key the app reads for a
        // logged-in user.
        SpUtils.saveData("key_login_authcode", NetWorkManager.getRequest().postRegisterEmail(map).blockingFirst().getData().getAuthcode());
        return email;
    }

    private static String logIn(String account, String password) {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("account", account);
        map.put("password", StringUtils.md5Encode32(password));
        map.put("sign", SignUtils.getSign(map, false));
        // Returns the server's code string, "success" when the login is accepted.
        return NetWorkManager.getRequest().postLogin(map).blockingFirst().getCode();
    }
}
