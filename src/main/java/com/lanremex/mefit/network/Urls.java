/*
 * Fixed address strings: production and test API bases, both ending in "/api/", and Chinese and
 * English privacy-policy and user-agreement pages. As static final literals they are compile-time
 * constants copied into each class that reads them, so those classes must be recompiled after a
 * change.
 */
package com.lanremex.mefit.network;

public class Urls {
    // 正式
    public static final String HOST = "https://api.example/api/";
    // 测试
    public static final String DEBUG_HOST = "https://api-test.example/api/";
    // 隐私协议
    public static final String privacyUrl = "https://docs.example/static/MefitPlus/privacypolicy_cn.html";
    //用户协议
    public static final String agreementUrl = "https://docs.example/static/MefitPlus/useragreement_cn.html";
    // 隐私协议
    public static final String privacyEnUrl = "https://docs.example/static/MefitPlus/privacypolicy_en.html";
    //用户协议
    public static final String agreementEnUrl = "https://docs.example/static/MefitPlus/useragreement_en.html";

}
