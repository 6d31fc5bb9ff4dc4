/*
 * A Chinese system language picks MAP_TYPE_TENCENT, and every other language picks
 * MAP_TYPE_GOOGLE.
 */
package com.brirolor.sportmodule.utils;

/**
 * 按地区选择地图：国内用腾讯地图，海外用 google 地图
 */
public class MapUtil {

    public static final int MAP_TYPE_TENCENT = 0;
    public static final int MAP_TYPE_GOOGLE = 1;

    public static int getMapType() {
        return SystemUtils.getSystemLanguageStatus() ? MAP_TYPE_TENCENT : MAP_TYPE_GOOGLE;
    }
}
