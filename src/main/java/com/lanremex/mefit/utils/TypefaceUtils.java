/*
 * Applies the application's shared number typeface or PingFang bold typeface to any number of
 * TextViews.
 */
package com.lanremex.mefit.utils;

import android.widget.TextView;

import com.lanremex.mefit.MyApp;

public class TypefaceUtils {


    @SafeVarargs
    public static <T extends TextView> void setNumTypeface(T... args) {
        for (T arg : args) {
            // Each view gets the typeface object held by the application; passing no views does
            // nothing.
            arg.setTypeface(MyApp.getApplication().getNumberTypeface());
        }
    }

    @SafeVarargs
    public static <T extends TextView> void setPingFangBold(T... args) {
        for (T arg : args) {
            arg.setTypeface(MyApp.getApplication().getPingFangBoldTypeface());
        }
    }

}
