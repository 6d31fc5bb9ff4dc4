/*
 * Image helpers for watch-face backgrounds and other pictures: scaling, JPEG round-trip
 * compression, reading ARGB pixels, and building the three parts of an uncompressed 24-bit BMP
 * (file header, info header, pixel area) that a caller joins in that order. A converted buffer can
 * be parked in a static field between screens. Files are written under a given directory, which is
 * created if needed; write errors are only printed.
 */
package com.lanremex.mefit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 表盘背景/二维码图片处理：缩放、压缩、取像素、拼 24 位 BMP、保存文件
 */
public class BitmapUtils {

    /** 转换好待发给手表的表盘背景(PAR/565)数据 */
    private static byte[] bmp565Bytes;

    /**
     * Stores the given array itself in one process-wide static slot; a later call replaces it.
     */
    public static void setBmp565Bytes(byte[] bytes) {
        bmp565Bytes = bytes;
    }

    public static byte[] getBmp565Bytes() {
        return bmp565Bytes;
    }

    /**
     * 缩放到指定宽高
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 按质量 JPEG 压缩后重新解码为 RGB565
     */
    public static Bitmap compressImage(Bitmap bitmap, int quality) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        return compress(bitmap, quality, opts);
    }

    /**
     * 按质量 JPEG 压缩后重新解码为 ARGB8888
     */
    public static Bitmap compressImage2(Bitmap bitmap, int quality) {
        return compress(bitmap, quality, new BitmapFactory.Options());
    }

    /**
     * Encodes to JPEG in memory and decodes the bytes again, so the result is a new bitmap with
     * the JPEG loss baked in. Quality runs 0–100, and the source bitmap is not changed.
     */
    private static Bitmap compress(Bitmap bitmap, int quality, BitmapFactory.Options opts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }

    /**
     * 全部像素(ARGB)，按行从上到下
     */
    public static int[] getPicturePixel(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /**
     * 像素转 24 位 BMP 的像素区：BGR，自下而上，每行补齐到 4 字节
     */
    public static byte[] addBMP_RGB_888(int[] pixels, int width, int height) {
        // Each BMP row is padded to a multiple of 4 bytes. Width 5 has 15 bytes of pixels, rounded
        // to 16; width 4 has exactly 12.
        int rowSize = (width * 3 + 3) / 4 * 4;
        byte[] buffer = new byte[rowSize * height];
        for (int y = 0; y < height; y++) {
            // BMP rows run bottom-up, so source row 0 lands in the last buffer row. Padding bytes
            // stay zero from array creation.
            int rowStart = (height - 1 - y) * rowSize;
            for (int x = 0; x < width; x++) {
                int color = pixels[y * width + x];
                int i = rowStart + x * 3;
                // Bytes are written blue, green, red, and alpha is dropped; 0xFF112233 writes
                // 0x33, 0x22, 0x11.
                buffer[i] = (byte) (color & 0xff);
                buffer[i + 1] = (byte) ((color >> 8) & 0xff);
                buffer[i + 2] = (byte) ((color >> 16) & 0xff);
            }
        }
        return buffer;
    }

    /**
     * BMP 文件头(14 字节)：'BM'、文件大小、保留、像素区偏移
     */
    public static byte[] addBMPImageHeader(int fileSize, int offset) {
        byte[] buffer = new byte[14];
        buffer[0] = 0x42;
        buffer[1] = 0x4D;
        // Both values are little-endian. For this 24-bit layout the offset is 14 + 40 = 54, and
        // fileSize is 54 plus the pixel-area length.
        writeInt(buffer, 2, fileSize);
        writeInt(buffer, 10, offset);
        return buffer;
    }

    /**
     * BMP 信息头(40 字节)：宽、高、1 个平面、24 位、不压缩、像素区大小
     */
    public static byte[] addBMPImageInfosHeader(int width, int height, int imageSize) {
        byte[] buffer = new byte[40];
        writeInt(buffer, 0, 40);
        writeInt(buffer, 4, width);
        writeInt(buffer, 8, height);
        // Planes is the 16-bit field at offset 12 and bit count the one at 14. Compression,
        // resolution and palette fields stay zero.
        buffer[12] = 1;
        buffer[14] = 24;
        writeInt(buffer, 20, imageSize);
        return buffer;
    }

    private static void writeInt(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) (value & 0xff);
        buffer[offset + 1] = (byte) ((value >> 8) & 0xff);
        buffer[offset + 2] = (byte) ((value >> 16) & 0xff);
        buffer[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    /**
     * 把 BMP 数据保存为 dir/name.bmp
     */
    public static void saveAsBmpPic(byte[] data, String dir, String name) {
        write(data, new File(dir, name + ".bmp"));
    }

    /**
     * 图片按 JPEG 保存为 dir/name.jpg
     */
    public static void saveBitmap(Bitmap bitmap, String dir, String name, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        write(out.toByteArray(), new File(dir, name + ".jpg"));
    }

    private static void write(byte[] data, File file) {
        // The parent is dir itself, so the directory chain is created before opening the file. An
        // IOException is only printed, so callers cannot tell that a save failed.
        file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
