/*
 * Mutable user profile holder with plain accessors and no validation.
 */
package com.brirolor.sportmodule.bean;

/**
 * 运动模块使用的用户信息（由 app 登录后同步过来）
 */
public class UserInfoBean {

    /**
     * Null until set. The int fields below start at 0, so 0 is what an unset gender, height or
     * weight looks like.
     */
    private String userName;
    private String headImgPath;
    //性别 1 男 2 女
    private int gender;
    //身高 cm
    private int height;
    //体重 kg
    private int weight;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImgPath() {
        return headImgPath;
    }

    public void setHeadImgPath(String headImgPath) {
        this.headImgPath = headImgPath;
    }

    /**
     * Any int is stored; the 1 and 2 codes in the field comment are not checked.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
