/*
 * Static helpers that show a short or long toast from either a string or a string resource; all of
 * them go through one private show method.
 */
package com.ys.module.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class ToastTool {

    private ToastTool() {
    }

    public static void showNormalShort(Context context, int resId) {
        // The resource is resolved with the caller's context before the application context is
        // used.
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showNormalShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showNormalLong(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showNormalLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        // Uses the application context, so the toast holds no reference to the calling context,
        // such as an Activity.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
