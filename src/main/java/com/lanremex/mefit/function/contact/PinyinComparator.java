/*
 * Sorts contacts by a key built from each name. Chinese characters in the range U+4E00 to U+9FA5
 * become their first toneless lowercase pinyin reading, ASCII capitals are lowercased, and every
 * other character is copied unchanged. The two keys are then compared as plain strings.
 */
package com.lanremex.mefit.function.contact;

import android.util.Log;

import com.lanremex.mefit.function.contact.bean.ContactBean;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinComparator implements Comparator<ContactBean> {

    @Override
    public int compare(ContactBean bean1, ContactBean bean2) {
        // Both keys are rebuilt on every comparison, so a sort converts each name many times. A
        // null name throws at trim().
        return getPingYin(bean1.getName()).compareTo(getPingYin(bean2.getName()));
    }

    public String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] input = inputString.trim().toCharArray();
        String output = "";
        try {
            for (int i = 0; i < input.length; i++) {
                //判断是否是汉字
                if (java.lang.Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    // For a character with several readings, only the first one is used. If this
                    // throws, the catch below returns the key built so far.
                    output += temp[0];
                } else if (input[i] >= 'A' && input[i] <= 'Z') {
                    output += java.lang.Character.toString(input[i]);
                    // This lowercases the whole key so far, not just the new letter. For "ToM",
                    // 'T' gives "t", 'o' is copied by the else branch, and 'M' gives "tom".
                    output = output.toLowerCase();
                } else {
                    output += java.lang.Character.toString(input[i]);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return output;
    }
}
