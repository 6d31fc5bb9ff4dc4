/*
 * Bottom-anchored dialog assembled by its Builder. build() inflates the layout, sets the title,
 * inserts the caller's content view, wires both buttons and pins the window full-width at the
 * bottom. Each build call makes a new dialog, and nothing appears until the caller calls show().
 */
package com.lanremex.mefit.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lanremex.mefit.R;
import com.lanremex.mefit.databinding.DialogBottomBinding;

/**
 * 底部弹出的选择框：标题 + 自定义内容 + 确定/取消。点确定回调后关闭。
 */
public class BottomDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder, always with the BaseBottomDialog style.
     */
    private BottomDialog(Context context) {
        super(context, R.style.BaseBottomDialog);
    }

    public interface OnConfirmClickListener {
        void onClick(BottomDialog dialog);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private String title;
        private OnConfirmClickListener confirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnConfirmClickListener(OnConfirmClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public BottomDialog build() {
            BottomDialog dialog = new BottomDialog(context);
            DialogBottomBinding binding = DialogBottomBinding.inflate(LayoutInflater.from(context));
            binding.dialogBottomTitleTv.setText(title);
            if (contentView != null) {
                // addView rejects a view that already has a parent, so a content view can sit in
                // only one built dialog at a time.
                binding.dialogBottomContentView.addView(contentView);
            }
            binding.dialogBottomCancelBtn.setOnClickListener(v -> dialog.dismiss());
            binding.dialogBottomConfirmBtn.setOnClickListener(v -> {
                if (confirmListener != null) {
                    // The listener runs before dismiss and receives the dialog, so it can still
                    // read views inside it. The dialog closes after the listener returns whatever
                    // it did.
                    confirmListener.onClick(dialog);
                }
                dialog.dismiss();
            });
            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            // The window is set to match the parent's width and wrap its content height, anchored
            // at the bottom.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
