/*
 * Tests binding a sign-in account on the third-party bind screen against the stub server, with an
 * anonymous login made before each test. The Google test binds through the API directly, opens the
 * screen with bindType "google", and waits for the bound id and the unbind label. It unbinds with
 * the button and checks the server, then clicks bind again and answers the sign-in request with
 * RESULT_CANCELED. The QQ test seeds the binding straight into the stub server's store under the
 * stored authcode and expects bind to fail at once. bindInfo reads the current bindings from the
 * server.
 */
package com.lanremex.mefit.function.userinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.BindInfoBean;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ApiServer;

/** A bound Google sign-in is shown and unbound on the server; binding again ends "cancelled" without a Google account. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyBindActivityTest {

    /**
     * Each test gets the stub server, and the host is cleared again afterwards.
     */
    @Rule
    public final ServerSession server = new ServerSession();

    @Before
    public void logIn() {
        // logIn stores the authcode that signed requests and the QQ seeding below rely on.
        UUIDLoginBean login = server.logIn();
    }

    @Test
    public void unbindGoogleThenBindIsCancelled() {
        // what the screen sends after a Google sign-in
        Map<String, String> bind = Constans.getPubQueryMap();
        bind.put("id_token", "token-1");
        bind.put("unionid", "google-42");
        bind.put("client_id", "client");
        // The sign is computed over the fields above it, so it has to be added last.
        bind.put("sign", SignUtils.getSign(bind, true));
        // "success" confirms the server now holds google-42 for this account.
        assertEquals("success", NetWorkManager.getRequest().postGoogleBind(bind).blockingFirst().getCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPartyBindActivity.class);
        intent.putExtra("bindType", "google");
        ThirdPartyBindActivity activity = Robolectric.buildActivity(ThirdPartyBindActivity.class, intent).setup().get();
        TextView account = activity.findViewById(R.id.third_party_account_tv);
        Button bindBtn = activity.findViewById(R.id.bind_btn);
        // The screen has loaded the bind info once the unionid sent above is shown.
        ConnectedWatch.runUntil(() -> "google-42".contentEquals(account.getText()));
        // A bound account offers unbind.
        assertEquals(activity.getString(R.string.text_unbind), bindBtn.getText().toString());

        bindBtn.performClick();
        ConnectedWatch.runUntil(() -> activity.getString(R.string.text_bind).contentEquals(bindBtn.getText()));
        assertEquals("", account.getText().toString());
        // The server no longer lists a Google id for the account.
        assertEquals("", bindInfo().getGoogle());

        bindBtn.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // Binding starts the sign-in screen for a result with request code 1000, which
        // onActivityResult is then called with.
        assertEquals(1000, signIn.requestCode);
        // A cancelled sign-in returns RESULT_CANCELED with no data intent.
        activity.onActivityResult(1000, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.text_bind_cancel), ShadowToast.getTextOfLatestToast());
        // The cancel leaves the account unbound on the server.
        assertEquals("", bindInfo().getGoogle());
    }

    /** QQ goes through bind_qicq/unbind; with no QQ sign-in in the app, binding ends "cancelled". */
    @Test
    public void unbindQqThenBindIsCancelled() {
        // Binds qq-7 in the stub server's store for the logged-in authcode, without going through
        // the app's API.
        ApiServer.store().bindUnion((String) SpUtils.getData("key_login_authcode", ""), "qq", "qq-7");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPartyBindActivity.class);
        intent.putExtra("bindType", "qq");
        ThirdPartyBindActivity activity = Robolectric.buildActivity(ThirdPartyBindActivity.class, intent).setup().get();
        Button bindBtn = activity.findViewById(R.id.bind_btn);
        ConnectedWatch.runUntil(() -> activity.getString(R.string.text_unbind).contentEquals(bindBtn.getText()));

        bindBtn.performClick();
        ConnectedWatch.runUntil(() -> activity.getString(R.string.text_bind).contentEquals(bindBtn.getText()));
        assertEquals("", bindInfo().getQq());

        bindBtn.performClick();
        // Binding QQ fails at once with the cancel toast.
        assertEquals(activity.getString(R.string.text_bind_cancel), ShadowToast.getTextOfLatestToast());
        // No sign-in screen is started for QQ.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    private static BindInfoBean bindInfo() {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("sign", SignUtils.getSign(map, true));
        // Reads the account's current bindings; blockingFirst waits for the response.
        return NetWorkManager.getRequest().getBindUnion(map).blockingFirst().getData();
    }
}
