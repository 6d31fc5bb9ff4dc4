/*
 * Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk, not served by any registry).
 * Only the members the app calls.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * 覆盖物图片（替身只画圆点，不保留图片）
 */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
