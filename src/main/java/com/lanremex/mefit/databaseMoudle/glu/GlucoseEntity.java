/*
 * Holds one glucose record as an ORM table row. It stores an auto-incremented id, the owner and
 * device details, the value in mmol/L, the date, the time as seconds into that day, and a
 * measurement-period code. Only dateStr is marked not null.
 */
package com.lanremex.mefit.databaseMoudle.glu;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 一条手动录入的血糖记录
 */
public class GlucoseEntity implements Serializable {
    /**
     * The ORM assigns dataId on insert. A new record keeps 0 until then, and no setter exists;
     * only the id constructor fills it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long dataId;
    private String userId;
    private String mac;
    private String deviceName;
    private float gluValues;// mmol/L
    @NotNull
    private String dateStr;// yyyy-MM-dd
    /**
     * e.g. 08:30:00 is stored as 8*3600 + 30*60 = 30600.
     */
    private long timeSeconds;// 当天的秒数
    private int status;// 测量时段: 0 空腹 ...

    public GlucoseEntity() {
    }

    public GlucoseEntity(long dataId) {
        this.dataId = dataId;
    }

    public long getDataId() {
        return dataId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public float getGluValues() {
        return gluValues;
    }

    public void setGluValues(float gluValues) {
        this.gluValues = gluValues;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public long getTimeSeconds() {
        return timeSeconds;
    }

    public void setTimeSeconds(long timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
