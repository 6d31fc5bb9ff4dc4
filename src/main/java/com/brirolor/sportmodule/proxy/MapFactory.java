/*
 * Creates the platform map view and then the matching wrapper. createMapView picks a Google
 * MapView when MapInitUtils.isForeign() returns true and a Tencent MapView otherwise.
 * createMapWrapper checks the view's runtime class, so it must be given the view that
 * createMapView returned. Each call stores the new wrapper in the static wrapper field, replacing
 * the previous one.
 */
package com.brirolor.sportmodule.proxy;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.brirolor.sportmodule.proxy.map.GoogleMapWrapper;
import com.brirolor.sportmodule.proxy.map.TencentMapWrapper;
import com.brirolor.sportmodule.utils.MapInitUtils;

/**
 * <p>功能描述:工厂模式 简单工厂模式，分别创建google类型的mapview 和 腾讯类型的mapview This is MapFactory</p>
 */
public class MapFactory {
    public static IMapWrapper wrapper;

     //创建mapview
    public static View createMapView(Context context){
        FrameLayout layout;
        //国外使用google地图，否则使用腾讯地图
        if (MapInitUtils.isForeign()) {
            GoogleMapOptions googleMapOptions = new GoogleMapOptions();
            layout = new MapView(context, googleMapOptions);
        } else {
            layout = new com.tencent.tencentmap.mapsdk.maps.MapView(context);
        }

        return layout;
    }

    //根据mapview的类型创建对应的IMapWrapper
    public static IMapWrapper createMapWrapper(View mapView){

        // Any other kind of view gives a null wrapper, and MapDrawHelper then ignores its calls.
        if(mapView instanceof MapView){
            wrapper=new GoogleMapWrapper((MapView) mapView);
        }else if(mapView instanceof com.tencent.tencentmap.mapsdk.maps.MapView){
            wrapper=new TencentMapWrapper((com.tencent.tencentmap.mapsdk.maps.MapView) mapView);
        }else {
            wrapper=null;
        }


        return wrapper;
    }



}
