/*
 * Plays the default ringtone, or the default alarm sound if there is none, through a MediaPlayer
 * with alarm usage. It plays either in a loop or a fixed number of times. One instance from init
 * holds the application context and the current player. play first releases any earlier player,
 * and the completion listener counts down the remaining plays. Player access is synchronized on
 * the instance, including inside the listener.
 */
package com.lanremex.mefit.ble.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.ys.module.log.LogUtils;

/**
 * 查找手机时播放铃声（手机默认铃声，以闹钟音量播放）
 */
public class SoundPlayUtil {

    /**
     * Null until init is called, and getLostPlayUtil returns it as it is.
     */
    private static SoundPlayUtil lostPlayUtil;

    private final Context context;
    private MediaPlayer mediaPlayer;
    private int playTimes;

    private SoundPlayUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        lostPlayUtil = new SoundPlayUtil(context);
    }

    public static SoundPlayUtil getLostPlayUtil() {
        return lostPlayUtil;
    }

    /**
     * 循环播放，直到 stop
     */
    public synchronized void play() {
        play(-1);
    }

    /**
     * 播放 times 遍，times 小于 1 时循环播放
     */
    public synchronized void play(int times) {
        stop(true);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        if (uri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        }
        playTimes = times;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        // e.g. play(3) sets playTimes to 3. The first two completions lower it to 2 and 1 and
        // restart the sound, and the third lowers it to 0 and releases the player.
        mediaPlayer.setLooping(times < 1);
        mediaPlayer.setOnCompletionListener(mp -> {
            synchronized (SoundPlayUtil.this) {
                playTimes--;
                // The mp == mediaPlayer check stops a callback from an older, replaced player from
                // restarting playback.
                if (playTimes > 0 && mp == mediaPlayer) {
                    mp.seekTo(0);
                    mp.start();
                } else {
                    stop(true);
                }
            }
        });
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            LogUtils.e("查找手机铃声播放失败: " + e.getMessage());
            // On any setup or start failure the player is released, so mediaPlayer goes back to
            // null.
            stop(true);
        }
    }

    /**
     * @param release 是否释放播放器
     */
    public synchronized void stop(boolean release) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            LogUtils.e("查找手机铃声停止失败: " + e.getMessage());
        }
        // With release false, the stopped player stays in mediaPlayer. play still replaces it
        // through stop(true).
        if (release) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
