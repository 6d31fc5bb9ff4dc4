/*
 * A static logging gate. Each of d, i, w and e writes to logcat under one tag and appends the same
 * message to the daily file through WriteLogUtils, but only after setLog(true). The flag starts as
 * false, so nothing is written until it is switched on. File output also needs WriteLogUtils.init;
 * without it the file write is skipped.
 */
package com.ys.module.log;

import android.util.Log;

/**
 * 日志工具：开关由 MyApp.setLog 设置，关闭时不输出任何日志。
 * 打开时输出到 logcat，同时写入 WriteLogUtils 的日志文件。
 */
public class LogUtils {

    private static final String TAG = "MeFit";

    private static boolean isLog = false;

    private LogUtils() {
    }

    public static void setLog(boolean log) {
        isLog = log;
    }

    public static void d(String msg) {
        if (isLog) {
            Log.d(TAG, msg);
            // The level letter becomes the second field of the line in the file.
            WriteLogUtils.write("D", msg);
        }
    }

    public static void i(String msg) {
        if (isLog) {
            Log.i(TAG, msg);
            WriteLogUtils.write("I", msg);
        }
    }

    public static void w(String msg) {
        if (isLog) {
            Log.w(TAG, msg);
            WriteLogUtils.write("W", msg);
        }
    }

    public static void e(String msg) {
        if (isLog) {
            Log.e(TAG, msg);
            WriteLogUtils.write("E", msg);
        }
    }
}
