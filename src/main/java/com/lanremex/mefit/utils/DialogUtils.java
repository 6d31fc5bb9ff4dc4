/*
 * Builds the app's reward and sign-in dialogs by inflating layouts and filling their text views.
 * The two reward dialogs go through getDialog, which nests the content view inside a shared root
 * layout with a close image. That dialog is non-cancelable, so only the close image or a button in
 * the content dismisses it. showSignInDialog instead builds its own Dialog with the sign-in layout
 * as the whole content. The show methods display the dialog themselves, while getDialog returns it
 * unshown.
 */
package com.lanremex.mefit.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanremex.mefit.R;

public class DialogUtils {
    /**
     * Called when the close image of a getDialog wrapper is tapped, just before the dialog is
     * dismissed.
     */
    public interface OnDialogDismissClickListener {
        void onDismissClick();
    }

    //签到奖励领取提示
    public static void showRewardPromptDialog(Activity activity, View.OnClickListener onClickListener, OnDialogDismissClickListener onDismissClickListener) {

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_video_reward_prompt, null);
        Dialog dialog = getDialog(activity, view, onDismissClickListener);
        // The caller's listener runs first and the dialog closes after it, so the listener still
        // sees the dialog open; a null listener just closes it.
        view.findViewById(R.id.dialog_video_reward_prompt_btn_tv).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            dialog.dismiss();
        });
        dialog.show();

    }


    //签到奖励
    public static void showRewardDialog(Activity activity, int rewpardNum, int code) {

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_video_reward, null);
        Dialog dialog = getDialog(activity, view);

        TextView getTv = view.findViewById(R.id.dialog_video_reward_get_tv);
        // Zero rewards shows a fixed message. Otherwise the text is built in three steps, e.g. 50
        // gives text_get, then "50" in the highlight color, then text_reward_num.
        if (rewpardNum == 0) {
            getTv.setText(R.string.text_reward_give);
        } else {
            String numStr = String.valueOf(rewpardNum);
            SpannableString s = new SpannableString(numStr);
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#32EEC8"));
            // The span covers the whole number string, and the setText call before the appends
            // replaces any earlier text.
            s.setSpan(fcs, 0, numStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getTv.setText(R.string.text_get);
            getTv.append(s);
            getTv.append(activity.getString(R.string.text_reward_num));
        }
        // code -1 is the success case; any other code is appended to the failure prompt, e.g. 3
        // gives the prompt followed by "3".
        if (code == -1) {
            TextView tipTv = view.findViewById(R.id.dialog_video_reward_points_num_tv);
            tipTv.setText(R.string.text_receive_reward);
        } else {
            TextView tipTv = view.findViewById(R.id.dialog_video_reward_points_num_tv);
            tipTv.setText(activity.getString(R.string.text_exchange_fail_prompt) + code);
        }

        view.findViewById(R.id.dialog_video_reward_btn_tv).setOnClickListener((View.OnClickListener) v -> dialog.dismiss());
        dialog.show();

    }


    public static Dialog getDialog(Activity activity, View view) {
        return getDialog(activity, view, null);
    }

    public static Dialog getDialog(Activity activity, View view, OnDialogDismissClickListener onDismissClickListener) {
        // The close image dismisses through the dialog created here, and setCancelable(false)
        // means back presses and outside touches leave it open.
        Dialog dialog = new Dialog(activity, R.style.Translucent_NoTitle);
        View mylayout = activity.getLayoutInflater().inflate(R.layout.dialog_root_with_close, null);
        RelativeLayout container = mylayout.findViewById(R.id.dialog_root_with_close_container_rl);
        // The caller's view becomes a child of the container, so it must not already have a
        // parent.
        container.addView(view);
        ImageView mImg = mylayout.findViewById(R.id.dialog_root_with_close_img);
        mImg.setOnClickListener(view1 -> {
            if (onDismissClickListener != null) {
                onDismissClickListener.onDismissClick();
            }
            dialog.dismiss();
        });
        dialog.setCancelable(false);
        dialog.setContentView(mylayout);
        return dialog;
    }

    //签到结果
    public static void showSignInDialog(Activity activity, int status, int points, int video) {
        // Built directly rather than through getDialog, so there is no close wrapper and the
        // dialog keeps the default cancelable behavior.
        Dialog dialog = new Dialog(activity, R.style.Translucent_NoTitle);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_sign_in, null);

        TextView continuousTv = view.findViewById(R.id.dialog_sign_in_continuous_tv);
        TextView pointsAwardTv = view.findViewById(R.id.dialog_sign_in_points_award_tv);
        TextView videoAwardTv = view.findViewById(R.id.dialog_sign_in_video_award_tv);

        // Streaks above one day use the formatted continuous-days string; 0 or 1 joins the
        // checked-in text, the number and the day text.
        if (status > 1) {
            continuousTv.setText(StringUtils.formatStr(activity.getString(R.string.dialog_sign_in_continuous), status));
        } else {
            continuousTv.setText(activity.getString(R.string.text_checked_in) + status + activity.getString(R.string.text_day));
        }
        pointsAwardTv.setText(StringUtils.formatStr(activity.getString(R.string.dialog_sign_in_get_points), points));
        videoAwardTv.setText(activity.getString(R.string.dialog_sign_in_get_extra_mission) + video);

        view.findViewById(R.id.dialog_sign_in_close_img).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();

    }
}
