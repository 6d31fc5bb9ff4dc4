/*
 * Sits between calling screens and an IMapWrapper. It passes drawing and camera calls on, and
 * fills in the module's own start and end icons, track color and 15-wide line. When the wrapper
 * given to the constructor is null, each of these methods does nothing or returns null, so callers
 * must accept null handles. To frame a track, a caller builds a bounds object with getBounds,
 * reads its corners with getBoundLatLng, turns them into coordinates with getLocation, and passes
 * them to moveCameraRange.
 */
package com.brirolor.sportmodule.proxy;

import android.location.Location;
import android.os.Bundle;

import com.brirolor.sportmodule.R;
import com.brirolor.sportmodule.bean.LatLngCoordinate;

import java.util.List;

/**
 * <p>功能描述:代理模式，这个类作为代理类 This is MapDrawHelper</p>
 */
public class MapDrawHelper {
    private IMapWrapper mMapWrapper;
    private Object marker;

    //用于判断添加起点图标还是终点图标
    public static int TYPE_START=0;
    /**
     * addMarker gives any type other than TYPE_START the end icon.
     */
    public static int TYPE_END=1;

    private  int icon_start;
    private  int icon_end;

    //用于显示区域的东北和西南
    public static int NORTHEAST =0;
    /**
     * Values passed as isNortheast to getBoundLatLng. Both wrappers compare against them, and any
     * other value returns a Location left at latitude and longitude 0.
     */
    public static int SOUTHWEST =1;


    public MapDrawHelper(IMapWrapper mMapWrapper) {
        this.mMapWrapper = mMapWrapper;
        icon_start = R.mipmap.icon_sport_start;
        icon_end = R.mipmap.icon_sport_location;
    }

    /**
     * Returns the provider's marker object, which removeMarker needs later. For example, type 1
     * and type 5 both pick icon_end.
     */
    public Object addMarker(LatLngCoordinate latLngCoordinate,int type) {
        if(mMapWrapper!=null){
            if(type==TYPE_START){
               return mMapWrapper.addMarker(latLngCoordinate,icon_start);
            }else {
                return mMapWrapper.addMarker(latLngCoordinate,icon_end);
            }
        }

        return null;
    }

    public void moveCamera(LatLngCoordinate latLngCoordinate) {

        if(mMapWrapper!=null){
            mMapWrapper.moveCamera(latLngCoordinate);
        }
    }
    public void removeMarker(Object marker) {
        if(mMapWrapper!=null){
            mMapWrapper.removeMarker(marker);
        }
    }
    public void removePolyline(List<Object> polylineList) {
        if(mMapWrapper!=null){
            mMapWrapper.removePolyline(polylineList);
        }
    }

    public Object addPolyline(List<LatLngCoordinate> latLngList) {
        if(mMapWrapper!=null){
            // Every track drawn through this helper gets the poly_line color resource and width
            // 15.0F.
            return mMapWrapper.addPolyline(latLngList, R.color.poly_line,15.0F);
        }
        return null;
    }


    public void  onSaveInstanceState(Bundle outState){
        if(mMapWrapper!=null){
            mMapWrapper.onSaveInstanceState(outState);
        }
    }

    /**
     * 获取边界坐标对象
     * @param latLngList
     */
    public Object getBounds(List<LatLngCoordinate> latLngList){
        if(mMapWrapper!=null){
           return mMapWrapper.getBounds(latLngList);
        }
        return null;
    }

    /**
     * 从边界对象中取出东北或西南角的坐标
     * @param latLngCoordinate 边界对象
     * @param isNortheast NORTHEAST 或 SOUTHWEST
     */
    public Location getBoundLatLng(Object latLngCoordinate,int isNortheast){
        if(mMapWrapper!=null){
           return  mMapWrapper.getBoundLatLng(latLngCoordinate,isNortheast);
        }

        return null;
    }


    /**
     * Builds the coordinate directly, without using the wrapper, so it works even when the wrapper
     * is null.
     */
    public LatLngCoordinate getLocation(double latitude,double longitude){
        LatLngCoordinate latLngCoordinate=new LatLngCoordinate();
        latLngCoordinate.setLatitude(latitude);
        latLngCoordinate.setLongitude(longitude);
        return latLngCoordinate;
    }


    /**
     * 移动相机到合适位置
     */
    public void moveCameraRange(LatLngCoordinate southwest,LatLngCoordinate northeast) {
        if(mMapWrapper!=null){
             mMapWrapper.moveCameraRange(southwest,northeast);
        }
    }



}
