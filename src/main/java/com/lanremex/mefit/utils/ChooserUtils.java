/*
 * Shows wheel pickers and sends the user's choice to a Handler as a Message, not through a
 * callback, and the Message's what is the code the caller passed in. showSingleDialog posts the
 * chosen list index. showDialog builds hour and minute columns and posts a TimeSelectBean whose
 * hour and minutes are the chosen indexes.
 */
package com.lanremex.mefit.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ys.module.select.OnPickerOptionsClickListener;
import com.ys.module.select.OnPickerThreeOptionsClickListener;
import com.ys.module.select.SingleOptionsPicker;
import com.ys.module.select.ThreeOptionsPicker;

import java.util.ArrayList;
import java.util.List;

public class ChooserUtils {

    //显示一个选择器
    public static void showSingleDialog(Activity activity, String title, int what, Handler handler, String selected, List<String> array) {
        // A null selected falls back to the first entry, so a null selected with an empty array
        // throws before the picker is built.
        SingleOptionsPicker picker = new SingleOptionsPicker<>(activity, title, selected == null ? array.get(0) : selected, array, new OnPickerOptionsClickListener() {
            @Override
            public void onSelect(int position, View view) {
                Message m = handler.obtainMessage();
                m.what = what;
                // obj carries the index into array as a boxed Integer, not the string, so the
                // receiver must look the text up in the same list.
                m.obj = position;
                handler.sendMessage(m);
            }
        });
        picker.show();

    }


    public static void showDialog(Activity activity, String title, int what, Handler handler, TimeSelectBean timeSelectBean, boolean cyclic) {
        // Initial values are zero-padded to match the list entries, e.g. hour 7 becomes "07", so
        // the picker can find them in hourArray.
        String hour = timeSelectBean.getHour() > 9 ? timeSelectBean.getHour() + "" : "0" + timeSelectBean.getHour();
        String min = timeSelectBean.getMinutes() > 9 ? timeSelectBean.getMinutes() + "" : "0" + timeSelectBean.getMinutes();
        List<String> hourArray = new ArrayList<>();
        List<String> minArray = new ArrayList<>();
        // Index i holds the text of i, so the index the picker reports is the numeric hour or
        // minute, with no parsing needed.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourArray.add("0" + i);
            } else {
                hourArray.add(i + "");
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minArray.add("0" + i);
            } else {
                minArray.add(i + "");
            }
        }
        ThreeOptionsPicker picker = new ThreeOptionsPicker<String>(activity, title, hour, min, null,
                hourArray, minArray , null, cyclic, new OnPickerThreeOptionsClickListener() {

            @Override
            public void onSelect(int option1, int option2, int option3, View view) {
                Message message = new Message();
                // am is always 0 here, and option1 and option2 are indexes into the 24-hour and
                // 60-minute lists, e.g. picking "14" and "05" yields hour 14, minutes 5.
                TimeSelectBean timeBean = new TimeSelectBean(0, option1, option2);
                message.obj = timeBean;
                message.what = what;
                handler.sendMessage(message);
            }
        });
        picker.show();
    }


}
