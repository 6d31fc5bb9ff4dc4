/*
 * Callback for the Done tap of a three-column picker, with one index per column and the tapped
 * view.
 */
package com.ys.module.select;

import android.view.View;

/**
 * 三列选择器点“完成”：各列选中项（未显示的列为 0）
 */
public interface OnPickerThreeOptionsClickListener {
    void onSelect(int option1, int option2, int option3, View view);
}
