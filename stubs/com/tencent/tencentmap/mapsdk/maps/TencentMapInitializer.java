/*
 * Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk, not served by any registry).
 * Only the members the app calls. A map is a renderer: the MapView keeps the markers, polylines and camera it is given
 * and draws them (no tiles).
 */
package com.tencent.tencentmap.mapsdk.maps;

/**
 * 隐私协议同意状态：真实 SDK 在同意前不创建地图
 */
public class TencentMapInitializer {

    private static boolean agreePrivacy = false;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }
}
