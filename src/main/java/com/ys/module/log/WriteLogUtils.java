/*
 * Appends timestamped lines to a per-day file under the app's files directory. init creates the
 * log folder and must run before any write; until then getLogFile returns null and write drops the
 * message. write is synchronized, so lines written through it from several threads do not
 * interleave in the file.
 */
package com.ys.module.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志文件：init 后每天一个文件 files/log/yyyy-MM-dd.log，LogUtils 打开日志时逐行追加。
 */
public class WriteLogUtils {

    private static File logDir;

    private WriteLogUtils() {
    }

    public static void init(Context context) {
        // The folder sits under getFilesDir(), which is the app's private storage.
        logDir = new File(context.getFilesDir(), "log");
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
    }

    /**
     * 当天的日志文件
     */
    static File getLogFile() {
        if (logDir == null) {
            return null;
        }
        // The file name is worked out on each call, so a write after midnight goes into the next
        // day's file.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return new File(logDir, day + ".log");
    }

    static synchronized void write(String level, String msg) {
        File file = getLogFile();
        if (file == null) {
            return;
        }
        // Time of day to the millisecond; the date itself is in the file name.
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        // The file is opened in append mode for each line and closed by try-with-resources. An
        // IOException drops only that one line.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + level + " " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}
