/*
 * Holds one owned dial with its bin_file reference and bin_size, plus both the ownership record id
 * and dial_id.
 */
package com.lanremex.mefit.network.bean;

/**
 * 已拥有表盘详情 order/get_owner_detail
 */
public class OwnerDialDetailBean {

    private long id;
    private int dial_id;
    private String title;
    private String thumb;
    private String alias;
    private String alias_en;
    /**
     * A string reference to the dial file, read alongside bin_size, which is stored as a long.
     */
    private String bin_file;
    private long bin_size;

    public long getId() {
        return id;
    }

    public int getDial_id() {
        return dial_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAlias() {
        return alias;
    }

    public String getAlias_en() {
        return alias_en;
    }

    public String getBin_file() {
        return bin_file;
    }

    public long getBin_size() {
        return bin_size;
    }
}
