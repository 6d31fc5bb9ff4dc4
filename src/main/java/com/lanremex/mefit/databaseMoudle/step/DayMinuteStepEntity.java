/*
 * Stores one time slot of step data as an ORM row keyed by an id the caller builds. The row holds
 * the slot timestamp, its offset in quarter-hour units, and the steps, distance, calories,
 * duration and mode for that slot. duration has no getter or setter here and mode has only a
 * setter. toString prints the key, time, offset and the three counts.
 */
package com.lanremex.mefit.databaseMoudle.step;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 分时步数: 一条记录一个时段, timeOffset 以 15 分钟为单位(一小时 4 个), 无数据时数值为 -1
 */
public class DayMinuteStepEntity implements Serializable {
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;// time_userId
    private String userId;
    @NotNull
    private String time;// yyyy-MM-dd HH:mm:ss
    /**
     * Counted in quarter hours, so an offset of 6 is 6*15 = 90 minutes.
     */
    private int timeOffset;
    /**
     * Code that totals steps must skip the -1 values, or the total drops by one for each empty
     * slot.
     */
    private int steps;
    private int distance;// 米
    private int calorie;// 卡
    private int duration;
    private int mode;

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "DayMinuteStepEntity{" +
                "dataId='" + dataId + '\'' +
                ", time='" + time + '\'' +
                ", timeOffset=" + timeOffset +
                ", steps=" + steps +
                ", distance=" + distance +
                ", calorie=" + calorie +
                '}';
    }
}
