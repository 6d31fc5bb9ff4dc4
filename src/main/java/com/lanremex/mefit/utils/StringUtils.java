/*
 * Collects string helpers: English-locale formatting, a random numeric string, decimal truncation,
 * MD5 hex digests, blank and email checks, and star-masking of a substring. It also has a Base64
 * variant that replaces =, + and / with fixed MD5-derived tokens. decodeInfo turns those tokens
 * back into their characters, and the decode helpers run it before Base64 decoding.
 */
package com.lanremex.mefit.utils;

import android.text.TextUtils;

import com.lanremex.mefit.ble.utils.HexUtil;
import com.ys.module.log.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils {

    public static SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
    public static SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat yyyy_MM_ddHHmm = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    public static String formatStr(String str, Object... str2) {
        // Locale.ENGLISH keeps digits and separators ASCII, whatever the device locale.
        return String.format(Locale.ENGLISH, str, str2);
    }

    public static String getRandomNum() {
        // nextInt(1000000) gives 0 to 999999, so the result lies between 10000 and 1009999, which
        // is five to seven digits.
        return String.valueOf(new Random().nextInt(1000000) + 10000);
    }

    public static String removeDecimal(String num) {
        if (!num.contains(".")) {
            return num;
        } else {
            // Cuts at the first dot without rounding, e.g. "12.75" gives "12" and ".5" gives "".
            return num.substring(0, num.indexOf("."));
        }
    }

    /**
     * desc:md5加密
     */
    public static String md5Encode32(String string) {
        // Hashes the string's bytes in the platform default charset.
        return md5Encode32(string.getBytes());
    }

    public static String md5Encode32(byte[] bytes) {
        byte[] secretBytes;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            secretBytes = md.digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this conversion to an unchecked exception
            // is not expected to run.
            throw new RuntimeException("NoSuchAlgorithmException", e);
        }
        return HexUtil.encodeHexStr(secretBytes, false);
    }

    //url Base64 加密
    public static String encodeInfo(String str) {
        // Each of the three non-alphanumeric Base64 characters becomes a 32-character lowercase
        // hex token, so the output holds only letters and digits.
        return Base64Utils.encodeToString(str)
                .replace("=", md5Encode32("ZZ22").toLowerCase())
                .replace("+", md5Encode32("Z22Z").toLowerCase())
                .replace("/", md5Encode32("XGHJ").toLowerCase())
                .trim();
    }

    //url Base64 解码
    public static String decodeInfo(String str) {
        // Turns each token back into its character, undoing encodeInfo; the string is logged
        // before trimming.
        String content = str
                .replace(md5Encode32("ZZ22").toLowerCase(), "=")
                .replace(md5Encode32("Z22Z").toLowerCase(), "+")
                .replace(md5Encode32("XGHJ").toLowerCase(), "/");
        LogUtils.e("decodeInfo: " + content);
        return content.trim();
    }


    public static byte[] decodeInfoToBytes(String str) {
        return Base64Utils.decodeToBytes(decodeInfo(str));
    }

    public static String decodeInfoToString(String str) {
        // Null or empty input returns "" here, while decodeInfoToBytes passes its input on
        // unchecked.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return new String(Base64Utils.decodeToBytes(decodeInfo(str)));
    }


    public static boolean isEmpty(CharSequence str) {
        if (TextUtils.isEmpty(str))
            return true;

        // Only space, tab, CR and LF count as blank; any other character, including other Unicode
        // whitespace, makes the string non-empty.
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != ' ' && str.charAt(i) != '\t' && str.charAt(i) != '\r'
                    && str.charAt(i) != '\n')
                return false;
        }
        return true;
    }


    /*(?!\.) 后面不能紧跟着点 这里用了否定顺序环视
 这里使用了若干个英文字符 . 这些需要用 \ 进行转义
       加了+号的括号内容为可出现多次*/
    private static final Pattern emailer = Pattern
            .compile("^(?=.{6,30}@)[a-zA-Z0-9]([a-zA-Z0-9]|(\\.(?!\\.)))*[a-zA-Z0-9]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");

    public static boolean isEmail(CharSequence email) {
        if (isEmpty(email))
            return false;
        return emailer.matcher(email).matches();
    }


    //第一个参数为传进来的字符串，

    //第二个参数为替换的开始位置，

    //第三个参数为替换的结束位置

    public static String getStarString(String content, int begin, int end) {
        // Both bounds must be below the length, so the last character can never be masked; bad
        // bounds or begin >= end return content unchanged.
        if (begin >= content.length() || begin < 0 || end >= content.length() || end < 0) {
            return content;
        }
        if (begin >= end) {
            return content;
        }
        String starStr = "";
        // Masks the range [begin, end), e.g. ("13812345678", 3, 7) gives "138****5678".
        for (int i = begin; i < end; i++) {
            starStr = starStr + "*";
        }
        return content.substring(0, begin) + starStr + content.substring(end);
    }
}
