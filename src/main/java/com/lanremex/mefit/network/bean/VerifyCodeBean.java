/*
 * Holds the client_id the server returns, exposed only through a getter.
 */
package com.lanremex.mefit.network.bean;

/**
 * 邮箱验证码已发送，client_id 与验证码一起提交
 */
public class VerifyCodeBean {

    private String client_id;

    public String getClient_id() {
        return client_id;
    }
}
