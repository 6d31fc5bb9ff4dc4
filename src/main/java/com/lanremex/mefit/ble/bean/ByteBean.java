/*
 * Holds one byte array together with a package number and an is4kEnd flag, all filled by the
 * constructor and replaceable through setters.
 */
package com.lanremex.mefit.ble.bean;

public class ByteBean {

    public ByteBean(byte[] bytes, int packageNum, boolean is4kEnd) {
        // The array reference itself is stored, so later writes to the caller's array show through
        // getBytes.
        this.bytes = bytes;
        this.packageNum = packageNum;
        this.is4kEnd = is4kEnd;
    }

    private byte[] bytes;
    private int packageNum;
    private boolean is4kEnd;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public boolean isIs4kEnd() {
        return is4kEnd;
    }

    public void setIs4kEnd(boolean is4kEnd) {
        this.is4kEnd = is4kEnd;
    }
}
