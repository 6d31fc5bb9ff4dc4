/*
 * Holds a watch face summary: a count, a current code, an array of codes and two long size values.
 * All of them are set through setters and default to 0 or null until then.
 */
package com.lanremex.mefit.ble.bean;

import java.io.Serializable;

public class WatchFaceBean implements Serializable {

    private int num;//online watchFacecCount
    private String currentCode;//class code of online watchFace
    /**
     * The getter and setter pass this array by reference, so later changes a caller makes to it
     * show up in this object. Nothing checks its length against num.
     */
    private String[] watchFaceCodeArr;//array for class code of online watchFaces
    private long defaultPaperSize;//avaiable size  -1
    private long defaultDialSize;//avaiable size  -2

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCurrentCode() {
        return currentCode;
    }

    public void setCurrentCode(String currentCode) {
        this.currentCode = currentCode;
    }

    public String[] getWatchFaceCodeArr() {
        return watchFaceCodeArr;
    }

    /**
     * Accepts null, which the getter then returns as is.
     */
    public void setWatchFaceCodeArr(String[] watchFaceCodeArr) {
        this.watchFaceCodeArr = watchFaceCodeArr;
    }

    public long getDefaultPaperSize() {
        return defaultPaperSize;
    }

    public void setDefaultPaperSize(long defaultPaperSize) {
        this.defaultPaperSize = defaultPaperSize;
    }

    public long getDefaultDialSize() {
        return defaultDialSize;
    }

    public void setDefaultDialSize(long defaultDialSize) {
        this.defaultDialSize = defaultDialSize;
    }
}
