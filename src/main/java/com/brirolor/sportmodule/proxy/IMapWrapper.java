/*
 * Common contract that both map providers implement, so callers can drive either one the same way.
 * The lifecycle methods pass the host screen's lifecycle on to the map view. Marker, polyline and
 * bounds handles come back as plain Object and must be handed back to the same wrapper, which
 * casts them to its own provider types.
 */
package com.brirolor.sportmodule.proxy;

import android.location.Location;
import android.os.Bundle;

import com.brirolor.sportmodule.bean.LatLngCoordinate;

import java.util.List;

public interface IMapWrapper {


    void onCreate(Bundle savedInstanceState);
    void onResume();
    void onPause();
    void onDestroy();
    void onLowMemory();
    void  onSaveInstanceState(Bundle outState);
    void onStart();
    void onStop();

    Object addMarker(LatLngCoordinate latLngCoordinate, int draw);
    void removeMarker(Object marker);

    void moveCamera(LatLngCoordinate latLngCoordinate);
    void moveCameraRange(LatLngCoordinate southwestCoordinate,LatLngCoordinate northeastCoordinate);
    void removePolyline(List<Object> polylineList);
    Object addPolyline(List<LatLngCoordinate> latLngList, int color, float width);

    Object getBounds(List<LatLngCoordinate> latLngList);
    /**
     * The first argument must be an object returned by getBounds. isNortheast takes
     * MapDrawHelper.NORTHEAST or SOUTHWEST.
     */
    Location getBoundLatLng(Object latLngCoordinate, int isNortheast);

    void setOnMapReadyListener(OnMapReadyListener onMapReadyListener);
}
