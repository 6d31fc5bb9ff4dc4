/*
 * Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk, not served by any registry).
 * Only the members the app calls. A map is a renderer: the MapView keeps the markers, polylines and camera it is given
 * and draws them (no tiles).
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图的内容：覆盖物、折线和相机，由 MapView 绘制
 */
public class TencentMap {

    public static final float MAX_ZOOM_LEVEL = 20;

    public interface OnMapFrameFinishCallback {
        void onMapFrameStart();

        void onMapFrameFinished();
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    //默认显示北京
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908823, 116.39747), 10, 0, 0);
    //等地图有了大小再计算的范围
    private LatLngBounds pendingBounds;
    private int pendingPadding;
    private float minZoomLevel = 3;
    private OnMapFrameFinishCallback frameFinishCallback;

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMinZoomLevel(int minZoomLevel) {
        this.minZoomLevel = minZoomLevel;
    }

    public void setOnMapFrameFinished(OnMapFrameFinishCallback callback) {
        this.frameFinishCallback = callback;
    }

    OnMapFrameFinishCallback getFrameFinishCallback() {
        return frameFinishCallback;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, () -> {
            markers.remove(holder[0]);
            mapView.requestRender();
        });
        markers.add(holder[0]);
        mapView.requestRender();
        return holder[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] holder = new Polyline[1];
        holder[0] = new Polyline(options, () -> {
            polylines.remove(holder[0]);
            mapView.requestRender();
        });
        polylines.add(holder[0]);
        mapView.requestRender();
        return holder[0];
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            pendingBounds = null;
            cameraPosition = new CameraPosition(update.position.target, clampZoom(update.position.zoom),
                    update.position.tilt, update.position.bearing);
        } else {
            pendingBounds = update.bounds;
            pendingPadding = update.padding;
            resolveBounds(mapView.getWidth(), mapView.getHeight());
        }
        mapView.requestRender();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * 让范围刚好显示在 width x height 像素里（留出 padding），地图还没有大小时只移到范围中心
     */
    void resolveBounds(int width, int height) {
        if (pendingBounds == null) {
            return;
        }
        LatLng sw = pendingBounds.southwest;
        LatLng ne = pendingBounds.northeast;
        LatLng center = new LatLng((sw.getLatitude() + ne.getLatitude()) / 2, (sw.getLongitude() + ne.getLongitude()) / 2);
        float zoom = cameraPosition.zoom;
        if (width > 0 && height > 0) {
            double dx = MapView.mercatorX(ne.getLongitude()) - MapView.mercatorX(sw.getLongitude());
            double dy = MapView.mercatorY(sw.getLatitude()) - MapView.mercatorY(ne.getLatitude());
            double tile = mapView.tileSize();
            double scaleX = dx <= 0 ? Double.MAX_VALUE : Math.max(1, width - 2 * pendingPadding) / (dx * tile);
            double scaleY = dy <= 0 ? Double.MAX_VALUE : Math.max(1, height - 2 * pendingPadding) / (dy * tile);
            double scale = Math.min(scaleX, scaleY);
            zoom = scale == Double.MAX_VALUE ? MAX_ZOOM_LEVEL : (float) (Math.log(scale) / Math.log(2));
            pendingBounds = null;
        }
        cameraPosition = new CameraPosition(center, clampZoom(zoom), 0, 0);
    }

    private float clampZoom(float zoom) {
        return Math.max(minZoomLevel, Math.min(MAX_ZOOM_LEVEL, zoom));
    }
}
