/*
 * Binds the three TextViews of the dialog_video_reward layout under a LinearLayout root. Both
 * inflate overloads lead to bind, which looks up the three TextViews by ID in a fixed order. It
 * then either returns the binding or throws a NullPointerException naming the first missing ID.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

/**
 * 视频奖励对话框
 */
public final class DialogVideoRewardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogVideoRewardBtnTv;

    @NonNull
    public final TextView dialogVideoRewardGetTv;

    @NonNull
    public final TextView dialogVideoRewardPointsNumTv;

    private DialogVideoRewardBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogVideoRewardBtnTv,
            @NonNull TextView dialogVideoRewardGetTv,
            @NonNull TextView dialogVideoRewardPointsNumTv) {
        this.rootView = rootView;
        this.dialogVideoRewardBtnTv = dialogVideoRewardBtnTv;
        this.dialogVideoRewardGetTv = dialogVideoRewardGetTv;
        this.dialogVideoRewardPointsNumTv = dialogVideoRewardPointsNumTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the layout's root are not applied when it
        // is inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not parent. The view is added
        // to parent afterwards only on request, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_video_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoRewardBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a break leaves it at the failing ID. If
        // dialog_video_reward_btn_tv is found but dialog_video_reward_get_tv is not, that second
        // ID is reported and the third is never searched.
        missingId: {
            id = R.id.dialog_video_reward_btn_tv;
            TextView dialogVideoRewardBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogVideoRewardBtnTv == null) {
                break missingId;
            }

            id = R.id.dialog_video_reward_get_tv;
            TextView dialogVideoRewardGetTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogVideoRewardGetTv == null) {
                break missingId;
            }

            id = R.id.dialog_video_reward_points_num_tv;
            TextView dialogVideoRewardPointsNumTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogVideoRewardPointsNumTv == null) {
                break missingId;
            }

            // Casting throws ClassCastException if bind was given a view other than a
            // LinearLayout.
            return new DialogVideoRewardBinding((LinearLayout) rootView, dialogVideoRewardBtnTv,
                    dialogVideoRewardGetTv, dialogVideoRewardPointsNumTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
