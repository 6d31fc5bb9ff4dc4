/*
 * Builds a popup window from a layout that shows one line of text. It is sized to the display
 * width less 100 px and to the height of its content. It is shown at the top of the given parent
 * view, and setContent changes its text.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanremex.mefit.R;

public class CusPermissionPop extends PopupWindow {
    private TextView tv;
    public CusPermissionPop(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View ppwView = inflater.inflate(R.layout.cus_permission_dialog, null);

        setContentView(ppwView);
        tv = ppwView.findViewById(R.id.tv);


        // "window" is the string value of Context.WINDOW_SERVICE.
        int width = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth();
        setWidth(width - 100);// 设置Pop窗体width
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);// 设置Pop窗体的height
        // On PopupWindow, a background drawable together with outside touchable lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void showAtLocation(View parent) {
        this.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    public void setContent(String cus) {
        // tv is found in init, so this works at any time after construction.
        tv.setText(cus);
    }

}
