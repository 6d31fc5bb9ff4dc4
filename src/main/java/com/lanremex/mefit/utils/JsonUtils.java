/*
 * Shares one Gson instance for converting objects to JSON and back. fromJson takes a Type, so
 * generic types such as lists can be read.
 */
package com.lanremex.mefit.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 的简单封装
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
