/*
 * Holds the email and third-party accounts linked to the user; Gson fills it and it has only
 * getters.
 */
package com.lanremex.mefit.network.bean;

/**
 * 账号已绑定的邮箱和第三方账号，未绑定为空
 */
public class BindInfoBean {

    private String email;
    private String google;
    private String qq;
    private String wechat;

    public String getEmail() {
        return email;
    }

    public String getGoogle() {
        return google;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }
}
