/*
 * Thin static wrappers around one shared Gson instance. The Type overload is for generic targets
 * such as lists, the Class overload for plain classes.
 */
package com.brirolor.sportmodule.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 运动模块的 json 工具
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
