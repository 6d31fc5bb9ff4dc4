/*
 * Recolors ImageView drawables with DrawableCompat tinting, taking the color either from a color
 * resource or from a hex string.
 */
package com.lanremex.mefit.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lanremex.mefit.R;

public class ImageTintUtils {

    public static void setImageTint(Context context, ImageView img, int colorId) {

        // Ignores the view's current drawable and always loads the settings arrow image, wrapped
        // so the tint also applies on older platform versions.
        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.mipmap.fgm_setting_arrow));
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorId));
        img.setImageDrawable(wrappedDrawable);
    }

    public static void changeImageTint(Context context, ImageView img, int colorId) {
        Drawable wrappedDrawable = img.getDrawable();
        // Tints the drawable already in the view, without wrapping it, so the view must already
        // hold a drawable.
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorId));
        img.setImageDrawable(wrappedDrawable);
    }

    public static void changeImageTintRGB(ImageView img, String colorRGB) {
        Drawable wrappedDrawable = img.getDrawable();
        // colorRGB is hex digits without the hash, e.g. "FF8800" becomes "#FF8800";
        // Color.parseColor throws IllegalArgumentException for anything it cannot parse.
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#" + colorRGB));
        img.setImageDrawable(wrappedDrawable);
    }

}
