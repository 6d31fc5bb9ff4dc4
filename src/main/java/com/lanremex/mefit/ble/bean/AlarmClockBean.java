/*
 * Carries one alarm as decoded from the watch, as plain fields with getters and setters. The
 * parser fills it and rejects the whole list when month, day, hour or minute is out of range.
 */
package com.lanremex.mefit.ble.bean;

import java.io.Serializable;

/**
 * 闹钟：日期、时间、序号、重复（bit0 周一 ... bit6 周日）
 */
public class AlarmClockBean implements Serializable {
    /**
     * A full year; the parser adds 2000 to the 6-bit offset it reads.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Comes from 3 bits, so it ranges from 0 to 7.
     */
    private int serialId;
    /**
     * Repeat bitmask; the parser keeps only the low 7 bits, one bit per weekday.
     */
    private int report;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

}
