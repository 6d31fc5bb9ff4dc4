/*
 * Serializable record of the bound watch, holding its address, name and bound flag.
 * SharePreferenceDevice turns it to and from JSON with Gson, so the field names become the stored
 * keys, and renaming one leaves old saved data unread for that field.
 */
package com.lanremex.mefit.sharedpreferences;

import java.io.Serializable;

/**
 * 绑定的手表：地址、名称、是否已绑定
 */
public class DeviceBean implements Serializable {

    private String mMac;
    private String mName;
    private boolean bandle;

    /**
     * Leaves the address and name null and the bound flag false.
     */
    public DeviceBean() {
    }

    public DeviceBean(String mMac, String mName, boolean bandle) {
        this.mMac = mMac;
        this.mName = mName;
        this.bandle = bandle;
    }

    public String getmMac() {
        return mMac;
    }

    public void setmMac(String mMac) {
        this.mMac = mMac;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public boolean isBandle() {
        return bandle;
    }

    public void setBandle(boolean bandle) {
        this.bandle = bandle;
    }
}
