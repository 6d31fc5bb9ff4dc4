/*
 * Exposes the current codeFormat value held in BleDataUtils as decimal text.
 */
package com.lanremex.mefit.ble.utils;

import com.lanremex.mefit.ble.infoutils.BleDataUtils;

/**
 * 设备平台相关的参数
 */
public class PlatformUtils {

    /**
     * 表盘唯一码格式，请求表盘列表时带上（见功能表 codeFormat）
     */
    public static String getFormatId() {
        return String.valueOf(BleDataUtils.codeFormat);
    }
}
