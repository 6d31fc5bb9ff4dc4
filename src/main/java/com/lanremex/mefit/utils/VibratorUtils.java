/*
 * Vibrates the phone with a timed pause/vibrate pattern through one shared instance. The instance
 * holds the system vibrator service, taken from the application context so no activity is kept
 * alive.
 */
package com.lanremex.mefit.utils;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * 振动（找手机时提醒）
 */
public class VibratorUtils {

    private static VibratorUtils instance;

    private final Vibrator vibrator;

    private VibratorUtils(Context context) {
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static synchronized VibratorUtils getInstance(Context context) {
        if (instance == null) {
            instance = new VibratorUtils(context);
        }
        return instance;
    }

    /**
     * 按节奏振动
     *
     * @param pattern 停/振交替的毫秒数
     * @param repeat  从 pattern 的哪一项开始重复，-1 不重复
     */
    public void vibrator(long[] pattern, int repeat) {
        // VibrationEffect needs API 26. A repeat index of 0 or more keeps looping the pattern from
        // that entry.
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
    }
}
