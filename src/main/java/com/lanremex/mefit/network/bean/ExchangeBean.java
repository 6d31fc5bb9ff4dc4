/*
 * Holds recent exchange records; Gson reads only payer_name from each item, so other JSON keys are
 * ignored.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 最近的积分兑换记录 predeposit/get_exchange
 */
public class ExchangeBean {

    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        @SerializedName("payer_name")
        private String payerName;

        public String getPayerName() {
            return payerName;
        }
    }
}
