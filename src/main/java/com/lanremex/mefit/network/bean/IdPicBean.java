/*
 * Holds the thumbnail URL of one custom dial background.
 */
package com.lanremex.mefit.network.bean;

/**
 * 自定义表盘的背景图
 */
public class IdPicBean {

    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
