/*
 * Shows a connection-status dialog that pairs a Lottie animation with a status text. onCreate
 * sizes the window, binds the two views and attaches a listener that closes the dialog when a
 * one-shot animation ends. Callers then drive it through setConnectStates. That method writes
 * connectStatus, and the listener reads it to decide whether to dismiss. Both setConnectStates and
 * setAnimatorListener use views bound in onCreate, so they must run after the dialog has been
 * created.
 */
package com.lanremex.mefit.view.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lanremex.mefit.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ConnectStatesDialog extends Dialog {

    private TextView connectStatesTv;
    private LottieAnimationView connectStatesView;
    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_CONNECT_SUCCESS = 1;
    public static final int STATUS_CONNECT_FAIL = 2;
    /**
     * -1 matches none of the status constants, so before the first setConnectStates call an ending
     * animation never dismisses the dialog.
     */
    private int connectStatus = -1;

    public ConnectStatesDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowManager = window.getAttributes();
        // Leaves a 40dp total margin around the dialog; for example, a 1080px-wide screen at
        // density 3 gives 1080 - 120 = 960px.
        windowManager.width = QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 40);
        windowManager.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowManager);
        setContentView(R.layout.dialog_ble_connect);
        connectStatesTv = findViewById(R.id.ble_connect_state_tv);
        connectStatesView = findViewById(R.id.ble_connect_animation_view);
        connectStatesView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the single-play success and failure animations close the dialog; the
                // connecting animation repeats without end.
                if (connectStatus == STATUS_CONNECT_SUCCESS || connectStatus == STATUS_CONNECT_FAIL) {
                    dismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Back presses and outside touches cannot close it, so only this listener or an explicit
        // dismiss() call ends it.
        setCancelable(false);
    }

    /**
     * Adds the listener alongside the internal dismiss listener rather than replacing it.
     */
    public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
        connectStatesView.addAnimatorListener(animatorListener);
    }

    /**
     * Any value other than the three constants is still stored but leaves the animation and text
     * unchanged.
     */
    public void setConnectStates(int states) {
        connectStatus = states;
        switch (states) {
            case STATUS_CONNECTING:
                connectStatesView.setAnimation("ble_connecting.json");
                connectStatesView.setRepeatCount(LottieDrawable.INFINITE);
                connectStatesView.playAnimation();
                connectStatesTv.setText(R.string.connectting_text);
                break;
            case STATUS_CONNECT_SUCCESS:
                connectStatesView.setAnimation("ble_connect_success.json");
                connectStatesView.setRepeatCount(0);
                connectStatesView.playAnimation();
                connectStatesTv.setText(R.string.text_device_connect);
                break;
            case STATUS_CONNECT_FAIL:
                connectStatesView.setAnimation("ble_connect_fail.json");
                connectStatesView.setRepeatCount(0);
                connectStatesView.playAnimation();
                connectStatesTv.setText(R.string.connect_fail_text);
                break;
        }
    }

    public int getConnectStatus() {
        return connectStatus;
    }
}
