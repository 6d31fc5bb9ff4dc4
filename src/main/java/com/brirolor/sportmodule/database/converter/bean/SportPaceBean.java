/*
 * One split in a pace list, set through the constructor (or by Gson when read back) and exposed
 * through getters only.
 */
package com.brirolor.sportmodule.database.converter.bean;

/**
 * 每公里配速
 */
public class SportPaceBean {

    //到这一公里为止的运动时长，秒
    private long time;
    //这一公里的配速，分钟/公里
    private double pace;
    //满一公里时是第几公里；不满一公里的最后一段是总距离（米）
    private int distance;
    //是否满一公里
    private boolean complete;

    public SportPaceBean() {
    }

    public SportPaceBean(long time, double pace, double distance, boolean complete) {
        this.time = time;
        this.pace = pace;
        // The cast truncates toward zero, so a final partial segment of 3456.7 m is stored as
        // 3456.
        this.distance = (int) distance;
        this.complete = complete;
    }

    public long getTime() {
        return time;
    }

    public double getPace() {
        return pace;
    }

    public int getDistance() {
        return distance;
    }

    public boolean isComplete() {
        return complete;
    }
}
