/*
 * Gson model of a clock-in listing. status gives the finished-day count and an is_clockin code.
 * list holds one entry per day with its finish flag, day number and rewards. Nested DTOs are
 * filled by key through @SerializedName.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClockInListBean {

    /**
     * status : {"finish_days":5,"is_clockin":1}
     * list : [{"id":2,"is_finish":1,"what_day":5,"reward_cash":"2元现金","reward_video":1}]
     */

    @SerializedName("status")
    private StatusDTO status;
    /**
     * Null when the key is absent and empty for []; the order is whatever the response gives,
     * since nothing here sorts by what_day.
     */
    @SerializedName("list")
    private List<ListDTO> list;

    public StatusDTO getStatus() {
        return status;
    }

    public void setStatus(StatusDTO status) {
        this.status = status;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class StatusDTO {

        @SerializedName("finish_days")
        private int finishDays;
        /**
         * Int code, 1 in the sample; compare it against exact values, and note that a missing key
         * also reads 0.
         */
        @SerializedName("is_clockin")
        private int isClockin;

        public int getFinishDays() {
            return finishDays;
        }

        public void setFinishDays(int finishDays) {
            this.finishDays = finishDays;
        }

        public int getIsClockin() {
            return isClockin;
        }

        public void setIsClockin(int isClockin) {
            this.isClockin = isClockin;
        }
    }

    public static class ListDTO {
        /**
         * id : 2
         * is_finish : 1
         * what_day : 5
         * reward_cash : 2元现金
         * reward_video : 1
         */

        @SerializedName("id")
        private long id;
        /**
         * Held as a long, so ids beyond the int range still parse; Gson also accepts a quoted
         * integer here.
         */
        @SerializedName("is_finish")
        private int isFinish;
        @SerializedName("what_day")
        private int whatDay;
        /**
         * Display text, not a number; it must be parsed separately before any arithmetic.
         */
        @SerializedName("reward_cash")
        private String rewardCash;
        /**
         * Int code read as sent, 1 in the sample; a missing key reads 0.
         */
        @SerializedName("reward_video")
        private int rewardVideo;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
        }

        public int getWhatDay() {
            return whatDay;
        }

        public void setWhatDay(int whatDay) {
            this.whatDay = whatDay;
        }

        public String getRewardCash() {
            return rewardCash;
        }

        public void setRewardCash(String rewardCash) {
            this.rewardCash = rewardCash;
        }

        public int getRewardVideo() {
            return rewardVideo;
        }

        public void setRewardVideo(int rewardVideo) {
            this.rewardVideo = rewardVideo;
        }
    }
}
