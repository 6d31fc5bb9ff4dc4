/*
 * Wraps the foot_more_view layout: a RelativeLayout root with a nested RelativeLayout and a
 * TextView. inflate builds the view tree and bind looks up both children by ID, throwing if either
 * is absent.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

/**
 * 底部的更多视图
 */
public final class FootMoreViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout moreRl;

    @NonNull
    public final TextView moreText;

    private FootMoreViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout moreRl,
            @NonNull TextView moreText) {
        this.rootView = rootView;
        this.moreRl = moreRl;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FootMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FootMoreViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the layout root. Adding it to parent when attachToParent
        // is true requires a non-null parent.
        View root = inflater.inflate(R.layout.foot_more_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FootMoreViewBinding bind(@NonNull View rootView) {
        int id;
        // more_rl is searched first, so if both children are missing the error names more_rl.
        // more_text is checked only once more_rl is found.
        missingId: {
            id = R.id.more_rl;
            RelativeLayout moreRl = ViewBindings.findChildViewById(rootView, id);
            if (moreRl == null) {
                break missingId;
            }

            id = R.id.more_text;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
            return new FootMoreViewBinding((RelativeLayout) rootView, moreRl, moreText);
        }
        // getResourceName supplies the readable ID name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
