/*
 * Stores one heart-rate reading as an ORM row keyed by an id the caller builds. The row holds the
 * owner, the date, the full timestamp, a measurement type and the beats value. toString prints the
 * id, time, type and count but leaves out userId and dateStr.
 */
package com.lanremex.mefit.databaseMoudle.hr;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 一次心率测量
 */
public class DayHrEntity implements Serializable {
    /**
     * BY_MYSELF leaves key assignment to the caller, so dataId must be set before saving. With the
     * time_userId form, two readings with the same time and user get the same key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;// time_userId
    private String userId;
    @NotNull
    private String dateStr;// yyyy-MM-dd
    @NotNull
    private String time;// yyyy-MM-dd HH:mm:ss
    private int type;// 测量类型
    private int count;// 心率值

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getUserId() {
        return userId;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "DayHrEntity{" +
                "dataId='" + dataId + '\'' +
                ", time='" + time + '\'' +
                ", type=" + type +
                ", count=" + count +
                '}';
    }
}
