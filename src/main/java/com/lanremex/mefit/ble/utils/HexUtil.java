/*
 * Converts between bytes and hexadecimal text: packs bytes into an unsigned big-endian int, prints
 * byte arrays as plain, space-separated or colon-separated hex, and parses hex text back into
 * bytes. Every encoder looks up each half-byte in one of two 16-character digit tables. The class
 * keeps no state and cannot be instantiated.
 */
package com.lanremex.mefit.ble.utils;

/**
 * 十六进制与字节的转换工具
 */
public class HexUtil {

    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private HexUtil() {
    }

    /**
     * 字节按从左到右(高位在前)拼成无符号整数, 如 byte2IntLR(0x01, 0x02) = 0x0102
     */
    public static int byte2IntLR(byte... bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Shifts the earlier bytes up and ORs in the next byte as unsigned. With no bytes the
            // result is 0. Past four bytes the earliest bytes shift out and only the last four
            // remain, and a leading byte of 0x80 or more makes the int negative.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * 小写十六进制, 无分隔符
     */
    public static String encodeHexStr(byte[] data) {
        return encodeHexStr(data, true);
    }

    public static String encodeHexStr(byte[] data, boolean toLowerCase) {
        char[] digits = toLowerCase ? DIGITS_LOWER : DIGITS_UPPER;
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The high nibble goes first: for 0xAB, (0xAB & 0xF0) >>> 4 is 0xA and 0xAB & 0x0F is
            // 0xB, which gives "ab".
            out[i * 2] = digits[(data[i] & 0xF0) >>> 4];
            out[i * 2 + 1] = digits[data[i] & 0x0F];
        }
        return new String(out);
    }

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /**
     * 小写十六进制, addSpace 时字节之间以空格分隔
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(formatHexString(b));
            if (addSpace) {
                sb.append(' ');
            }
        }
        // trim removes the space added after the last byte, so {0x01, 0x02} becomes "01 02".
        return sb.toString().trim();
    }

    /**
     * 一个字节(取低 8 位)的两位小写十六进制
     */
    public static String formatHexString(int value) {
        // Only the low 8 bits of value are used, so 0x1FF prints as "ff".
        return new String(new char[]{DIGITS_LOWER[(value & 0xF0) >>> 4], DIGITS_LOWER[value & 0x0F]});
    }

    /**
     * 大写十六进制, 字节之间以冒号分隔, 如 "AA:0B:56:10"
     */
    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(DIGITS_UPPER[(data[i] & 0xF0) >>> 4]).append(DIGITS_UPPER[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串(不分大小写)转字节, 空串返回 null
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.trim().isEmpty()) {
            return null;
        }
        String hex = hexString.trim();
        // Each byte takes two characters, so the length is halved; e.g. "0A1b" parses to {0x0A,
        // 0x1B}.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((Character.digit(hex.charAt(i * 2), 16) << 4) | Character.digit(hex.charAt(i * 2 + 1), 16));
        }
        return bytes;
    }
}
