/*
 * Holds the result of Request.postClockInFinish; @SerializedName ties each camelCase field to its
 * snake_case JSON key.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

public class SignInFinishBean {

    /**
     * The JSON key is the plural finish_days, while the field and its accessors are singular.
     * Renaming the field keeps parsing intact; changing the annotation value does not.
     */
    @SerializedName("finish_days")
    private int finishDay;
    @SerializedName("reward_video")
    private int rewardVideo;
    @SerializedName("reward_cash")
    private int rewardCash;

    public int getFinishDay() {
        return finishDay;
    }

    public void setFinishDay(int finishDay) {
        this.finishDay = finishDay;
    }

    public int getRewardCash() {
        return rewardCash;
    }

    public void setRewardCash(int rewardCash) {
        this.rewardCash = rewardCash;
    }

    public int getRewardVideo() {
        return rewardVideo;
    }

    public void setRewardVideo(int rewardVideo) {
        this.rewardVideo = rewardVideo;
    }
}
