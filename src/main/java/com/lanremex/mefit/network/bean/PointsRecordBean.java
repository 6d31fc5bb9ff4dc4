/*
 * Holds one page of points history, each entry with its type, localized names, time, direction and
 * amount.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 积分明细 predeposit/get_list
 */
public class PointsRecordBean {

    @SerializedName("last_page")
    private int lastPage;
    @SerializedName("data")
    private List<DataDTO> data;

    public int getLastPage() {
        return lastPage;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        /** 1 兑换表盘，2 视频奖励，3 点击奖励，4 签到，5 任务 */
        @SerializedName("buy_type")
        private int buyType;
        @SerializedName("alias")
        private String alias;
        @SerializedName("alias_en")
        private String aliasEn;
        /** yyyy-MM-dd HH:mm:ss */
        @SerializedName("pay_time")
        private String payTime;
        /** 1 收入，0 支出 */
        @SerializedName("prefix")
        private int prefix;
        @SerializedName("money")
        private double money;

        public int getBuyType() {
            return buyType;
        }

        public String getAlias() {
            return alias;
        }

        public String getAliasEn() {
            return aliasEn;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPrefix() {
            return prefix;
        }

        public double getMoney() {
            return money;
        }
    }
}
