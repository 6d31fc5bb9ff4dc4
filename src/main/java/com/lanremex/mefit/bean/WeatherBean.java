/*
 * Stores a snapshot of one day's weather together with the time it was fetched and the city name.
 * All three values are set once in the constructor and are only exposed through getters.
 */
package com.lanremex.mefit.bean;

import com.lanremex.mefit.network.bean.NetWeatherBean;

/**
 * 最近一次取到的当天天气（key_last_weather），带取得的时间和城市名
 */
public class WeatherBean {

    /**
     * Milliseconds exactly as the caller passed them; no conversion is done here.
     */
    private long timeMillis;
    private String cityName;
    private NetWeatherBean.DayWeatherBean weatherBean;

    public WeatherBean(long timeMillis, String cityName, NetWeatherBean.DayWeatherBean weatherBean) {
        this.timeMillis = timeMillis;
        this.cityName = cityName;
        this.weatherBean = weatherBean;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public String getCityName() {
        return cityName;
    }

    public NetWeatherBean.DayWeatherBean getWeatherBean() {
        return weatherBean;
    }
}
