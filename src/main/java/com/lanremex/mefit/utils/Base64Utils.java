/*
 * Converts a string to standard Base64 text with no line breaks, encoding it as UTF-8 first.
 * Decoding returns raw bytes and leaves the charset to the caller.
 */
package com.lanremex.mefit.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 标准 Base64（不换行），StringUtils.encodeInfo/decodeInfo 用它编码用户信息
 */
public class Base64Utils {

    public static String encodeToString(String str) {
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static byte[] decodeToBytes(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }
}
