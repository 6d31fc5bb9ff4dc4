/*
 * Holds one points task: its id from the numbered list, its reward as a string and whether it is
 * done.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 积分任务：1 首次看视频，2 完善资料，3 看视频，4 兑换表盘，5 自定义表盘，6 坚持运动，7 实时测量
 */
public class TaskListBean {

    @SerializedName("task_id")
    private int taskId;
    @SerializedName("reward_cash")
    private String rewardCash;
    @SerializedName("is_finish")
    private int isFinish;

    public int getTaskId() {
        return taskId;
    }

    public String getRewardCash() {
        return rewardCash;
    }

    public int getIsFinish() {
        return isFinish;
    }
}
