/*
 * Holds the reward returned when a task is finished.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

public class TaskFinishBean {

    /**
     * Kept as the string the server sends, not a number.
     */
    @SerializedName("reward_cash")
    private String rewardCash;

    public String getRewardCash() {
        return rewardCash;
    }
}
