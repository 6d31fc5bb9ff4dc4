/*
 * Holds the profile as encoded strings and turns it into a UserInfoBean: text fields are decoded
 * directly, numeric fields are decoded and then parsed. One failing field makes the whole decode
 * return null rather than a partly filled object.
 */
package com.lanremex.mefit.network.bean;

import android.text.TextUtils;

import com.lanremex.mefit.utils.StringUtils;

/**
 * member/get_info 返回的用户资料，每个字段都经过 StringUtils.encodeInfo 编码（与 member/alter_info 上传时一样）
 */
public class UserInfoEncodeBean {

    private String uid;
    private String email;
    private String nickname;
    private String sex;
    private String birthday;
    private String stature;
    private String weight;
    private String institution;
    private String temp_unit;

    /**
     * 解码后的用户资料，解码失败返回 null
     */
    public UserInfoBean getDecodeInfo() {
        // Everything runs in one try, so any exception from decoding or parsing, such as
        // NumberFormatException, ends with null; callers must check for null.
        try {
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setUid(StringUtils.decodeInfoToString(uid));
            userInfoBean.setEmail(StringUtils.decodeInfoToString(email));
            userInfoBean.setNickname(StringUtils.decodeInfoToString(nickname));
            userInfoBean.setSex(decodeInt(sex));
            userInfoBean.setBirthday(StringUtils.decodeInfoToString(birthday));
            userInfoBean.setStature(decodeInt(stature));
            userInfoBean.setWeight(decodeInt(weight));
            userInfoBean.setInstitution(decodeInt(institution));
            userInfoBean.setTemperature(decodeInt(temp_unit));
            return userInfoBean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * TextUtils.isEmpty covers both null and an empty string, so either one gives 0. Otherwise the
     * text is parsed as float and cast, which drops the fraction: "170.0" gives 170, "65.9" gives
     * 65, and "abc" throws.
     */
    private static int decodeInt(String value) {
        String str = StringUtils.decodeInfoToString(value);
        return TextUtils.isEmpty(str) ? 0 : (int) Float.parseFloat(str);
    }
}
