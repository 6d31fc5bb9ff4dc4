/*
 * Wraps the dialog_update_progress layout, a LinearLayout root holding one QMUIProgressBar.
 * inflate creates the view tree and bind finds the progress bar by ID, throwing if it is absent.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

/**
 * 更新进度对话框
 */
public final class DialogUpdateProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIProgressBar updateProgressBar;

    private DialogUpdateProgressBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIProgressBar updateProgressBar) {
        this.rootView = rootView;
        this.updateProgressBar = updateProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout's root. Attaching afterwards when
        // attachToParent is true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_update_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateProgressBinding bind(@NonNull View rootView) {
        int id;
        // With a single required view, a break here can only mean update_progress_bar was not
        // found, so the error always names that ID.
        missingId: {
            id = R.id.update_progress_bar;
            QMUIProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (updateProgressBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a LinearLayout.
            return new DialogUpdateProgressBinding((LinearLayout) rootView, updateProgressBar);
        }
        // getResourceName converts the numeric ID to its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
