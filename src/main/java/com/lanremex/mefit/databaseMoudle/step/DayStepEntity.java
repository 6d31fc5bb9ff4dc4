/*
 * Stores one day's step totals for a user as an ORM row, plus a sync flag. The row is keyed by an
 * id the caller builds in the dateStr_userId form. The numbers are kept as text, so callers parse
 * them before doing arithmetic and must allow for null. toString prints every field except userId.
 */
package com.lanremex.mefit.databaseMoudle.step;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 一天的步数总数据(数值以字符串保存: 步数, 距离 米, 卡路里 卡, 时长, 目标步数)
 */
public class DayStepEntity implements Serializable {
    /**
     * The caller must set the id. A second record for the same date and user reuses the key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;// dateStr_userId
    private String userId;
    @NotNull
    private String dateStr;// yyyy-MM-dd
    /**
     * Has a setter but no getter here.
     */
    private boolean isSync;
    /**
     * Stored as text like the other totals, e.g. "8500" rather than the int 8500.
     */
    private String steps;
    private String distance;
    private String calorie;
    private String duration;
    private String aim;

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

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAim() {
        return aim;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }

    @Override
    public String toString() {
        return "DayStepEntity{" +
                "dataId='" + dataId + '\'' +
                ", dateStr='" + dateStr + '\'' +
                ", steps='" + steps + '\'' +
                ", distance='" + distance + '\'' +
                ", calorie='" + calorie + '\'' +
                ", duration='" + duration + '\'' +
                ", aim='" + aim + '\'' +
                ", isSync=" + isSync +
                '}';
    }
}
