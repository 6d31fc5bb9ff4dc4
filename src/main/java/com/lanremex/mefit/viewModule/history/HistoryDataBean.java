/*
 * An immutable label and value for one chart entry; the value is stored as text, not as a number.
 */
package com.lanremex.mefit.viewModule.history;

/**
 * 历史柱状图的一项: 标签(日期)和数值
 */
public class HistoryDataBean {
    private String label;
    private String value;

    public HistoryDataBean(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
