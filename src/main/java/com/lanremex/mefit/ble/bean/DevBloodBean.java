/*
 * Stores a blood-pressure reading as an ORM row keyed by an id that the app assigns itself.
 * HealthUtils builds that id from the date-time and the user, upserts the rows, and caches the
 * newest one by comparing date-time strings.
 */
package com.lanremex.mefit.ble.bean;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 血压数据(数据库存储)
 */
public class DevBloodBean implements Serializable {
    /**
     * BY_MYSELF means the ORM never generates this value, so it must be set before saving; a
     * duplicate id updates the existing row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;// 唯一化
    /**
     * Has only a setter here; the value is written but never read back through this class.
     */
    private String userId;
    @NotNull
    private String dateStr; // 日期 yyyy-MM-dd
    /**
     * Compared as a string to find the newest reading, so every value must keep the fixed
     * "yyyy-MM-dd HH:mm:ss" width.
     */
    @NotNull
    private String dateTimeStr; // 时间 yyyy-MM-dd HH:mm:ss
    private int bpH;// 收缩压
    private int bpL;// 舒张压

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getDateTimeStr() {
        return dateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    public int getBpH() {
        return bpH;
    }

    public void setBpH(int bpH) {
        this.bpH = bpH;
    }

    public int getBpL() {
        return bpL;
    }

    public void setBpL(int bpL) {
        this.bpL = bpL;
    }

    /**
     * Leaves out userId and dateStr, so log lines show only the id, the time and the two
     * pressures.
     */
    @Override
    public String toString() {
        return "DevBloodBean{" +
                "dataId='" + dataId + '\'' +
                ", dateTimeStr='" + dateTimeStr + '\'' +
                ", bpH=" + bpH +
                ", bpL=" + bpL +
                '}';
    }
}
