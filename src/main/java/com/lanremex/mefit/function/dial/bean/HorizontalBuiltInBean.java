/*
 * Holds a dial id together with a picture given either as a resource id or as a URL; picResId is
 * -1 and both strings are null until set, and no code here chooses between the two sources.
 */
package com.lanremex.mefit.function.dial.bean;

public class HorizontalBuiltInBean {
    private int picResId = -1;
    private String picUrl;
    private String dialId;

    public HorizontalBuiltInBean() {

    }

    public HorizontalBuiltInBean(String dialId) {
        this.dialId = dialId;
    }

    public String getDialId() {
        return dialId;
    }

    public void setDialId(String dialId) {
        this.dialId = dialId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }
}
