/*
 * Stores one workout recorded on the watch as an ORM row keyed by an id the caller builds. The row
 * holds the date, the start timestamp, start and end as seconds into the day, the duration, a mode
 * code, heart rate, calories and three counters that depend on the mode. modeData3 and userId have
 * setters but no getters here, and only dateStr is marked not null.
 */
package com.lanremex.mefit.databaseMoudle.sportmode;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 手表上的一次运动模式记录(mode 0 跑步, 1 跳绳, 2 仰卧起坐, 3 骑行)
 */
public class SportModeEntity implements Serializable {
    /**
     * The caller sets dataId, so records with the same start time and user share a key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;// time_userId
    private String userId;
    @NotNull
    private String dateStr;// yyyy-MM-dd
    private String time;// 开始时间 yyyy-MM-dd HH:mm:ss
    /**
     * Seconds since midnight; e.g. 07:15:00 is 7*3600 + 15*60 = 26100.
     */
    private int startTime;// 开始, 当天的秒数
    private int endTime;// 结束, 当天的秒数
    /**
     * Stored on its own and not computed here from endTime minus startTime.
     */
    private int duration;// 秒
    private int mode;
    private int heartRate;
    private int calorie;// 卡
    /**
     * What modeData1 and modeData2 mean depends on mode, so read mode before using them.
     */
    private int modeData1;// 步数/次数
    private int modeData2;// 距离 米
    private int modeData3;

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

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getModeData1() {
        return modeData1;
    }

    public void setModeData1(int modeData1) {
        this.modeData1 = modeData1;
    }

    public int getModeData2() {
        return modeData2;
    }

    public void setModeData2(int modeData2) {
        this.modeData2 = modeData2;
    }

    public void setModeData3(int modeData3) {
        this.modeData3 = modeData3;
    }
}
