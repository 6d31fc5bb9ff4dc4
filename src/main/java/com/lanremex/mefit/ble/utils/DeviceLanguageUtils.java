/*
 * Turns a phone language tag into the watch's language number and checks that number against the
 * support bitmap the watch reported. Both methods depend on LANGUAGES keeping the same order as
 * the watch's numbering.
 */
package com.lanremex.mefit.ble.utils;

import com.lanremex.mefit.AppConfig;

import java.util.Locale;

/**
 * 手机语言与手表语言编号的对应
 * 编号即 R.array.language_arr 的下标，也是功能表语言位图（每字节高位在前）的位序号
 */
public class DeviceLanguageUtils {

    /**
     * The position in this array is the language number, so inserting an entry or moving one
     * shifts every number after it.
     */
    private static final String[] LANGUAGES = {"en", "zh", "zh-tw", "ja", "ko", "de", "fr", "es", "it", "pt",
            "ru", "pl", "nl", "tr", "ar", "th", "vi", "id", "cs", "uk"};

    /**
     * @param systemLanguage 手机语言，如 "zh-CN"、"zh_TW"、"en"
     * @return 手表语言编号，不认识的语言按英文处理
     */
    public static int getLanguageCode(String systemLanguage) {
        if (systemLanguage == null) {
            return 0;
        }
        // Normalises the tag, so "zh_TW" becomes "zh-tw" and returns 2, while "pt-BR" is cut to
        // "pt" below and returns 9.
        String language = systemLanguage.toLowerCase(Locale.ROOT).replace('_', '-');
        if (language.startsWith("zh")) {
            //繁体：台湾、香港、澳门或 Hant
            if (language.contains("tw") || language.contains("hk") || language.contains("mo") || language.contains("hant")) {
                return 2;
            }
            return 1;
        }
        // Covers the older "in" code for Indonesian, so "in-ID" ends up as "id" and returns 17.
        if (language.startsWith("in")) {
            //旧的印尼语代码
            language = "id";
        }
        int end = language.indexOf('-');
        // A tag with no dash, such as the rewritten "id", is used whole.
        String code = end > 0 ? language.substring(0, end) : language;
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(code)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 手表是否支持该语言（看功能表里的语言位图）
     */
    public static boolean isSupportLanguage(int languageCode) {
        byte[] bytes = AppConfig.getInstance().getDeviceSupportLanguageBytes();
        // A negative number or one beyond the bitmap counts as unsupported instead of throwing.
        if (languageCode < 0 || languageCode / 8 >= bytes.length) {
            return false;
        }
        // The highest bit comes first in each byte. Code 10 reads byte 1, shifts it right by 5 and
        // keeps the lowest bit, and that final mask also removes any sign extension.
        return ((bytes[languageCode / 8] >> (7 - languageCode % 8)) & 0x01) == 1;
    }
}
