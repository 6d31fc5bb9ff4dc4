/*
 * Adapts a Tencent MapView to IMapWrapper. Unlike the Google wrapper, the constructor takes the
 * map object synchronously and configures it at once, so tencentMap is set before any drawing
 * call. Readiness is signalled through onMapFrameFinished, which calls the OnMapReadyListener each
 * time the map reports a finished frame. onCreate, onLowMemory and onSaveInstanceState do nothing
 * here; the other lifecycle calls go on to the MapView. Markers, polylines and bounds come back as
 * Tencent model objects.
 */
package com.brirolor.sportmodule.proxy.map;

import android.location.Location;
import android.os.Bundle;

import com.brirolor.sportmodule.bean.LatLngCoordinate;
import com.brirolor.sportmodule.proxy.IMapWrapper;
import com.brirolor.sportmodule.proxy.MapDrawHelper;
import com.brirolor.sportmodule.proxy.OnMapReadyListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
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
 * <p>功能描述:腾讯地图的包装类 需要实现TencentMap.OnMapFrameFinishCallback，
 *  在地图帧绘制完成后通知地图已准备好 This is TencentMapWrapper</p>
 */
public class TencentMapWrapper implements IMapWrapper,TencentMap.OnMapFrameFinishCallback {

    private MapView  mapView;
    private  TencentMap tencentMap;

    private OnMapReadyListener onMapReadyListener;

    /**
     * setupMap must run after tencentMap is assigned, because it reads that field and registers
     * this object for frame callbacks.
     */
    public TencentMapWrapper(MapView mapView) {
        this.mapView = mapView;
        this.tencentMap = mapView.getMap();
        this.setupMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    //地图的生命周期方法，需要将其传递给MapView
    @Override
    public void onResume() {
        if(mapView!=null){
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if(mapView!=null){
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if(mapView!=null){
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onStart() {
        if(mapView!=null){
            mapView.onStart();
        }
    }

    @Override
    public void onStop() {
        if(mapView!=null){
            mapView.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public Object addMarker(LatLngCoordinate latLngCoordinate, int draw) {
        LatLng latLng=new LatLng(latLngCoordinate.getLatitude(),latLngCoordinate.getLongitude());

        return tencentMap.addMarker(getMarkerOptions(latLng,draw));
    }


    //地图设置
    private  void  setupMap(){
        tencentMap.getUiSettings().setMyLocationButtonEnabled(false);//设置不显示定位按钮
        tencentMap.getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮
        tencentMap.getUiSettings().setCompassEnabled(false);// 不显示指南针
        // The user cannot zoom out beyond level 5.
        tencentMap.setMinZoomLevel(5);
        //地图帧绘制完成的时候，回调该方法
        tencentMap.setOnMapFrameFinished(this);

    }

    private MarkerOptions getMarkerOptions(LatLng latLng, int icon) {
        // Uses the same bottom-centre anchor (0.5, 1.0) as the Google wrapper, so both providers
        // place icons alike.
        return getMarkerOptions(latLng, icon, 0.5f, 1.0f);

    }

    //设置覆盖物的具体属性，参数是覆盖物的位置，图片资源，锚点x，锚点y
    private MarkerOptions getMarkerOptions(LatLng latLng, int icon, float alphaX, float alphaY) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);

        // If the icon fails to load, the exception is printed and the marker is still built
        // without the custom icon.
        try {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(icon));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        markerOptions.draggable(false);
        markerOptions.anchor(alphaX, alphaY);

        return markerOptions;
    }


    //移动到某个经纬度的位置
    @Override
    public void moveCamera(LatLngCoordinate latLngCoordinate) {
        LatLng latLng=new LatLng(latLngCoordinate.getLatitude(),latLngCoordinate.getLongitude());
        // Zoom 18, tilt 0 and bearing 0 match the Google wrapper, so both providers frame a single
        // point the same way.
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0, 0)));

    }

    @Override
    public void removeMarker(Object marker) {
        ((Marker)marker).remove();
    }

    @Override
    public void removePolyline(List<Object> polylines) {
        // An empty list returns early. The list itself must not be null.
        if (polylines.size() == 0) {
            return;
        }

        for (Object polyline : polylines) {
            ((Polyline)polyline).remove();
        }
    }

    @Override
    public Object addPolyline(List<LatLngCoordinate> latLngCoordinate, int color, float width) {
        List<LatLng> line=new ArrayList<>();

        for(LatLngCoordinate latLngCoordinate1:latLngCoordinate){
            // Null entries are skipped, so missing points leave no gap-causing failure and the
            // rest of the track is still drawn.
            if(latLngCoordinate1==null){
                continue;
            }

            LatLng latLng=new LatLng();
            latLng.setLatitude(latLngCoordinate1.getLatitude());
            latLng.setLongitude(latLngCoordinate1.getLongitude());
            line.add(latLng);
        }
        return tencentMap.addPolyline(new PolylineOptions().addAll(line).color(color).width(width));
    }


    @Override
    public Object getBounds(List<LatLngCoordinate> latLngCoordinateList) {
        // A null list returns a bounds built from no points. Otherwise each coordinate is included
        // in list order, so the result covers all of them.
        LatLngBounds.Builder builder= LatLngBounds.builder();
        if(latLngCoordinateList==null){
            return builder.build();
        }

        for(int i=0;i<latLngCoordinateList.size();i++){
            LatLngCoordinate latLngCoordinate=latLngCoordinateList.get(i);
            builder.include(new LatLng(latLngCoordinate.getLatitude(),latLngCoordinate.getLongitude()));
        }
        return builder.build();
    }

    @Override
    public Location getBoundLatLng(Object latLngCoordinate, int isNortheast) {
        // "gps" is only the provider label. If isNortheast matches neither constant, the Location
        // keeps latitude and longitude 0.
        Location location=new Location("gps");

        if(isNortheast==MapDrawHelper.NORTHEAST){
            LatLng latLng= ((LatLngBounds)latLngCoordinate).northeast;
            location.setLatitude(latLng.getLatitude());
            location.setLongitude(latLng.getLongitude());
        }else if(isNortheast==MapDrawHelper.SOUTHWEST){
            LatLng latLng= ((LatLngBounds)latLngCoordinate).southwest;
            location.setLatitude(latLng.getLatitude());
            location.setLongitude(latLng.getLongitude());
        }

        return location;
    }

    @Override
    public void setOnMapReadyListener(OnMapReadyListener onMapReadyListener) {
        this.onMapReadyListener=onMapReadyListener;
    }


    //移动相机到两个坐标之间
    @Override
    public void moveCameraRange(LatLngCoordinate southwestCoordinate,LatLngCoordinate northeastCoordinate) {

        LatLng northeast=new LatLng(northeastCoordinate.getLatitude(),northeastCoordinate.getLongitude());
        LatLng southwest=new LatLng(southwestCoordinate.getLatitude(),southwestCoordinate.getLongitude());

        List<LatLng> latLngList=new ArrayList<>();
        latLngList.add(northeast);
        latLngList.add(southwest);

        // 500 is the padding passed to the SDK, while the Google wrapper passes 200 for the same
        // call. Only the two corners are used to build the bounds.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(southwest,northeast), 500));
    }


    @Override
    public void onMapFrameStart() {

    }

    @Override
    public void onMapFrameFinished() {
        // Runs for each finished frame, so the listener may be called many times and must tolerate
        // repeat calls.
        if(onMapReadyListener!=null){
            onMapReadyListener.onMapReady();
        }
    }

}
