/*
 * Pairs a column label with its stacked segment values. The list is kept as passed, not copied.
 */
package com.lanremex.mefit;

import java.util.List;

/**
 * 柱状图的一根柱子：下方的标签（日期）和各段的数值（从下往上叠加）
 */
public class ColumnData {

    private final String label;
    private final List<Float> dataList;

    public ColumnData(String label, List<Float> dataList) {
        this.label = label;
        this.dataList = dataList;
    }

    public String getLabel() {
        return label;
    }

    public List<Float> getDataList() {
        return dataList;
    }
}
