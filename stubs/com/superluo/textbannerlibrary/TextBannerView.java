// Stand-in for com.superluo:textbannerview (com.superluo.textbannerlibrary.TextBannerView), not served by any registry:
// a one-line ticker that shows its lines one at a time, moving to the next every few seconds while started.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final TextView textView;
    private final List<String> datas = new ArrayList<>();
    private int position;
    private boolean started;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            position = (position + 1) % datas.size();
            textView.setText(datas.get(position));
            postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    /** Replaces the lines and shows the first one; keeps cycling if the banner was started. */
    public void setDatas(List<String> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        position = 0;
        textView.setText(this.datas.isEmpty() ? "" : this.datas.get(0));
        if (started) {
            startViewAnimator();
        }
    }

    public void startViewAnimator() {
        started = true;
        removeCallbacks(next);
        if (datas.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    public void stopViewAnimator() {
        started = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
    }
}
