/*
 * Shared constants and builders for request query parameters. The contact file path is built from
 * the application's files directory when the class first loads, so MyApp must be set up before
 * then.
 */
package com.lanremex.mefit;

import com.lanremex.mefit.utils.PhoneDeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共常量和网络请求的公共参数
 */
public class Constans {

    /** 应用在服务端的 app_id */
    private static final String APP_ID = "APP_ID_PLACEHOLDER";

    /** 同步给手表的通讯录文件 */
    public static final String CONTACT_FILE_PATH = MyApp.getApplication().getFilesDir() + "/contact/contact.bin";

    /**
     * 带 app_id 的请求参数
     */
    public static Map<String, String> getQueryMap(String appId) {
        // Each call returns a new mutable HashMap that callers may add to.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        return map;
    }

    /**
     * 应用接口的公共请求参数：app_id、系统语言
     */
    public static Map<String, String> getPubQueryMap() {
        // Starts from the app id map and adds the system language under "lang".
        Map<String, String> map = getQueryMap(APP_ID);
        map.put("lang", PhoneDeviceUtil.getSystemLanguage());
        return map;
    }
}
