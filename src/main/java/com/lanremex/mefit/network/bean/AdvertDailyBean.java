/*
 * Gson model of the daily reward-show state. reward_show carries the ints finish, added, time,
 * limit and hide_time, each reading 0 when absent. The only method beyond the accessors,
 * setFinishAdd, bumps finish locally.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

public class AdvertDailyBean {

    @SerializedName("reward_show")
    private RewardShowDTO rewardShow;

    public RewardShowDTO getRewardShow() {
        return rewardShow;
    }

    public void setRewardShow(RewardShowDTO rewardShow) {
        this.rewardShow = rewardShow;
    }

    public static class RewardShowDTO {

        @SerializedName("finish")
        private int finish;
        @SerializedName("added")
        private int added;
        @SerializedName("time")
        private int time;
        @SerializedName("limit")
        private int limit;
        @SerializedName("hide_time")
        private int hideTime;

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        /**
         * Adds one to finish in this object only, without comparing against limit and without
         * sending anything. For example, finish 2 with limit 3 becomes 3, and a further call makes
         * 4.
         */
        public void setFinishAdd() {
            this.finish += 1;
        }

        public int getAdded() {
            return added;
        }

        public void setAdded(int added) {
            this.added = added;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getHideTime() {
            return hideTime;
        }

        public void setHideTime(int hideTime) {
            this.hideTime = hideTime;
        }
    }
}
