/*
 * Holds one sign-in day: its day index, the points and video rewards, and whether it has been
 * completed. Rewards default to 1 and the day starts unfinished unless the four-argument
 * constructor sets them.
 */
package com.lanremex.mefit.function.points.bean;

public class SignInBean {

    /**
     * 第几天
     */
    private int index;
    /**
     * 现金+  ：1现金
     */
    private int pointsAward = 1;

    /**
     * 视频+  ：N次
     */
    private int videoTimes = 1;

    /**
     * Set to true by SignInAdapter.updateFinishDay and read when a card is drawn.
     */
    private boolean isFinish = false;

    /**
     * Leaves the index at 0 and the rewards at their defaults.
     */
    public SignInBean() {
    }
    public SignInBean(int index) {
        this.index = index;
    }

    public SignInBean(int index, int pointsAward, int videoTimes,boolean isFinish) {
        this.index = index;
        this.pointsAward = pointsAward;
        this.videoTimes = videoTimes;
        this.isFinish = isFinish;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPointsAward() {
        return pointsAward;
    }

    public void setPointsAward(int pointsAward) {
        this.pointsAward = pointsAward;
    }

    public int getVideoTimes() {
        return videoTimes;
    }

    public void setVideoTimes(int videoTimes) {
        this.videoTimes = videoTimes;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
