/*
 * Gives typed access to the views of the dialog_root_with_close layout: a RelativeLayout root, a
 * container RelativeLayout and a close ImageView. Both inflate overloads end in bind, which finds
 * each child once by ID and throws if one is absent. The root is exposed both through getRoot and
 * through dialogVideoRewardRl.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

/**
 * 带有关闭按钮的对话框
 */
public final class DialogRootWithCloseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout dialogRootWithCloseContainerRl;

    @NonNull
    public final ImageView dialogRootWithCloseImg;

    /**
     * Holds the same object as rootView, since bind passes the root view for both constructor
     * arguments.
     */
    @NonNull
    public final RelativeLayout dialogVideoRewardRl;

    private DialogRootWithCloseBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dialogRootWithCloseContainerRl,
            @NonNull ImageView dialogRootWithCloseImg,
            @NonNull RelativeLayout dialogVideoRewardRl) {
        this.rootView = rootView;
        this.dialogRootWithCloseContainerRl = dialogRootWithCloseContainerRl;
        this.dialogRootWithCloseImg = dialogRootWithCloseImg;
        this.dialogVideoRewardRl = dialogVideoRewardRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRootWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRootWithCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params and the inflater
        // returns the layout's own root, which bind needs. When attaching is asked for, it happens
        // next and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_root_with_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRootWithCloseBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the lookup, so a break leaves id naming the
        // missing view. If the container is found but the close image is not, the error names
        // dialog_root_with_close_img.
        missingId: {
            id = R.id.dialog_root_with_close_container_rl;
            RelativeLayout dialogRootWithCloseContainerRl = ViewBindings.findChildViewById(rootView, id);
            if (dialogRootWithCloseContainerRl == null) {
                break missingId;
            }

            id = R.id.dialog_root_with_close_img;
            ImageView dialogRootWithCloseImg = ViewBindings.findChildViewById(rootView, id);
            if (dialogRootWithCloseImg == null) {
                break missingId;
            }

            RelativeLayout dialogVideoRewardRl = (RelativeLayout) rootView;

            return new DialogRootWithCloseBinding((RelativeLayout) rootView, dialogRootWithCloseContainerRl, dialogRootWithCloseImg, dialogVideoRewardRl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
