package com.lanremex.mefit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lanremex.mefit.network.bean.NetWeatherBean;
import com.lanremex.mefit.network.bean.OrderBean;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.network.bean.UserInfoEncodeBean;
import com.lanremex.mefit.network.bean.VerifyCodeBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.exception.CustomException;
import com.lanremex.mefit.network.response.Response;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The app's network layer against the stand-in vendor server: calls built and signed as the screens build them,
 * sent through NetWorkManager, answers unwrapped or mapped to ApiException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetWorkManagerTest {

    /** SignUtils' release key (MyApp.isDebug() is false). */
    private static final String KEY = "APP_KEY_PLACEHOLDER";

    @Rule
    public final ServerSession server = new ServerSession();

    /** Register an e-mail account (mailed code), log in as LoginActivity does, then read the profile with the authcode. */
    @Test
    public void emailLoginRoundTrip() {
        String email = "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";

        Map<String, String> codeMap = pubMap();
        codeMap.put("type", "0");
        codeMap.put("email", email);
        codeMap.put("sign", SignUtils.getSign(codeMap, false, KEY));
        VerifyCodeBean verifyCode = ok(NetWorkManager.getRequest().getMailCode(codeMap));

        Map<String, String> register = pubMap();
        register.put("checkpass", StringUtils.md5Encode32("secret1"));
        register.put("client_id", verifyCode.getClient_id());
        register.put("code", ApiServer.store().lastMailCode(email));
        register.put("email", email);
        register.put("password", StringUtils.md5Encode32("secret1"));
        register.put("sign", SignUtils.getSign(register, false, KEY));
        ok(NetWorkManager.getRequest().postRegisterEmail(register));

        Map<String, String> login = pubMap();
        login.put("account", email);
        login.put("password", StringUtils.md5Encode32("secret1"));
        login.put("sign", SignUtils.getSign(login, false, KEY));
        UUIDLoginBean loginBean = ok(NetWorkManager.getRequest().postLogin(login));
        assertTrue(loginBean.getExpires_in() > 0);
        SpUtils.saveData("key_login_authcode", loginBean.getAuthcode());

        Map<String, String> infoMap = pubMap();
        infoMap.put("sign", SignUtils.getSign(infoMap, true, KEY));
        UserInfoEncodeBean info = ok(NetWorkManager.getRequest().getUserInfo(infoMap));
        UserInfoBean user = info.getDecodeInfo();
        assertEquals(email, user.getEmail());
        assertEquals(loginBean.getUid(), user.getUid());
    }

    /** A refused call reaches the screen as ApiException with the server's code and message. */
    @Test
    public void wrongPasswordIsRefusedAsApiException() {
        Map<String, String> uuidLogin = pubMap();
        uuidLogin.put("uuid", UUID.randomUUID().toString());
        uuidLogin.put("sign", SignUtils.getSign(uuidLogin, false, KEY));
        UUIDLoginBean anonymous = ok(NetWorkManager.getRequest().postUUIDLogin(uuidLogin));
        assertNotNull(anonymous.getPassword());

        Map<String, String> login = pubMap();
        login.put("account", anonymous.getAccount());
        login.put("password", StringUtils.md5Encode32(anonymous.getPassword() + "x"));
        login.put("sign", SignUtils.getSign(login, false, KEY));
        ApiException e = refused(NetWorkManager.getRequest().postLogin(login));
        assertEquals("error", e.getCode());
        assertEquals("Incorrect account or password", e.getDisplayMessage());
    }

    /** No server at the host: the screens see NETWORK_ERROR ("1002") and show net_error. */
    @Test
    public void unreachableHostIsNetworkError() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(NetWorkManager.HOST_PROPERTY, "http://127.0.0.1:" + closedPort + "/api/");
        NetWorkManager.getInstance().init();

        Map<String, String> login = pubMap();
        login.put("account", "nobody@example.com");
        login.put("password", StringUtils.md5Encode32("secret1"));
        login.put("sign", SignUtils.getSign(login, false, KEY));
        ApiException e = refused(NetWorkManager.getRequest().postLogin(login));
        assertEquals(CustomException.NETWORK_ERROR, e.getCode());
    }

    /** A dial dearer than the balance: the order is created, its payment refused, and the dial is not owned. */
    @Test
    public void unpaidOrderIsRefused() {
        Map<String, String> uuidLogin = pubMap();
        uuidLogin.put("uuid", UUID.randomUUID().toString());
        uuidLogin.put("sign", SignUtils.getSign(uuidLogin, false, KEY));
        UUIDLoginBean anonymous = ok(NetWorkManager.getRequest().postUUIDLogin(uuidLogin));
        SpUtils.saveData("key_login_authcode", anonymous.getAuthcode());
        int balance = ApiServer.store().balance(anonymous.getAccount());

        Map<String, String> create = pubMap();
        create.put("buy_num", "1");
        create.put("dial_id", "104");
        create.put("client", "");
        create.put("sign", SignUtils.getSign(create, true, KEY));
        OrderBean order = ok(NetWorkManager.getRequest().postCreateOrder(create));
        assertTrue(order.getPay_fee() > balance);

        // DialDetailActivity subscribes to pay_order itself: the refusal reaches its error branch as ApiException
        Map<String, String> pay = pubMap();
        pay.put("order_id", order.getOrder_id());
        pay.put("sign", SignUtils.getSign(pay, true, KEY));
        Throwable refusal = NetWorkManager.getRequest().postPayOrder(pay).ignoreElements().blockingGet();
        assertEquals("Not enough points", ((ApiException) refusal).getDisplayMessage());
        assertEquals(balance, ApiServer.store().balance(anonymous.getAccount()));

        Map<String, String> owner = pubMap();
        owner.put("dail_id", "104");
        owner.put("sign", SignUtils.getSign(owner, true, KEY));
        ApiException e = refused(NetWorkManager.getRequest().getOwnerDetail(owner));
        assertEquals("error", e.getCode());
    }

    /** The weather URL written absolute in Request follows the host setting to the server. */
    @Test
    public void absoluteWeatherUrlFollowsHostSetting() {
        Map<String, String> query = new HashMap<>();
        query.put("app_id", "YOUR_WEATHER_APP_ID");
        query.put("lat", "51.5");
        query.put("lon", "-0.1");
        query.put("city", "");
        query.put("sign", SignUtils.getSign(query, false, "YOUR_WEATHER_SIGN_KEY"));
        NetWeatherBean weather = ok(NetWorkManager.getRequest().get7DayWeather(query));
        assertEquals(7, weather.getList().size());
        assertNotNull(weather.getList().get(0).getIcon());
    }

    /** The public params of the app's calls (Constans.getPubQueryMap). */
    private static Map<String, String> pubMap() {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "APP_ID_PLACEHOLDER");
        map.put("lang", "en");
        return map;
    }

    /** The data of a call that succeeds, through NetWorkManager.toSubscribe. */
    @SuppressWarnings("unchecked")
    private static <T> T ok(Observable<Response<T>> call) {
        Object result = await(call);
        if (result instanceof Throwable) {
            throw new AssertionError("call failed", (Throwable) result);
        }
        return (T) result;
    }

    /** The ApiException of a call that fails, through NetWorkManager.toSubscribe. */
    private static <T> ApiException refused(Observable<Response<T>> call) {
        Object result = await(call);
        if (!(result instanceof ApiException)) {
            throw new AssertionError("expected ApiException, got " + result);
        }
        return (ApiException) result;
    }

    /** Runs the call through NetWorkManager.toSubscribe; returns what onNext or onError got. */
    private static <T> Object await(Observable<Response<T>> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        NetWorkManager.toSubscribe(call, result::set, result::set);
        long deadline = System.currentTimeMillis() + 15000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > deadline) {
                fail("no answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result.get();
    }
}
