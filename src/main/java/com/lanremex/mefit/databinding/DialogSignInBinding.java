/*
 * Binds the dialog_sign_in layout: a background view, a close image, a title RelativeLayout and
 * three TextViews, all under a RelativeLayout root. inflate builds the view tree and hands it to
 * bind, which looks up the six children in a fixed order and throws on the first one missing.
 * dialogVideoRewardRl has no lookup of its own; it is the root itself.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

/**
 * 签到对话框
 */
public final class DialogSignInBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so bind accepts whatever view type carries dialog_sign_in_bg_view
     * without a cast.
     */
    @NonNull
    public final View dialogSignInBgView;

    @NonNull
    public final ImageView dialogSignInCloseImg;

    @NonNull
    public final TextView dialogSignInContinuousTv;

    @NonNull
    public final TextView dialogSignInPointsAwardTv;

    @NonNull
    public final RelativeLayout dialogSignInTitleRl;

    @NonNull
    public final TextView dialogSignInVideoAwardTv;

    /**
     * Same object as rootView, so changes made through either reference affect the one view.
     */
    @NonNull
    public final RelativeLayout dialogVideoRewardRl;

    private DialogSignInBinding(@NonNull RelativeLayout rootView,
            @NonNull View dialogSignInBgView, @NonNull ImageView dialogSignInCloseImg,
            @NonNull TextView dialogSignInContinuousTv,
            @NonNull TextView dialogSignInPointsAwardTv,
            @NonNull RelativeLayout dialogSignInTitleRl,
            @NonNull TextView dialogSignInVideoAwardTv,
            @NonNull RelativeLayout dialogVideoRewardRl) {
        this.rootView = rootView;
        this.dialogSignInBgView = dialogSignInBgView;
        this.dialogSignInCloseImg = dialogSignInCloseImg;
        this.dialogSignInContinuousTv = dialogSignInContinuousTv;
        this.dialogSignInPointsAwardTv = dialogSignInPointsAwardTv;
        this.dialogSignInTitleRl = dialogSignInTitleRl;
        this.dialogSignInVideoAwardTv = dialogSignInVideoAwardTv;
        this.dialogVideoRewardRl = dialogVideoRewardRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, with parent used only for layout params, so root is
        // always the layout's RelativeLayout. When attachToParent is true it is added afterwards,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignInBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and each sets id first, so when several views are missing the
        // message names the earliest. With both the close image and the title absent, it reports
        // dialog_sign_in_close_img.
        missingId: {
            id = R.id.dialog_sign_in_bg_view;
            View dialogSignInBgView = ViewBindings.findChildViewById(rootView, id);
            if (dialogSignInBgView == null) {
                break missingId;
            }

            id = R.id.dialog_sign_in_close_img;
            ImageView dialogSignInCloseImg = ViewBindings.findChildViewById(rootView, id);
            if (dialogSignInCloseImg == null) {
                break missingId;
            }

            id = R.id.dialog_sign_in_continuous_tv;
            TextView dialogSignInContinuousTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSignInContinuousTv == null) {
                break missingId;
            }

            id = R.id.dialog_sign_in_points_award_tv;
            TextView dialogSignInPointsAwardTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSignInPointsAwardTv == null) {
                break missingId;
            }

            id = R.id.dialog_sign_in_title_rl;
            RelativeLayout dialogSignInTitleRl = ViewBindings.findChildViewById(rootView, id);
            if (dialogSignInTitleRl == null) {
                break missingId;
            }

            id = R.id.dialog_sign_in_video_award_tv;
            TextView dialogSignInVideoAwardTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSignInVideoAwardTv == null) {
                break missingId;
            }

            // Casting rootView here and in the constructor call throws ClassCastException if bind
            // is handed a view that is not a RelativeLayout.
            RelativeLayout dialogVideoRewardRl = (RelativeLayout) rootView;

            return new DialogSignInBinding((RelativeLayout) rootView, dialogSignInBgView,
                    dialogSignInCloseImg, dialogSignInContinuousTv, dialogSignInPointsAwardTv,
                    dialogSignInTitleRl, dialogSignInVideoAwardTv, dialogVideoRewardRl);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
