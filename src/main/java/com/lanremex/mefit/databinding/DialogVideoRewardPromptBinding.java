/*
 * Resolves the three TextViews of the dialog_video_reward_prompt layout under a RelativeLayout
 * root. inflate builds the tree and bind finds each TextView by ID. It stops at the first one
 * missing with a NullPointerException that names it.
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
 * 视频奖励提示对话框
 */
public final class DialogVideoRewardPromptBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialogVideoRewardPromptBtnTv;

    @NonNull
    public final TextView dialogVideoRewardPromptTitleTv;

    @NonNull
    public final TextView dialogVideoRewardPromptTv;

    /**
     * Private: only bind constructs instances, after confirming every view is non-null.
     */
    private DialogVideoRewardPromptBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dialogVideoRewardPromptBtnTv,
            @NonNull TextView dialogVideoRewardPromptTitleTv,
            @NonNull TextView dialogVideoRewardPromptTv) {
        this.rootView = rootView;
        this.dialogVideoRewardPromptBtnTv = dialogVideoRewardPromptBtnTv;
        this.dialogVideoRewardPromptTitleTv = dialogVideoRewardPromptTitleTv;
        this.dialogVideoRewardPromptTv = dialogVideoRewardPromptTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoRewardPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the layout's root are not applied when it
        // is inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoRewardPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached here, so root is the layout's own RelativeLayout. Attaching
        // happens below and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_video_reward_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoRewardPromptBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup under way, so the code after the block can name it.
        // With only dialog_video_reward_prompt_tv absent, the message reports that ID after the
        // first two lookups succeed.
        missingId: {
            id = R.id.dialog_video_reward_prompt_btn_tv;
            TextView dialogVideoRewardPromptBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogVideoRewardPromptBtnTv == null) {
                break missingId;
            }

            id = R.id.dialog_video_reward_prompt_title_tv;
            TextView dialogVideoRewardPromptTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogVideoRewardPromptTitleTv == null) {
                break missingId;
            }

            id = R.id.dialog_video_reward_prompt_tv;
            TextView dialogVideoRewardPromptTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogVideoRewardPromptTv == null) {
                break missingId;
            }

            return new DialogVideoRewardPromptBinding((RelativeLayout) rootView, dialogVideoRewardPromptBtnTv, dialogVideoRewardPromptTitleTv, dialogVideoRewardPromptTv);
        }
        // getResourceName converts id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
