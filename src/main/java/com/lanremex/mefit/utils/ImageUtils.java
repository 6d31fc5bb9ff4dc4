/*
 * Flattens a Bitmap into a byte array with four bytes per pixel, in alpha, red, green, blue order.
 */
package com.lanremex.mefit.utils;

import android.graphics.Bitmap;

public class ImageUtils {
    public static byte[] getRawImageData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int size = width * height;
        int red, green, blue, color;
        int[] buffer = new int[size];
        // Pixels are read row by row with a stride of width, so buffer index loop equals y * width
        // + x.
        bitmap.getPixels(buffer, 0, width, 0, 0, width, height);

        // Four bytes per pixel, e.g. a 100x50 bitmap gives 20000 bytes, and a pixel 0xFF102030 is
        // stored as FF, 10, 20, 30.
        byte[] colorData = new byte[size * 4];
        int A;
        for (int loop = 0; loop < size; loop++) {
            color = buffer[loop];
            A = (color >> 24) & 0x000000FF;
            red = (color >> 16) & 0x000000FF;
            green = (color >> 8) & 0x000000FF;
            blue = color & 0x000000FF;
            colorData[loop * 4] = (byte) A;//ARGB
            colorData[loop * 4 + 1] = (byte) red;
            colorData[loop * 4 + 2] = (byte) green;
            colorData[loop * 4 + 3] = (byte) blue;
        }
        return colorData;
    }
}
