/*
 * Holds the built-in dial previews, pairing each local_code with its thumbnail URL;
 * @SerializedName maps the JSON snake_case keys to camelCase fields.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 手表内置表盘的预览图 dial_local/get_list
 */
public class DialLocalListBean {

    @SerializedName("data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        @SerializedName("local_code")
        private String localCode;
        @SerializedName("thumb")
        private String thumb;

        public String getLocalCode() {
            return localCode;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
