/*
 * Holds daily forecasts for seven days as a list of DayWeatherBean. The same nested class is
 * parsed on its own for current weather, so in one response some fields may be left at Gson
 * defaults: null for strings and 0 for numbers.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 7 天天气 weather/get_daily_weather；DayWeatherBean 也是当前天气 weather/get_current_weather
 */
public class NetWeatherBean {

    @SerializedName("list")
    private List<DayWeatherBean> list;

    public List<DayWeatherBean> getList() {
        return list;
    }

    public static class DayWeatherBean {

        /** yyyy-MM-dd */
        @SerializedName("date")
        private String date;
        /** yyyy-MM-dd HH:mm:ss */
        @SerializedName("data_time")
        private String dataTime;
        @SerializedName("weather_code")
        private int weatherCode;
        @SerializedName("icon")
        private String icon;
        @SerializedName("temp_min")
        private double tempMin;
        @SerializedName("temp_max")
        private double tempMax;
        @SerializedName("temperature")
        private double temperature;

        public String getDate() {
            return date;
        }

        public String getDataTime() {
            return dataTime;
        }

        public int getWeatherCode() {
            return weatherCode;
        }

        public String getIcon() {
            return icon;
        }

        public double getTempMin() {
            return tempMin;
        }

        public double getTempMax() {
            return tempMax;
        }

        public double getTemperature() {
            return temperature;
        }
    }
}
