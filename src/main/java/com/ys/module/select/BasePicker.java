/*
 * The base for bottom-sheet pickers with up to three LoopView columns. The constructor builds the
 * dialog and wires its buttons; subclasses then fill the columns through setColumn and read the
 * selection in onFinish, which the Done button calls before dismissing. Cancel, a tap outside, or
 * dismiss() closes the dialog without calling onFinish.
 */
package com.ys.module.select;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanremex.mefit.R;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的滚轮选择器：标题栏（取消、标题、完成）加三列 LoopView。
 */
abstract class BasePicker {

    protected final Dialog dialog;
    /**
     * Found by the base constructor, so subclasses can use them right after super().
     */
    protected final LoopView options1, options2, options3;

    BasePicker(Activity activity, String title) {
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.item_picker_options);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
        options1 = dialog.findViewById(R.id.options1);
        options2 = dialog.findViewById(R.id.options2);
        options3 = dialog.findViewById(R.id.options3);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        // onFinish runs first, so subclasses read the selections while the dialog is still up.
        dialog.findViewById(R.id.tv_finish).setOnClickListener(v -> {
            onFinish(v);
            dialog.dismiss();
        });
    }

    /**
     * 点“完成”
     */
    protected abstract void onFinish(View view);

    /**
     * 把一列设成 list 的各项（null 时隐藏该列），并选中 selected
     */
    protected static <T> void setColumn(LoopView loopView, List<T> list, T selected, boolean cyclic) {
        // A null list hides the column; ThreeOptionsPicker reports a hidden column as 0.
        if (list == null) {
            loopView.setVisibility(View.GONE);
            return;
        }
        List<String> items = new ArrayList<>();
        for (T t : list) {
            // Items become display text through String.valueOf, so a null element is shown as
            // "null".
            items.add(String.valueOf(t));
        }
        // Looping is only ever switched off here; with cyclic true the LoopView keeps its own
        // default.
        if (!cyclic) {
            loopView.setNotLoop();
        }
        loopView.setItems(items);
        // indexOf compares with equals; a selected value that is not in the list gives -1, which
        // is clamped to the first item.
        int position = list.indexOf(selected);
        loopView.setCurrentPosition(Math.max(position, 0));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
