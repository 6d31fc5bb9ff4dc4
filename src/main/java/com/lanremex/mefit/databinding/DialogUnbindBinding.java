/*
 * Binds the four TextViews of the dialog_unbind layout, whose root is a ConstraintLayout. inflate
 * produces the view tree and passes it to bind. bind finds each TextView by ID and either builds
 * the binding or throws, naming the first view it could not find.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

/**
 * 解绑对话框
 */
public final class DialogUnbindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelDialog;

    @NonNull
    public final TextView unbindDialogHint;

    @NonNull
    public final TextView unbindDialogText;

    @NonNull
    public final TextView unbindDialogTitle;

    /**
     * Private: instances come only from bind, which has already checked every argument for null.
     */
    private DialogUnbindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelDialog,
            @NonNull TextView unbindDialogHint, @NonNull TextView unbindDialogText,
            @NonNull TextView unbindDialogTitle) {
        this.rootView = rootView;
        this.cancelDialog = cancelDialog;
        this.unbindDialogHint = unbindDialogHint;
        this.unbindDialogText = unbindDialogText;
        this.unbindDialogTitle = unbindDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root and not the parent. A
        // true attachToParent then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_unbind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnbindBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it holds the ID that failed. For
        // instance, a layout lacking unbind_dialog_text but holding the other three reports
        // unbind_dialog_text.
        missingId: {
            id = R.id.cancel_dialog;
            TextView cancelDialog = ViewBindings.findChildViewById(rootView, id);
            if (cancelDialog == null) {
                break missingId;
            }

            id = R.id.unbind_dialog_hint;
            TextView unbindDialogHint = ViewBindings.findChildViewById(rootView, id);
            if (unbindDialogHint == null) {
                break missingId;
            }

            id = R.id.unbind_dialog_text;
            TextView unbindDialogText = ViewBindings.findChildViewById(rootView, id);
            if (unbindDialogText == null) {
                break missingId;
            }

            id = R.id.unbind_dialog_title;
            TextView unbindDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (unbindDialogTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
            return new DialogUnbindBinding((ConstraintLayout) rootView, cancelDialog,
                    unbindDialogHint, unbindDialogText, unbindDialogTitle);
        }
        // getResourceName gives the readable name of id for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
