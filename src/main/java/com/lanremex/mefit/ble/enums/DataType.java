package com.lanremex.mefit.ble.enums;

/**
 *描述: 手环计步数据类型
 */
public enum DataType {
    //普通数据
    GENERAL,
    //同步数据
    SYNCHRONOUS,
    //同步数据详细
    SYNCHRONOUS_SPORT
}
