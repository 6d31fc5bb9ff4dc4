/*
 * Mutable latitude/longitude pair with no range checks; it is stored inside SportPathLineBean and
 * is written to and read from JSON by SportDataLineListConverter.
 */
package com.brirolor.sportmodule.bean;

/**
 * 与地图无关的经纬度坐标，由 IMapWrapper 转换成 google 或腾讯地图的 LatLng
 */
public class LatLngCoordinate {

    private double latitude;
    private double longitude;

    /**
     * Leaves both values at 0.0.
     */
    public LatLngCoordinate() {
    }

    public LatLngCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
