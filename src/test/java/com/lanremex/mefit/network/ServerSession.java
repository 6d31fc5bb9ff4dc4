package com.lanremex.mefit.network;

import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;

import org.junit.rules.ExternalResource;

import java.util.UUID;

import server.ApiServer;

/**
 * A test rule: the app talks to the API replacement (stubs/server) during the test, and to no server after it, so a
 * later test is not answered by it (MainActivity's session renewal would get no_login).
 */
public final class ServerSession extends ExternalResource {

    @Override
    protected void before() {
        System.setProperty(NetWorkManager.HOST_PROPERTY, ApiServer.start());
        NetWorkManager.getInstance().init();
    }

    @Override
    protected void after() {
        System.clearProperty(NetWorkManager.HOST_PROPERTY);
        NetWorkManager.getInstance().init();
    }

    /** "Skip" on the login hub: an anonymous account from the server, its session kept the way LoginActivity keeps it. */
    public UUIDLoginBean logIn() {
        SpUtils.saveData("key_login_uuid", UUID.randomUUID().toString());
        UUIDLoginBean login = RequestUtils.getUUIDLoginRequest().blockingFirst().getData();
        SpUtils.saveData("key_login_authcode", login.getAuthcode());
        SpUtils.saveData("key_last_login_time", System.currentTimeMillis());
        SpUtils.saveData("key_login_expire_time", login.getExpires_in());
        SpUtils.saveData("key_user_id", login.getUid());
        SpUtils.saveData("key_user_account", login.getAccount());
        return login;
    }
}
