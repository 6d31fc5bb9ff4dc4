/*
 * A mutable holder for one calendar-list entry: its date, its display strings, an item type and
 * three state flags. The type constants 1 to 4 and state constants 0 to 3 are plain ints, and the
 * setters accept any int. A new bean is a day item in the normal state.
 */
package com.lanremex.mefit.view.calendarList;

import java.util.Date;

/**
 * @description: 类描述：日历列表（日/周/月/年）的一项
 * 年、月为标题或格子，日、周为可选的格子；date 为 null 的日格子是月初的占位空格
 */
public class DateBean2 {

    //item 类型
    public static final int item_type_year = 1;//年
    public static final int item_type_month = 2;//月
    public static final int item_type_day = 3;//日
    public static final int item_type_week = 4;//周

    //item 状态
    public static final int ITEM_STATE_NORMAL = 0;//正常
    public static final int ITEM_STATE_SELECTED = 1;//选中
    public static final int ITEM_STATE_NOWDATE = 2;//当前日期
    public static final int ITEM_STATE_NEXT_DATE = 3;//大于当前日期

    /**
     * Package-private, so other code in this package can set it without calling setDate.
     */
    Date date;//具体日期（年/月/日/周起始日）
    /**
     * Defaults to the day type, so a bean built without setItemType counts as a day.
     */
    private int itemType = item_type_day;//默认是日期item
    /**
     * Holds ITEM_STATE_NORMAL or ITEM_STATE_SELECTED.
     */
    private int itemState = ITEM_STATE_NORMAL;//选中状态
    /**
     * Kept separate from itemState, so a day can be marked as today and as selected at the same
     * time.
     */
    private int itemStateDay = ITEM_STATE_NORMAL;//是否当前日期
    /**
     * Also a separate field, so setting the later-than-today flag leaves the selection flag
     * unchanged.
     */
    private int itemUnDay = ITEM_STATE_NORMAL;//是否大于当前日期
    /**
     * The strings are stored ready for display; nothing in this class derives them from date.
     */
    private String year;//年，如 2019
    private String monthStr;//月的显示，如 2月、2019-02
    private String day;//日的显示，如 2

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public int getItemStateDay() {
        return itemStateDay;
    }

    public void setItemStateDay(int itemStateDay) {
        this.itemStateDay = itemStateDay;
    }

    public int getItemUnDay() {
        return itemUnDay;
    }

    public void setItemUnDay(int itemUnDay) {
        this.itemUnDay = itemUnDay;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
