/*
 * Builds a bottom-anchored dialog from text and click listeners collected by the nested Builder.
 * The Builder setters only store values; build() inflates the layout, fills the three text views
 * and the two buttons, then sizes the window to full width at the bottom of the screen. Any text
 * left empty hides its view, so a caller can leave out the description or one of the buttons. A
 * button tap runs its listener first and then dismisses the dialog, so the listener runs while the
 * dialog is still showing.
 */
package com.lanremex.mefit.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanremex.mefit.R;

/**
 * 底部弹出的说明框（如权限说明）：标题、内容、补充说明、取消/确定两个按钮。
 * 点按钮先回调再关闭。
 */
public class MsgBottomDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.build(), which applies the bottom-sheet style.
     */
    private MsgBottomDialog(Context context) {
        super(context, R.style.BaseBottomDialog);
    }

    public interface OnClickListener {
        void onClick(MsgBottomDialog dialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String msg;
        private String des;
        private String cancelText;
        private String confirmText;
        private OnClickListener cancelListener;
        private OnClickListener confirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setDes(String des) {
            this.des = des;
            return this;
        }

        /**
         * Text and listener are stored together; an empty text hides the cancel button even when a
         * listener is set.
         */
        public Builder setOnCancelClickListener(String text, OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setOnConfirmClickListener(String text, OnClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog and view tree from the current builder values, so one
         * builder can produce several dialogs. The window is sized after setContentView so that
         * full width and content height apply to the inflated root.
         */
        public MsgBottomDialog build() {
            MsgBottomDialog dialog = new MsgBottomDialog(context);
            View root = View.inflate(context, R.layout.dialog_msg_bottom, null);
            setText(root.findViewById(R.id.dialog_msg_bottom_title_tv), title);
            setText(root.findViewById(R.id.dialog_msg_bottom_msg_tv), msg);
            setText(root.findViewById(R.id.dialog_msg_bottom_des_tv), des);
            setButton(dialog, root.findViewById(R.id.dialog_msg_bottom_cancel_tv), cancelText, cancelListener);
            setButton(dialog, root.findViewById(R.id.dialog_msg_bottom_confirm_tv), confirmText, confirmListener);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        /**
         * Null or "" sets the view to GONE so it takes no space; any other text is shown.
         */
        private static void setText(TextView tv, String text) {
            if (TextUtils.isEmpty(text)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(text);
            }
        }

        /**
         * A button with no text is hidden and gets no click handler. With text but a null
         * listener, the button only dismisses.
         */
        private static void setButton(MsgBottomDialog dialog, TextView tv, String text, OnClickListener listener) {
            if (TextUtils.isEmpty(text)) {
                tv.setVisibility(View.GONE);
                return;
            }
            tv.setText(text);
            tv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog);
                }
                dialog.dismiss();
            });
        }
    }
}
