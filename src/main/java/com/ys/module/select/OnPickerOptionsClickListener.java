/*
 * Callback for the Done tap of a single-column picker, with the chosen index and the tapped view.
 */
package com.ys.module.select;

import android.view.View;

/**
 * 单列选择器点“完成”：position 为选中项
 */
public interface OnPickerOptionsClickListener {
    void onSelect(int position, View view);
}
