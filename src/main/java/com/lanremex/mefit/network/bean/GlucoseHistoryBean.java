/*
 * Holds one page of cloud glucose readings, each with an id, insert time, meal period and glucose
 * value. The JSON snake_case keys are mapped through @SerializedName.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 云端血糖记录 health_glucose/get_history
 */
public class GlucoseHistoryBean {

    @SerializedName("last_page")
    private int lastPage;
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private long id;
        /** 秒 */
        @SerializedName("insert_time")
        private long insertTime;
        /** 0 空腹，其它 餐后 */
        @SerializedName("period")
        private int period;
        @SerializedName("glu")
        private float glu;

        public long getId() {
            return id;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public int getPeriod() {
            return period;
        }

        public float getGlu() {
            return glu;
        }
    }
}
