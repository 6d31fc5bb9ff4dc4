/*
 * Runs a once-per-second countdown on a button: the constructor disables it and shows the label
 * with the seconds left, onTick refreshes that text, and onFinish restores the plain label, the
 * given background and clickability. The caller must still call start().
 */
package com.ys.module.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanremex.mefit.R;

/**
 * 按钮倒计时：倒计时中按钮不可点，显示 “文字(N s)”；结束后恢复文字、换上 bgResId 背景并可点。
 */
public class MyCountTimer extends CountDownTimer {

    private final TextView btn;
    private final int textResId;
    private final int bgResId;

    public MyCountTimer(TextView btn, int textResId, int bgResId, long millisInFuture) {
        super(millisInFuture, 1000);
        this.btn = btn;
        this.textResId = textResId;
        this.bgResId = bgResId;
        btn.setEnabled(false);
        btn.setBackgroundResource(R.drawable.btn_border_round_disable);
        showRemain(millisInFuture);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        showRemain(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        btn.setText(textResId);
        btn.setBackgroundResource(bgResId);
        btn.setEnabled(true);
    }

    private void showRemain(long millis) {
        // Rounds up so a partial second still shows: 4500 ms gives (4500 + 999) / 1000 = 5, shown
        // as label(5s).
        btn.setText(btn.getContext().getString(textResId) + "(" + ((millis + 999) / 1000) + "s)");
    }
}
