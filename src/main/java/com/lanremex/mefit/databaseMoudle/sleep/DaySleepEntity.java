/*
 * Database row for one user's daily sleep: deep, light and awake totals, the per-record details as
 * a JSON string, and start and end offsets. Its key dataId is assigned by the caller rather than
 * generated, per the LiteOrm annotation. The getters for the three totals report a stored 65535 as
 * 0, and getSleepTime adds those masked values. toString prints the raw fields, so it can show
 * values that differ from the getters.
 */
package com.lanremex.mefit.databaseMoudle.sleep;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 *  睡眠总数据
 */
public class DaySleepEntity implements Serializable {
    /**
     * SleepUtils builds this as dateStr + "_" + userId, so each user has one row per date.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String userId;
    private String dateStr;
    private boolean isSync;
    private int deep;
    private int light;
    private int awake;
    private int itemCount;
    /**
     * JSON array of DayMinuteSleepEntity. Entities built from summary packets hold "[]".
     */
    private String jsonDetails;
    /**
     * Only summary packets fill the start and end offsets. Totals recomputed from details leave
     * both at 0.
     */
    private int startTimeOffset;
    private int endTimeOffset;


    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public int getDeep() {
        // A stored 65535 reads as 0 here and in getLight and getAwake.
        return deep== 65535?0:deep;
    }

    public void setDeep( int deep) {
        this.deep = deep;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount( int itemCount) {
        this.itemCount = itemCount;
    }

    public int getLight() {
        return light== 65535?0:light;
    }

    public void setLight( int light) {
        this.light = light;
    }

    public int getAwake() {
        return awake==65535?0:awake;
    }

    public void setAwake( int awake) {
        this.awake = awake;
    }


    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getJsonDetails() {
        return jsonDetails;
    }

    public void setJsonDetails(String jsonDetails) {
        this.jsonDetails = jsonDetails;
    }

    /**
     * Example: deep 65535, light 200 and awake 30 give 230, because the masked getters are used.
     */
    public int getSleepTime(){
        return getDeep()+getAwake()+getLight();
    }

    @Override
    public String toString() {
        return "DaySleepEntity{" +
                "dataId='" + dataId + '\'' +
                ", dateStr='" + dateStr + '\'' +
                ", userId='" + userId + '\'' +
                ", isSync=" + isSync +
                ", deep=" + deep +
                ", light=" + light +
                ", awake=" + awake +
                ", itemCount=" + itemCount +
                ", jsonDetails='" + jsonDetails + '\'' +
                '}';
    }

    public int getStartTimeOffset() {
        return startTimeOffset;
    }

    public void setStartTimeOffset(int startTimeOffset) {
        this.startTimeOffset = startTimeOffset;
    }

    public int getEndTimeOffset() {
        return endTimeOffset;
    }

    public void setEndTimeOffset(int endTimeOffset) {
        this.endTimeOffset = endTimeOffset;
    }
}
