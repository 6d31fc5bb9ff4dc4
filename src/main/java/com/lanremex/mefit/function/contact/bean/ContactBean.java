/*
 * Holds one contact for the contact screens. Each field is a plain value with a getter and setter,
 * and nothing is derived from another field.
 */
package com.lanremex.mefit.function.contact.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人：姓名、号码列表（手机通讯录里一个人可有多个号码）、选中的号码、
 * 排序字母（姓名首字母/拼音首字母，其余为 #）、是否 SOS 联系人、选择界面是否勾选
 */
public class ContactBean {
    private String name;
    /**
     * Null after the no-arg constructor until setNumList is called; the setter stores the list
     * reference it is given.
     */
    private List<String> numList;
    /**
     * Null until set, and never filled from numList automatically.
     */
    private String selectNum;
    private String sortKey;
    private boolean sos;
    private boolean select;

    public ContactBean() {
    }

    /**
     * 手动添加的联系人，只有一个号码
     */
    public ContactBean(String name, String num) {
        this.name = name;
        this.numList = new ArrayList<>();
        this.numList.add(num);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getNumList() {
        return numList;
    }

    public void setNumList(List<String> numList) {
        this.numList = numList;
    }

    public String getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public boolean isSos() {
        return sos;
    }

    public void setSos(boolean sos) {
        this.sos = sos;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
