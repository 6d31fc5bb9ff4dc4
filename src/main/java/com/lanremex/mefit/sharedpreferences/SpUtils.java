/*
 * Wraps one private preferences file for app-wide key-value data, needing no Context from callers
 * because the Application is fetched by reflection on each access. Primitive values are written
 * and read by checking runtime types, so a key must be read with a default of the same type it was
 * saved with. Objects go through one shared Gson as JSON strings and can be read back by Class or
 * by generic Type.
 */
package com.lanremex.mefit.sharedpreferences;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 应用的键值存储（SharedPreferences "share_data"）。
 * getData/saveData 按默认值/值的类型存取 String、int、long、float、boolean；
 * saveJsonData/getShareData 以 JSON 存取对象。
 */
public class SpUtils {

    private static final String FILE_NAME = "share_data";

    /**
     * One Gson instance is reused; Gson can be shared across threads.
     */
    private static final Gson gson = new Gson();

    private static SharedPreferences getSp() {
        return getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 当前进程的 Application（不依赖具体的 Application 类，启动最早期也可用）
     */
    @SuppressLint("PrivateApi")
    private static Application getApplication() {
        try {
            // Calls ActivityThread.currentApplication() by reflection on every getSp call. Any
            // reflective failure is rethrown as IllegalStateException rather than returning null.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }

    /**
     * 保存数据，按值的类型存入
     */
    public static void saveData(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type, null included, is stored as its String.valueOf text: null becomes
            // "null" and a Double 1.5 becomes "1.5". Such a key must be read back with a String
            // default.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型读取；存的类型与默认值类型不一致时抛 ClassCastException
     */
    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = getSp();
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        // A default that is not Integer, Long, Float or Boolean is cast to String. A Double
        // default throws ClassCastException here, while a null default gives null for a missing
        // key.
        return sp.getString(key, (String) defValue);
    }

    /**
     * 对象转成 JSON 保存
     */
    public static void saveJsonData(String key, Object value) {
        getSp().edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * 读取 JSON 保存的对象，没有时返回 null
     */
    public static <T> T getShareData(String key, Class<T> cls) {
        String json = getSp().getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    /**
     * 读取 JSON 保存的泛型对象（如 List、Map），没有时返回 null
     */
    public static <T> T getShareData(String key, Type type) {
        String json = getSp().getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    /**
     * 删除一项
     */
    public static void clearShareData(String key) {
        getSp().edit().remove(key).apply();
    }
}
