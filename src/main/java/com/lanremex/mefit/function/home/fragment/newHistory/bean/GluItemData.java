/*
 * Groups one day's locally stored GlucoseEntity readings under their date for an expandable list.
 * Only the expand flag changes after construction.
 */
package com.lanremex.mefit.function.home.fragment.newHistory.bean;

import com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity;

import java.util.List;

/**
 * 血糖记录（本地）：一天的日期和这天的测量数据，列表中可展开
 */
public class GluItemData {

    private String date;//yyyy-MM-dd

    /**
     * Holds the list passed to the constructor as-is, with no copy.
     */
    private List<GlucoseEntity> dataBeans;

    /**
     * Defaults to false, so a new day row starts collapsed.
     */
    private boolean expand;

    public GluItemData(String date, List<GlucoseEntity> dataBeans) {
        this.date = date;
        this.dataBeans = dataBeans;
    }

    public String getDate() {
        return date;
    }

    public List<GlucoseEntity> getDataBeans() {
        return dataBeans;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
