/*
 * Serializable holder that pairs a time string with one day's DaySleepEntity summary and a list of
 * DayMinuteSleepEntity records. The list starts null.
 */
package com.lanremex.mefit.databaseMoudle.sleep;

import java.io.Serializable;
import java.util.List;

/**
 * 睡眠bean类
 */
public class SleepBean implements Serializable {
    //时间
    private String time;
    //睡眠总数据
    private DaySleepEntity daySleepEntity;
    //睡眠详细数据
    private List<DayMinuteSleepEntity> dayMinuteSleepEntityList=null;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Null until set; toString then prints null for it.
     */
    public DaySleepEntity getDaySleepEntity() {
        return daySleepEntity;
    }

    public void setDaySleepEntity(DaySleepEntity daySleepEntity) {
        this.daySleepEntity = daySleepEntity;
    }

    /**
     * Prints the nested summary through DaySleepEntity.toString, so its raw totals show unmasked.
     */
    @Override
    public String toString() {
        return "SleepBean{" +
                "time='" + time + '\'' +
                ", daySleepEntity=" + daySleepEntity +
                ", dayMinuteSleepEntityList=" + dayMinuteSleepEntityList +
                '}';
    }

}
