/*
 * Holds the renewed login: auth code, lifetime in seconds and user id.
 */
package com.lanremex.mefit.network.bean;

/**
 * 登录续期结果 login_renew/login
 */
public class LoginBean {

    private String authcode;
    /** 有效期，秒 */
    private int expires_in;
    private String uid;

    public String getAuthcode() {
        return authcode;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getUid() {
        return uid;
    }
}
