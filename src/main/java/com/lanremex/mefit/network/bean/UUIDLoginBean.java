/*
 * Holds the result of login, register, anonymous login or binding: auth code, lifetime, uid,
 * account and, only for new anonymous accounts, a password.
 */
package com.lanremex.mefit.network.bean;

/**
 * 登录、注册、匿名登录、绑定的结果。
 * 匿名登录新建账号时 password 为生成的明文密码，其余情况为空
 */
public class UUIDLoginBean {

    private String authcode;
    /** 有效期，秒 */
    private int expires_in;
    private String uid;
    /**
     * Filled together with password, so a new anonymous account can be logged into again later.
     */
    private String account;
    private String password;

    public String getAuthcode() {
        return authcode;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getUid() {
        return uid;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
