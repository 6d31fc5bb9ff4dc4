/*
 * Gson model of a reply carrying limit state: is_limit, total, hide_time, is_logout, next_time and
 * type_id as ints, plus affect_position as a string list. Fields are filled by key through
 * @SerializedName and only stored.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertReportBean {
    /**
     * is_limit : 2
     * total : 1
     * hide_time : 0
     * is_logout : 0
     * next_time : 10
     * type_id : 1
     * affect_position : [1,2,3]
     */

    @SerializedName("is_limit")
    private int isLimit;
    @SerializedName("total")
    private int total;
    @SerializedName("hide_time")
    private int hideTime;
    @SerializedName("is_logout")
    private int isLogout;
    @SerializedName("next_time")
    private int nextTime;
    @SerializedName("type_id")
    private int typeId;
    /**
     * The sample sends numbers, [1,2,3], and Gson reads each number as its text, giving
     * ["1","2","3"], so compare entries as strings. The field is null when the key is missing and
     * empty for [].
     */
    @SerializedName("affect_position")
    private List<String> affectPosition;

    /**
     * is_limit is an int code, and the sample shows 2, so test exact values rather than nonzero; a
     * missing key also reads 0.
     */
    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getHideTime() {
        return hideTime;
    }

    public void setHideTime(int hideTime) {
        this.hideTime = hideTime;
    }

    public int getIsLogout() {
        return isLogout;
    }

    public void setIsLogout(int isLogout) {
        this.isLogout = isLogout;
    }

    public int getNextTime() {
        return nextTime;
    }

    public void setNextTime(int nextTime) {
        this.nextTime = nextTime;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public List<String> getAffectPosition() {
        return affectPosition;
    }

    public void setAffectPosition(List<String> affectPosition) {
        this.affectPosition = affectPosition;
    }
}
