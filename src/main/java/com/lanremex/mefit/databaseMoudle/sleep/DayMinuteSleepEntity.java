/*
 * One sleep record parsed from a detail packet: a time offset and a mode code. SleepUtils keeps
 * lists of these and stores them as JSON in DaySleepEntity.jsonDetails.
 */
package com.lanremex.mefit.databaseMoudle.sleep;

import java.io.Serializable;

public class DayMinuteSleepEntity implements Serializable {
    /**
     * When parsed, an offset is kept only if it is at most 1439. Totals use the differences
     * between consecutive offsets.
     */
    private int timeOffset;
    /**
     * Holds the low four bits of the record's last byte. Values 1, 2 and 3 add to deep, light and
     * awake; any other value adds nothing.
     */
    private int mode;

    public DayMinuteSleepEntity(int timeOffset, int mode){
        this.timeOffset = timeOffset;
        this.mode = mode;
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "DayMinuteSleepEntity{" +
                "timeOffset=" + timeOffset +
                ", mode=" + mode +
                '}';
    }

    public DayMinuteSleepEntity() {
    }
}
