/*
 * Typed access to the sport module's SharedPreferences, fetched from SportConfigure on every call.
 * Primitive values are stored under their own type and everything else as text. Objects can be
 * stored as Gson JSON and read back by class or Type. Writes use apply, so later reads see them at
 * once while the disk write happens in the background.
 */
package com.brirolor.sportmodule.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brirolor.sportmodule.SportConfigure;

import java.lang.reflect.Type;

/**
 * 运动模块的 SharedPreferences（"sport_mode_share"，SportConfigure.init 时打开）
 */
public class SportSpUtils {

    private static SharedPreferences getPreferences() {
        return SportConfigure.getInstance().getPreferences();
    }

    /**
     * 按值的类型保存
     */
    public static void saveData(String key, Object data) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else {
            // Any other type, null included, goes through String.valueOf: null becomes the text
            // "null" and objects their toString.
            editor.putString(key, String.valueOf(data));
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object getData(String key, Object defaultObject) {
        SharedPreferences sp = getPreferences();
        // The default value picks the getter, so it must match the stored type. Reading a key
        // saved as Integer with a Long default throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Any other default, null included, reads as a String. A default of another type, such as
        // a Double, fails at this cast.
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * 对象以 json 保存
     */
    public static void saveJsonData(String key, Object data) {
        getPreferences().edit().putString(key, JsonUtils.toJson(data)).apply();
    }

    public static <T> T getShareData(String key, Class<T> classOfT) {
        String json = getPreferences().getString(key, "");
        // A missing key or empty text yields null instead of passing an empty string to Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJson(json, classOfT);
    }

    public static <T> T getShareData(String key, Type typeOfT) {
        String json = getPreferences().getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJson(json, typeOfT);
    }

    public static void clearShareData(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
