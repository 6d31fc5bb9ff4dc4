/*
 * Runs PictureSelector's compression step on a new background thread and posts each result back to
 * the main looper. compress reads each uri fully into memory, then either skips it or writes a
 * JPEG into the cache directory. readAll does the byte copy. One callback is posted per source
 * uri, in source order.
 */
package com.lanremex.mefit.function.dial.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector 的图片压缩引擎：不超过 100KB 的图片不压缩，其余压成 JPEG 存到缓存目录。
 * 回调的 key 是 PictureSelector 给的路径（content:// 原样，文件取其路径），value 是压缩后的路径，没压缩为 null。
 */
class ImageFileCompressEngine implements CompressFileEngine {

    /**
     * Compared with the raw byte count: a file of 102400 bytes is skipped, while one of 102401
     * bytes is compressed.
     */
    private static final long IGNORE_SIZE = 100 * 1024;
    private static final int QUALITY = 80;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Context appContext = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        // Reading, decoding and writing all run off the main thread, and only the callback is
        // posted back to it.
        new Thread(() -> {
            for (Uri uri : source) {
                String key = "content".equals(uri.getScheme()) ? uri.toString() : uri.getPath();
                String compressPath = compress(appContext, uri);
                // key and compressPath are final per iteration, so each posted callback carries
                // its own pair.
                handler.post(() -> {
                    if (call != null) {
                        call.onCallback(key, compressPath);
                    }
                });
            }
        }).start();
    }

    private String compress(Context context, Uri uri) {
        try {
            byte[] bytes;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bytes = readAll(in);
            }
            // Returning null reports that no compressed copy was made for this uri.
            if (bytes.length <= IGNORE_SIZE) {
                return null;
            }
            // The image is decoded at full size; if the bytes cannot be decoded, null is returned,
            // the same as skipping.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return null;
            }
            // The file is named from the current time in milliseconds inside the app cache
            // directory.
            File file = new File(context.getCacheDir(), "CMP_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
