/*
 * Holds one reading for a history list: an id, a time in seconds, an integer status and a float
 * value, all set by the single constructor and each replaceable through its setter.
 */
package com.lanremex.mefit.function.home.fragment.newHistory.bean;

public class ChildGluItem {

    private  long id;

    private  long timeSeconds;

    private int status;

    private float gluValues;

    /**
     * Every field must be supplied here, because the class has no no-argument constructor.
     */
    public ChildGluItem(long id, long timeSeconds, int status, float gluValues) {
        this.id = id;
        this.timeSeconds = timeSeconds;
        this.status = status;
        this.gluValues = gluValues;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimeSeconds() {
        return timeSeconds;
    }

    public void setTimeSeconds(long timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getGluValues() {
        return gluValues;
    }

    public void setGluValues(float gluValues) {
        this.gluValues = gluValues;
    }
}
