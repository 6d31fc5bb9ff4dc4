/*
 * Adapts a Google Maps MapView to IMapWrapper. The constructor asks for the GoogleMap
 * asynchronously, and googleMap stays null until onMapReady runs, so drawing and camera calls
 * belong after the OnMapReadyListener callback. onMapReady hides the location button, zoom
 * controls and compass, then notifies the listener. Lifecycle calls go on to the MapView. Markers,
 * polylines and bounds are returned as Google model objects, which the remove and bounds methods
 * cast back.
 */
package com.brirolor.sportmodule.proxy.map;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.brirolor.sportmodule.bean.LatLngCoordinate;
import com.brirolor.sportmodule.proxy.IMapWrapper;
import com.brirolor.sportmodule.proxy.MapDrawHelper;
import com.brirolor.sportmodule.proxy.OnMapReadyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功能描述:google地图的代理对象，和IMapWrapper贴近 This is GoogleMapWrapper</p>
 */
public class GoogleMapWrapper implements IMapWrapper,OnMapReadyCallback{

    private MapView mapView;
    private GoogleMap googleMap;
    private OnMapReadyListener onMapReadyListener;


    /**
     * The callback registered here is this object's onMapReady. onMapReady only checks the
     * listener field as it stands at that moment, so setOnMapReadyListener must be called before
     * the map becomes ready or the notification is missed.
     */
    public GoogleMapWrapper(MapView mapView) {
        this.mapView = mapView;
        mapView.getMapAsync(this);
    }

    @Override
    public void onCreate(Bundle savedInstance){
        // When nothing was saved, MapView.onCreate gets an empty Bundle, so it never receives
        // null.
        if (savedInstance != null) {
            mapView.onCreate(savedInstance);
        } else {
            mapView.onCreate(new Bundle());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        if (mapView != null) mapView.onStart();
    }

    @Override
    public void onStop() {
        if (mapView != null) mapView.onStop();
    }

    @Override
    public void onResume() {
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) mapView.onPause();
    }

    @Override
    public void onDestroy() {
        if (mapView != null) mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        if (mapView != null) mapView.onLowMemory();
    }


    //谷歌地图准备成功
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first, because setupMap and every drawing method read this field.
        this.googleMap=googleMap;

       MapsInitializer.initialize(mapView.getContext());

        setupMap();

        // The listener is optional. With none set, the map is still configured.
        if(onMapReadyListener!=null){
            onMapReadyListener.onMapReady();
        }
    }

    //地图设置
    private  void  setupMap(){
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);//不显示定位按钮
        googleMap.getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮
        googleMap.getUiSettings().setCompassEnabled(false);// 不显示指南针

    }


    /**
     * 添加覆盖物
     */
    @Override
    public Marker addMarker(LatLngCoordinate latLngCoordinate, int draw) {
        // The Object in IMapWrapper is narrowed to Marker here, and removeMarker expects this same
        // type back.
        LatLng latLng=new LatLng(latLngCoordinate.getLatitude(),latLngCoordinate.getLongitude());
       return googleMap.addMarker(getMarkerOptions(latLng,draw));
    }

    /**
     * 移动相机位置
     * @param latLngCoordinate
     */
    @Override
    public void moveCamera(LatLngCoordinate latLngCoordinate) {
        LatLng latLng=new LatLng(latLngCoordinate.getLatitude(),latLngCoordinate.getLongitude());

        // Centres on the point at zoom 18, with tilt 0 and bearing 0, so north is up.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18.0F, 0, 0)));

    }

    /**
     * 删除覆盖物
     * @param marker
     */
    @Override
    public void removeMarker(Object marker) {
        ((Marker)marker).remove();
    }

    /**
     * 删除运动轨迹
     * @param polylines
     */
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


    private MarkerOptions getMarkerOptions(LatLng latLng, int icon) {
        // The anchor (0.5, 1.0) puts the bottom centre of the icon on the coordinate.
        return getMarkerOptions(latLng, icon, 0.5f, 1.0f);
    }

    /**
     * 设置覆盖物
     * @param latLng
     * @param icon  设置覆盖物对应的图片
     * @param alphaX  锚点x的值
     * @param alphaY 锚点y的值
     * @return
     */
    private MarkerOptions getMarkerOptions(LatLng latLng, int icon, float alphaX, float alphaY) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);

        // If the resource cannot be loaded, the exception is printed and the marker is still built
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

    /**
     * 运动轨迹的方法
     * @param latLngCoordinate
     * @param color
     * @param width
     */
    @Override
    public Object addPolyline(List<LatLngCoordinate> latLngCoordinate, int color, float width) {
        List<LatLng> line=new ArrayList<>();

        for(LatLngCoordinate latLngCoordinate1:latLngCoordinate){
            LatLng latLng=new LatLng(latLngCoordinate1.getLatitude(),latLngCoordinate1.getLongitude());
            line.add(latLng);
        }

        // Points are added in list order, so the line follows the track in sequence.
        return googleMap.addPolyline(new PolylineOptions().addAll(line).color(color).width(width));
    }

    @Override
    public Object getBounds(List<LatLngCoordinate> latLngCoordinateList) {
        // If the list is null or empty, no point is included, and LatLngBounds.Builder.build()
        // then throws IllegalStateException. Callers must therefore supply at least one
        // coordinate.
        LatLngBounds.Builder builder= LatLngBounds.builder();
        if(latLngCoordinateList==null){
            return builder.build();
        }

        for(int i=0;i<latLngCoordinateList.size();i++){
            LatLngCoordinate latLngCoordinate=latLngCoordinateList.get(i);
            // Each included point widens the box. For example, points (30,120) and (31,121) give
            // southwest (30,120) and northeast (31,121).
            builder.include(new LatLng(latLngCoordinate.getLatitude(),latLngCoordinate.getLongitude()));
        }
        return builder.build();

    }

    @Override
    public Location getBoundLatLng(Object latLngCoordinate,int isNortheast) {
        // "gps" is only the provider label of the Location. If isNortheast matches neither
        // constant, the Location comes back with latitude and longitude 0.
        Location location=new Location("gps");

        if(isNortheast== MapDrawHelper.NORTHEAST){
           LatLng latLng= ((LatLngBounds)latLngCoordinate).northeast;
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
        }else if(isNortheast==MapDrawHelper.SOUTHWEST){
            LatLng latLng= ((LatLngBounds)latLngCoordinate).southwest;
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
        }
        return location;
    }

    @Override
    public void setOnMapReadyListener(OnMapReadyListener onMapReadyListener) {
        this.onMapReadyListener=onMapReadyListener;
    }

    /**
     * 调整缩放级别来展示全局图片，站在全局的角度看运动轨迹图
     */
    @Override
    public void moveCameraRange(LatLngCoordinate southwestCoordinate,LatLngCoordinate northeastCoordinate) {

        LatLng southwest=new LatLng(southwestCoordinate.getLatitude(),southwestCoordinate.getLongitude());
        LatLng northeast=new LatLng(northeastCoordinate.getLatitude(),northeastCoordinate.getLongitude());
        // 200 is the padding, in pixels, kept between the box and the edges of the view. This
        // overload of newLatLngBounds needs the map view to have been laid out already.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(southwest,northeast), 200));
    }



}
