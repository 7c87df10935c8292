package com.dallevex.hybrid.react.utils;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

public final class ReactConvertUtil {

    private ReactConvertUtil() {
    }

    /**
     * ReadableMap 转 java Map（嵌套的 map/array 转为 HashMap/ArrayList），传入null时返回空map
     */
    public static Map<String, Object> toMap(@Nullable ReadableMap readableMap) {
        if (readableMap == null) {
            return new HashMap<>();
        }
        return readableMap.toHashMap();
    }
}
