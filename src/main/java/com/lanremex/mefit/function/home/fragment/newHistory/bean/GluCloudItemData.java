/*
 * Groups one day's cloud glucose readings under their date for an expandable list. The date and
 * the list are fixed at construction.
 */
package com.lanremex.mefit.function.home.fragment.newHistory.bean;

import java.util.List;

/**
 * 血糖记录（云端）：一天的日期和这天的测量数据，列表中可展开
 */
public class GluCloudItemData {

    private String date;//yyyy-MM-dd

    private List<ChildGluItem> dataBeans;

    /**
     * Defaults to false, so a day starts collapsed until setExpand is called.
     */
    private boolean expand;

    public GluCloudItemData(String date, List<ChildGluItem> dataBeans) {
        this.date = date;
        this.dataBeans = dataBeans;
    }

    public String getDate() {
        return date;
    }

    public List<ChildGluItem> getDataBeans() {
        return dataBeans;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
