package com.lanremex.mefit.network;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;

import org.junit.rules.ExternalResource;

import java.util.Map;
import java.util.UUID;

import server.ApiServer;

/**
 * A test rule: the app talks to the API replacement (stubs/server) during the test, and to no server after it, so a
 * later test is not answered by it (MainActivity's session renewal would get no_login).
 */
public final class ServerSession extends ExternalResource {

    @Override
    protected void before() {
        // start returns the base URL of the API replacement. init must follow so the client uses
        // it.
        System.setProperty(NetWorkManager.HOST_PROPERTY, ApiServer.start());
        NetWorkManager.getInstance().init();
    }

    @Override
    protected void after() {
        // Clearing the property and re-initialising leaves the app pointing at no server after the
        // test.
        System.clearProperty(NetWorkManager.HOST_PROPERTY);
        NetWorkManager.getInstance().init();
    }

    /** "Skip" on the login hub: an anonymous account from the server, its session kept the way LoginActivity keeps it. */
    public UUIDLoginBean logIn() {
        // A fresh UUID gives a new anonymous account on every call.
        SpUtils.saveData("key_login_uuid", UUID.randomUUID().toString());
        UUIDLoginBean login = RequestUtils.getUUIDLoginRequest().blockingFirst().getData();
        SpUtils.saveData("key_login_authcode", login.getAuthcode());
        SpUtils.saveData("key_last_login_time", System.currentTimeMillis());
        SpUtils.saveData("key_login_expire_time", login.getExpires_in());
        SpUtils.saveData("key_user_id", login.getUid());
        SpUtils.saveData("key_user_account", login.getAccount());
        return login;
    }

    /** Creates and pays an order for the dial the way DialDetailActivity does. */
    public void buy(String dialId) {
        Map<String, String> order = Constans.getPubQueryMap();
        order.put("buy_num", "1");
        order.put("dial_id", dialId);
        order.put("client", "");
        order.put("sign", SignUtils.getSign(order, true));
        Map<String, String> pay = Constans.getPubQueryMap();
        // The order id from the create-order reply is what the pay request needs.
        pay.put("order_id", NetWorkManager.getRequest().postCreateOrder(order).blockingFirst().getData().getOrder_id());
        pay.put("sign", SignUtils.getSign(pay, true));
        NetWorkManager.getRequest().postPayOrder(pay).blockingFirst();
    }
}
