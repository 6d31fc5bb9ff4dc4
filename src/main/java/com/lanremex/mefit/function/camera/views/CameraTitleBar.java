/*
 * Inflates the title bar layout and attaches it into this LinearLayout. It adds no behaviour of
 * its own, so its content and actions come from the layout and from outside code.
 */
package com.lanremex.mefit.function.camera.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lanremex.mefit.databinding.BasecameraTitleBarLayoutBinding;

/**
 * 相机相册界面的标题栏：左边返回，中间标题，右边操作
 */
public class CameraTitleBar extends LinearLayout {

    public CameraTitleBar(Context context) {
        this(context, null);
    }

    public CameraTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        BasecameraTitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
