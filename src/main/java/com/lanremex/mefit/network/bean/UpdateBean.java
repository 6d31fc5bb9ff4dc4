/*
 * Holds the app update check: version name and code, download URL, release notes, and int flags
 * for whether an update exists and whether it is forced.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * APP 版本检查 app_version/get_update_v2
 */
public class UpdateBean {

    @SerializedName("version_name")
    private String versionName;
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("download_url")
    private String downloadUrl;
    @SerializedName("content")
    private String content;
    @SerializedName("is_update")
    private int isUpdate;
    @SerializedName("is_force")
    private int isForce;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getContent() {
        return content;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getIsForce() {
        return isForce;
    }
}
