/*
 * Holds one item of the list that Request.postPayOrder returns: a dial_id with its title, thumb
 * and bin_file strings and a buy_num count. The fields have no annotations, so their snake_case
 * names are the keys matched when parsing.
 */
package com.lanremex.mefit.network.bean;

public class PayResultBean {

    private int buy_num;
    private int dial_id;
    private String title;
    private String thumb;
    private String bin_file;
    /**
     * A String here, unlike the int bin_size in OtaUpdateInfo, so parse it before doing arithmetic
     * with it.
     */
    private String bin_size;

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getDial_id() {
        return dial_id;
    }

    public void setDial_id(int dial_id) {
        this.dial_id = dial_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getBin_file() {
        return bin_file;
    }

    public void setBin_file(String bin_file) {
        this.bin_file = bin_file;
    }

    public String getBin_size() {
        return bin_size;
    }

    public void setBin_size(String bin_size) {
        this.bin_size = bin_size;
    }
}
