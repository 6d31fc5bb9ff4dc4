/*
 * Builds the bar in code with one round capture button in the center and passes its taps to an
 * optional listener.
 */
package com.lanremex.mefit.function.camera.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 拍照按钮所在的底栏
 */
public class CaptureLayout extends FrameLayout {

    public interface CaptureListener {
        void takePictures();
    }

    /**
     * May stay null, in which case taps are ignored. The click handler reads it on every tap, so
     * it can be set or replaced at any time.
     */
    private CaptureListener captureListener;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 70 dp converted to pixels; e.g. at density 3.0 the button is 210 px square and its ring
        // is 18 px wide.
        int size = (int) (70 * density);

        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        circle.setStroke((int) (6 * density), 0xFFCCCCCC);

        View captureButton = new View(context);
        captureButton.setBackground(circle);
        captureButton.setOnClickListener(v -> {
            if (captureListener != null) {
                captureListener.takePictures();
            }
        });
        // Gravity.CENTER in the FrameLayout params keeps the button centered whatever the size of
        // the bar.
        addView(captureButton, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }
}
