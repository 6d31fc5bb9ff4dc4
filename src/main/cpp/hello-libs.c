/*
 * hello-libs: codes a custom watch-face picture into the watch's image bytes (WatchFaceEditActivity).
 *
 * getPicLen(pixels, width, height) turns the ARGB pixels into RGB565 and run-length codes them: each run is
 * three bytes, the run length (1..255) and the RGB565 value, low byte first. It keeps the bytes and returns
 * their count. getPicData(out, len) then hands the kept bytes out four to an int, the first byte lowest,
 * as the Java side unpacks them.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static unsigned char *pic_bytes = NULL;
static int pic_len = 0;

static unsigned short to_rgb565(jint argb) {
    unsigned int r = ((unsigned int) argb >> 16) & 0xff;
    unsigned int g = ((unsigned int) argb >> 8) & 0xff;
    unsigned int b = (unsigned int) argb & 0xff;
    return (unsigned short) (((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3));
}

JNIEXPORT jint JNICALL
Java_com_lanremex_mefit_function_dial_activity_WatchFaceEditActivity_getPicLen(JNIEnv *env, jobject thiz,
                                                                              jintArray data, jint width,
                                                                              jint height) {
    jsize count = (*env)->GetArrayLength(env, data);
    jsize pixels = width * height;
    if (pixels > count) {
        pixels = count;
    }
    jint *argb = (*env)->GetIntArrayElements(env, data, NULL);
    free(pic_bytes);
    pic_bytes = malloc((size_t) pixels * 3 + 3);
    pic_len = 0;
    jsize i = 0;
    while (i < pixels) {
        unsigned short color = to_rgb565(argb[i]);
        int run = 1;
        while (i + run < pixels && run < 255 && to_rgb565(argb[i + run]) == color) {
            run++;
        }
        pic_bytes[pic_len++] = (unsigned char) run;
        pic_bytes[pic_len++] = (unsigned char) (color & 0xff);
        pic_bytes[pic_len++] = (unsigned char) (color >> 8);
        i += run;
    }
    (*env)->ReleaseIntArrayElements(env, data, argb, JNI_ABORT);
    return pic_len;
}

JNIEXPORT jint JNICALL
Java_com_lanremex_mefit_function_dial_activity_WatchFaceEditActivity_getPicData(JNIEnv *env, jobject thiz,
                                                                               jintArray data, jint len) {
    if (len > pic_len) {
        len = pic_len;
    }
    jsize ints = (*env)->GetArrayLength(env, data);
    jint *out = (*env)->GetIntArrayElements(env, data, NULL);
    for (jint i = 0; i < len && i / 4 < ints; i++) {
        if (i % 4 == 0) {
            out[i / 4] = 0;
        }
        out[i / 4] |= (jint) ((unsigned int) pic_bytes[i] << (8 * (i % 4)));
    }
    (*env)->ReleaseIntArrayElements(env, data, out, 0);
    return len;
}
