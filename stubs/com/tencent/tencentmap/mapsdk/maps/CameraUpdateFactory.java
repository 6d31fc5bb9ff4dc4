/*
 * Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk, not served by any registry).
 * Only the members the app calls. A map is a renderer: the MapView keeps the markers, polylines and camera it is given
 * and draws them (no tiles).
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition, null, 0);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, bounds, padding);
    }
}
