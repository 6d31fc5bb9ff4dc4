/*
 * Loads a circular avatar into a SketchImageView, using one drawable resource as loading image,
 * error image and fallback for an empty path.
 */
package com.ys.module.utils;

import android.text.TextUtils;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.shaper.CircleImageShaper;

/**
 * 图片工具
 */
public class ImageUtils {

    private ImageUtils() {
    }

    /**
     * 显示圆形头像：path 为本地路径或网址，没有或加载失败时显示 defaultResId
     */
    public static void loadHead(String path, SketchImageView imageView, int defaultResId) {
        imageView.getOptions()
                .setLoadingImage(defaultResId)
                .setErrorImage(defaultResId)
                .setShaper(new CircleImageShaper());
        // A null or empty path shows the resource directly instead of starting a load.
        if (TextUtils.isEmpty(path)) {
            imageView.displayResourceImage(defaultResId);
        } else {
            imageView.displayImage(path);
        }
    }
}
