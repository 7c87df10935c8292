package com.dallevex.mtp.utils.json;

import com.dallevex.mtp.api.MTPApi;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 封装：parseJson 解析失败返回 null，parseJsonWithThrowable 抛出异常
 */
public class JsonUtils {

    public static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            MTPApi.LOGGER.error("JsonUtils", "parseJson fail: %s", e);
            return null;
        }
    }

    public static <T> T parseJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            MTPApi.LOGGER.error("JsonUtils", "parseJson fail: %s", e);
            return null;
        }
    }

    public static <T> T parseJsonWithThrowable(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
