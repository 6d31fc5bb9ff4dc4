/*
 * Stores one body-temperature reading as an ORM row keyed by a time_userId id the caller builds.
 * The row holds the date, the full timestamp, a measurement type and the value in Celsius as a
 * double. userId and type have setters but no getters here. toString prints the id, time, type and
 * value.
 */
package com.lanremex.mefit.databaseMoudle.temp;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 一次体温测量
 */
public class DayTempEntity implements Serializable {
    /**
     * The caller sets dataId, so readings with the same time and user share a key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;// time_userId
    private String userId;
    @NotNull
    private String dateStr;// yyyy-MM-dd
    @NotNull
    private String time;// yyyy-MM-dd HH:mm:ss
    private int type;// 测量类型
    private double count;// 体温 ℃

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "DayTempEntity{" +
                "dataId='" + dataId + '\'' +
                ", time='" + time + '\'' +
                ", type=" + type +
                ", count=" + count +
                '}';
    }
}
