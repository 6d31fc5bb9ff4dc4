/*
 * Applies the typefaces held by SportConfigure to any number of TextViews, reading the configured
 * typeface again for each view. Passing no views does nothing.
 */
package com.brirolor.sportmodule.utils;

import android.widget.TextView;

import com.brirolor.sportmodule.SportConfigure;

/**
 * 运动界面的字体：数字字体和苹方粗体（由 app 在 SportConfigure 中设置）
 */
public class SportTypefaceUtils {

    public static void setNumTypeface(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTypeface(SportConfigure.getInstance().getNumberTypeface());
        }
    }

    public static void setPingFangBold(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTypeface(SportConfigure.getInstance().getPingFangBoldTypeface());
        }
    }
}
