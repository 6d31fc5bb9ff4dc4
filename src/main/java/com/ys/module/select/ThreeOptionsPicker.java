/*
 * A picker with up to three columns of one element type. Each list fills its column, or hides it
 * when the list is null, and one cyclic flag applies to all three. On Done it reports the index of
 * each column, with hidden columns reported as 0.
 */
package com.ys.module.select;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * 三列选择器：某列的 list 为 null 时不显示该列，cyclic 为各列首尾相接
 */
public class ThreeOptionsPicker<T> extends BasePicker {

    private final OnPickerThreeOptionsClickListener listener;

    public ThreeOptionsPicker(Activity activity, String title, T selected1, T selected2, T selected3,
                              List<T> list1, List<T> list2, List<T> list3, boolean cyclic,
                              OnPickerThreeOptionsClickListener listener) {
        super(activity, title);
        this.listener = listener;
        // The columns are independent; changing one does not refill the others.
        setColumn(options1, list1, selected1, cyclic);
        setColumn(options2, list2, selected2, cyclic);
        setColumn(options3, list3, selected3, cyclic);
    }

    @Override
    protected void onFinish(View view) {
        if (listener != null) {
            listener.onSelect(selectedOf(options1), selectedOf(options2), selectedOf(options3), view);
        }
    }

    /**
     * A hidden column reports 0, so 0 means either the first item or a hidden column.
     */
    private static int selectedOf(com.weigan.loopview.LoopView loopView) {
        return loopView.getVisibility() == View.VISIBLE ? loopView.getSelectedItem() : 0;
    }
}
