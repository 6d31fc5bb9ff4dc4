/*
 * Binds the activity_register_code layout: two TextViews, a SplitEditText, a Button and a title
 * view under a LinearLayout root. inflate builds the layout and passes its root to bind. bind
 * resolves the five ids in turn and either returns a fully populated instance or throws, naming
 * the first id it could not find.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.code.SplitEditText;

public final class ActivityRegisterCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView againCodeTv;

    @NonNull
    public final SplitEditText codeSpEt;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final Button registerConfirmBtn;

    @NonNull
    public final View registerTitle;

    private ActivityRegisterCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView againCodeTv,
            @NonNull SplitEditText codeSpEt, @NonNull TextView messageTv,
            @NonNull Button registerConfirmBtn, @NonNull View registerTitle) {
        this.rootView = rootView;
        this.againCodeTv = againCodeTv;
        this.codeSpEt = codeSpEt;
        this.messageTv = messageTv;
        this.registerConfirmBtn = registerConfirmBtn;
        this.registerTitle = registerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params. Attaching, when
        // requested, is done by the addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_register_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterCodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup so that after a break it names the failed view. For
        // example, if message_tv is missing, again_code_tv and code_sp_et were already found and
        // the error reports message_tv.
        missingId: {
            id = R.id.again_code_tv;
            TextView againCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (againCodeTv == null) {
                break missingId;
            }

            id = R.id.code_sp_et;
            // A view under code_sp_et that is not a SplitEditText throws ClassCastException at
            // this assignment, not the missing-id error.
            SplitEditText codeSpEt = ViewBindings.findChildViewById(rootView, id);
            if (codeSpEt == null) {
                break missingId;
            }

            id = R.id.message_tv;
            TextView messageTv = ViewBindings.findChildViewById(rootView, id);
            if (messageTv == null) {
                break missingId;
            }

            // This id name is also used in ActivityRegisterBinding, but each lookup searches only
            // under its own rootView, so the two bindings do not interfere.
            id = R.id.register_confirm_btn;
            Button registerConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerConfirmBtn == null) {
                break missingId;
            }

            id = R.id.register_title;
            View registerTitle = ViewBindings.findChildViewById(rootView, id);
            if (registerTitle == null) {
                break missingId;
            }

            // The cast requires the root of activity_register_code to be a LinearLayout.
            return new ActivityRegisterCodeBinding((LinearLayout) rootView, againCodeTv, codeSpEt,
                    messageTv, registerConfirmBtn, registerTitle);
        }
        // The int id is turned into its resource name so the exception message says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
