/*
 * Holds one sleep record for the litesuits ORM: a caller-assigned key, a date string, a user id,
 * start and end sleep minutes, light, deep and wake minutes, and a wake count. It is Serializable
 * so it can also be passed as a whole object.
 */
package com.lanremex.mefit.ble.bean;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class DevSleepBean implements Serializable {
    /**
     * AssignType.BY_MYSELF means the ORM does not generate this key, so the caller must set dataId
     * before inserting. Two beans with the same id collide on the primary key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;// 唯一化

    /**
     * Marked not null together with userId. DevBaseDataUtils.getSleepBean fills this field with a
     * "YYYY-MM-DD" date but leaves userId and dataId null, so those must be set before storing.
     */
    @NotNull
    private String dateTimeStr; // 时间
    @NotNull
    private String userId;
    private int startSleepMinute;
    /**
     * The deprecated parser sets only one of lightMinute, deepMinute and wakeMinute on each bean,
     * leaving the other two at zero.
     */
    private int lightMinute;
    private int deepMinute;
    private int endSleepMinute;
    private int wakeMinute;// 清醒
    private int wakeCount;// 醒来次数
    private int timeOffset = 0;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDateTimeStr() {
        return dateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStartSleepMinute() {
        return startSleepMinute;
    }

    public void setStartSleepMinute(int startSleepMinute) {
        this.startSleepMinute = startSleepMinute;
    }

    public int getLightMinute() {
        return lightMinute;
    }

    public void setLightMinute(int lightMinute) {
        this.lightMinute = lightMinute;
    }

    public int getDeepMinute() {
        return deepMinute;
    }

    public void setDeepMinute(int deepMinute) {
        this.deepMinute = deepMinute;
    }

    public int getEndSleepMinute() {
        return endSleepMinute;
    }

    public void setEndSleepMinute(int endSleepMinute) {
        this.endSleepMinute = endSleepMinute;
    }

    public int getWakeMinute() {
        return wakeMinute;
    }

    public void setWakeMinute(int wakeMinute) {
        this.wakeMinute = wakeMinute;
    }

    public int getWakeCount() {
        return wakeCount;
    }

    public void setWakeCount(int wakeCount) {
        this.wakeCount = wakeCount;
    }

    /**
     * Used by the deprecated parser's debug log; prints every field except timeOffset.
     */
    @Override
    public String toString() {
        return "DevSleepBean{" +
                "dataId='" + dataId + '\'' +
                ", dateTimeStr='" + dateTimeStr + '\'' +
                ", userId='" + userId + '\'' +
                ", startSleepMinute=" + startSleepMinute +
                ", lightMinute=" + lightMinute +
                ", deepMinute=" + deepMinute +
                ", endSleepMinute=" + endSleepMinute +
                ", wakeMinute=" + wakeMinute +
                ", wakeCount=" + wakeCount +
                '}';
    }
}
