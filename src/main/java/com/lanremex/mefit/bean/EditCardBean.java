/*
 * Describes one row of the home-card edit list as immutable icon, label and type values.
 */
package com.lanremex.mefit.bean;

/**
 * 首页卡片编辑列表的一项：图标、名称、类型(0 心率，1 睡眠，3 血压，5 血氧，其余 -1)
 */
public class EditCardBean {

    private final int iconId;
    private final String item;
    private final int type;

    public EditCardBean(int iconId, String item) {
        // Delegates with type -1, so a card built without a type is treated as one of the "other"
        // kinds.
        this(iconId, item, -1);
    }

    public EditCardBean(int iconId, String item, int type) {
        this.iconId = iconId;
        this.item = item;
        this.type = type;
    }

    public int getIconId() {
        return iconId;
    }

    public String getItem() {
        return item;
    }

    public int getType() {
        return type;
    }
}
