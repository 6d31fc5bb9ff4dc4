/*
 * Holds the user profile in decoded form, with numeric sex, height, weight, unit and temperature
 * fields, and setters so UserInfoEncodeBean can fill it field by field. The same object is also
 * saved locally. Only temperature is renamed for JSON, to temp_unit; every other field uses its
 * own name as the key.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户资料（本地 key_user_info 也保存此对象）
 */
public class UserInfoBean {

    private String uid;
    private String email;
    private String nickname;
    /** 1 男，2 女 */
    private int sex;
    /** yyyy-MM-dd */
    private String birthday;
    /** 身高 cm */
    private int stature;
    /** 体重 kg */
    private int weight;
    /** 1 公制，其它 英制 */
    private int institution;
    /** 温度单位 */
    @SerializedName("temp_unit")
    private int temperature;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getStature() {
        return stature;
    }

    public void setStature(int stature) {
        this.stature = stature;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getInstitution() {
        return institution;
    }

    public void setInstitution(int institution) {
        this.institution = institution;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
}
