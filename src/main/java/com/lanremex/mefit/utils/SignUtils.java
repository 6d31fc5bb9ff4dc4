/*
 * Computes a request signature. The argument map gets a timestamp and, optionally, the stored
 * login authcode. Its non-empty entries are joined in sorted key order, a key is appended, and the
 * string is MD5-hashed through StringUtils.
 */
package com.lanremex.mefit.utils;

import android.text.TextUtils;

import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {

    public static String getSign(Map<String, String> args, boolean addAuthcode) {
        // Debug builds sign with a different key than release builds.
        return getSign(args, addAuthcode, MyApp.getApplication().isDebug() ? "TEST_APP_KEY_PLACEHOLDER" : "APP_KEY_PLACEHOLDER");
    }

    public static String getSign(Map<String, String> args, boolean addAuthcode, String key) {
        // args is modified in place, so it must be mutable; afterwards it holds timestamp in whole
        // seconds and, when requested, authcode.
        args.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));

        if (addAuthcode) {
            args.put("authcode", (String) SpUtils.getData("key_login_authcode", ""));
        }

        List<String> paramsList = new ArrayList<>(args.keySet());
        // String.compareTo orders by character code, so uppercase keys sort before lowercase ones.
        Collections.sort(paramsList, String::compareTo);
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : paramsList) {
            String value = args.get(string);
            // Empty and "0" values are left out, e.g. {b=2, a=1, c=0} signs
            // "a=1&b=2&timestamp=T&key=K".
            if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
                stringBuilder.append(string).append("=").append(value).append("&");
            }
        }
        stringBuilder.append("key=").append(key);
        String sign = StringUtils.md5Encode32(stringBuilder.toString());

        return sign;
    }

}
