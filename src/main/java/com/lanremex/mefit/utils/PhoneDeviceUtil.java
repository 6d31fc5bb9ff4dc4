/*
 * Returns the language code of the default locale as it is at call time.
 */
package com.lanremex.mefit.utils;

import java.util.Locale;

/**
 * 手机系统信息
 */
public class PhoneDeviceUtil {

    /**
     * 系统语言，如 "zh"、"en"
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
