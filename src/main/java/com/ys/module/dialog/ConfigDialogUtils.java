/*
 * Wraps a confirmation dialog behind chained calls. builder() creates the dialog, sizes it to 80%
 * of the screen width, finds the title and content views and wires both buttons. setTitle,
 * setContent and show depend on that, so builder() must run first. The right button reads
 * rightCallBack when it is tapped, so setRightBack works either before or after builder().
 */
package com.ys.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanremex.mefit.R;

/**
 * 确认对话框：标题、内容、取消（左）和确定（右）；点确定回调 RightCallBack 后关闭。
 * 用法：new ConfigDialogUtils(context).builder().setTitle(..).setContent(..).setRightBack(..).show()
 */
public class ConfigDialogUtils {

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtContent;
    private RightCallBack rightCallBack;

    public ConfigDialogUtils(Context context) {
        this.context = context;
    }

    public ConfigDialogUtils builder() {
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(R.layout.dialog_config);
        Window window = dialog.getWindow();
        if (window != null) {
            // 80% of the screen width: a screen 1080 px wide gives 864 px.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        txtTitle = dialog.findViewById(R.id.txt_title);
        txtContent = dialog.findViewById(R.id.txt_content);
        // The left button only closes the dialog; no callback is attached to it.
        dialog.findViewById(R.id.btn_left).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_right).setOnClickListener(v -> {
            if (rightCallBack != null) {
                // Passes a fixed 0 as the argument.
                rightCallBack.rightBtn(0);
            }
            // Dismissed after the callback, so the callback runs while the dialog is still
            // showing.
            dialog.dismiss();
        });
        return this;
    }

    /**
     * Takes a string resource id, and needs builder() to have set txtTitle first.
     */
    public ConfigDialogUtils setTitle(int resId) {
        txtTitle.setText(resId);
        return this;
    }

    public ConfigDialogUtils setContent(int resId) {
        txtContent.setText(resId);
        return this;
    }

    public ConfigDialogUtils setRightBack(RightCallBack rightCallBack) {
        this.rightCallBack = rightCallBack;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface RightCallBack {
        void rightBtn(int showNumber);
    }
}
