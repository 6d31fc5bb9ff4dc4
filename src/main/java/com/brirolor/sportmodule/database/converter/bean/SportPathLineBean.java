/*
 * Pairs a LatLngCoordinate with a speed; SportDataLineListConverter stores lists of lists of these
 * as JSON.
 */
package com.brirolor.sportmodule.database.converter.bean;

import com.brirolor.sportmodule.bean.LatLngCoordinate;

/**
 * 运动轨迹上的一个点：坐标和该点的速度(m/s)
 */
public class SportPathLineBean {

    private LatLngCoordinate latLng;
    private double speed;

    public SportPathLineBean() {
    }

    /**
     * There is no null check, so latLng can be null, and getLatLng then returns null.
     */
    public SportPathLineBean(LatLngCoordinate latLng, double speed) {
        this.latLng = latLng;
        this.speed = speed;
    }

    public LatLngCoordinate getLatLng() {
        return latLng;
    }
}
