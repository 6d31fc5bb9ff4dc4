/*
 * Serializable holder that pairs one day's total with that day's list of per-slot minute records,
 * plus a time string. StepUtils.getSportBy1Hour fills all three fields from one device packet.
 */
package com.lanremex.mefit.databaseMoudle.step;

import java.io.Serializable;
import java.util.List;

public class StepBean  implements Serializable {

    private DayStepEntity dayStepEntity;
    /**
     * Stays null until a list is set, so readers must allow for null.
     */
    private List<DayMinuteStepEntity> dayMinuteStepEntityList  = null;

    public DayStepEntity getDayStepEntity() {
        return dayStepEntity;
    }

    public void setDayStepEntity(DayStepEntity dayStepEntity) {
        this.dayStepEntity = dayStepEntity;
    }

    public List<DayMinuteStepEntity> getDayMinuteStepEntityList() {
        return dayMinuteStepEntityList;
    }

    public void setDayMinuteStepEntityList(List<DayMinuteStepEntity> dayMinuteStepEntityList) {
        this.dayMinuteStepEntityList = dayMinuteStepEntityList;
    }

    @Override
    public String toString() {
        // Leaves out time, so two beans differing only in time print the same.
        return "StepBean{" +
                "dayStepEntity=" + dayStepEntity +
                ", dayMinuteStepEntityList=" + dayMinuteStepEntityList +
                '}';
    }

    /**
     * StepUtils.getSportBy1Hour sets this to the packet's formatted date.
     */
    private String time;
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
