/*
 * Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk, not served by any registry).
 * Only the members the app calls.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * 覆盖物图片：一个图片资源
 */
public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
