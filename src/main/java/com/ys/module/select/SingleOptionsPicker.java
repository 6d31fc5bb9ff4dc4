/*
 * A one-column picker. It fills the first column from a list, hides the other two columns, and on
 * Done reports the selected index of the first column.
 */
package com.ys.module.select;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * 单列选择器
 */
public class SingleOptionsPicker<T> extends BasePicker {

    private final OnPickerOptionsClickListener listener;

    public SingleOptionsPicker(Activity activity, String title, T selected, List<T> list, OnPickerOptionsClickListener listener) {
        super(activity, title);
        this.listener = listener;
        // The single column does not loop.
        setColumn(options1, list, selected, false);
        // Null lists hide the second and third columns.
        setColumn(options2, null, null, false);
        setColumn(options3, null, null, false);
    }

    @Override
    protected void onFinish(View view) {
        if (listener != null) {
            // Reports the position, not the value; the caller looks up the item in its own list.
            listener.onSelect(options1.getSelectedItem(), view);
        }
    }
}
