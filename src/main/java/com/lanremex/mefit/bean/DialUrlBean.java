/*
 * Holds a pushed dial preview as a type code plus a dial path, both set in the constructor and
 * only read afterwards.
 */
package com.lanremex.mefit.bean;

/**
 * 刚推送到手表的表盘预览图
 */
public class DialUrlBean {

    /**
     * 0 在线表盘，1 自定义表盘
     */
    private int type;
    private String dialPath;

    public DialUrlBean(int type, String dialPath) {
        this.type = type;
        this.dialPath = dialPath;
    }

    public int getType() {
        return type;
    }

    public String getDialPath() {
        return dialPath;
    }
}
