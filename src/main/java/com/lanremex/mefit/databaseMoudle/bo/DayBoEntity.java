/*
 * Serializable holder for one blood-oxygen reading: the date text and the saturation percentage,
 * with plain getters and setters.
 */
package com.lanremex.mefit.databaseMoudle.bo;

import java.io.Serializable;

/**
 * 一次血氧测量
 */
public class DayBoEntity implements Serializable {
    private String dateStr;// yyyy-MM-dd
    private int bo;// 血氧饱和度 %

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public int getBo() {
        return bo;
    }

    public void setBo(int bo) {
        this.bo = bo;
    }
}
