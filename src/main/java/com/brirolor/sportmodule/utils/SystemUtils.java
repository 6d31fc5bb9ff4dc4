/*
 * True when the default locale's language is "zh", whatever its region or script.
 */
package com.brirolor.sportmodule.utils;

import java.util.Locale;

/**
 * 系统相关
 */
public class SystemUtils {

    /**
     * 系统语言是否为中文：true 为国内版（腾讯地图、微信/QQ 绑定），false 为海外版
     */
    public static boolean getSystemLanguageStatus() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
