/*
 * Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk, not served by any registry).
 * Only the members the app calls. A map is a renderer: the MapView keeps the markers, polylines and camera it is given
 * and draws them (no tiles).
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import java.util.List;

/**
 * 地图视图：按相机（中心、缩放级别，墨卡托投影）绘制折线和覆盖物。
 * 显示后（onResume 之后）渲染第一帧时回调 OnMapFrameFinishCallback；以后的帧不再回调。
 */
public class MapView extends FrameLayout {

    private final TencentMap map;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean resumed = false;
    private boolean firstFrameRendered = false;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            TencentMap.OnMapFrameFinishCallback callback = map.getFrameFinishCallback();
            if (!firstFrameRendered && callback != null) {
                firstFrameRendered = true;
                callback.onMapFrameStart();
                callback.onMapFrameFinished();
            }
        }
    };

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        map = new TencentMap(this);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        requestRender();
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        resumed = false;
        removeCallbacks(frameTask);
    }

    void requestRender() {
        invalidate();
        if (resumed) {
            removeCallbacks(frameTask);
            post(frameTask);
        }
    }

    /** 缩放级别 0 时整个世界的像素宽度 */
    double tileSize() {
        return 256 * getResources().getDisplayMetrics().density;
    }

    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.resolveBounds(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        double worldSize = tileSize() * Math.pow(2, camera.zoom);
        double originX = mercatorX(camera.target.getLongitude()) * worldSize - getWidth() / 2.0;
        double originY = mercatorY(camera.target.getLatitude()) * worldSize - getHeight() / 2.0;
        for (Polyline polyline : map.getPolylines()) {
            List<LatLng> points = polyline.getPoints();
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = (float) (mercatorX(points.get(i).getLongitude()) * worldSize - originX);
                float y = (float) (mercatorY(points.get(i).getLatitude()) * worldSize - originY);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(polyline.getOptions().getColor());
            linePaint.setStrokeWidth(polyline.getOptions().getWidth());
            canvas.drawPath(path, linePaint);
        }
        float radius = 6 * getResources().getDisplayMetrics().density;
        // Every marker is drawn as the same green dot in a white ring, whereas the SDK draws each
        // marker's icon.
        for (Marker marker : map.getMarkers()) {
            float x = (float) (mercatorX(marker.getPosition().getLongitude()) * worldSize - originX);
            float y = (float) (mercatorY(marker.getPosition().getLatitude()) * worldSize - originY);
            markerPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, radius, markerPaint);
            markerPaint.setColor(Color.rgb(0x2E, 0xD4, 0x7A));
            canvas.drawCircle(x, y, radius * 0.6f, markerPaint);
        }
    }
}
