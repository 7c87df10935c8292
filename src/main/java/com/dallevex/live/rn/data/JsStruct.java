/*
 * Converts a subclass instance into a Bundle, a HashMap or a React WritableMap by reading, through
 * reflection, the fields that the concrete class itself declares, so fields declared in
 * intermediate classes are not included. All three converters use the same dispatch on field type:
 * int, long, String, boolean, and a nested struct whose direct superclass is JsStruct, which is
 * converted recursively by the same method. Each field is handled on its own, so a field that
 * throws is logged and skipped while the rest still convert.
 */
package com.dallevex.live.rn.data;

import android.os.Bundle;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.NoProguard;
import com.duowan.auk.util.L;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;

/**
 * Subclasses are expected to hold readable fields. A private field fails the reflective read from
 * this class and is only logged. Static fields declared by a subclass are also returned by
 * getDeclaredFields and get converted.
 */
public abstract class JsStruct implements NoProguard {
    public static final String TAG = "JsStruct";

    /**
     * Builds a flat Bundle in which a nested struct becomes a child Bundle under its field name;
     * for example, a field info of type Foo extends JsStruct is read back with
     * bundle.getBundle("info").
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Field declaredField : getClass().getDeclaredFields()) {
            String name = declaredField.getName();
            try {
                Class<?> type = declaredField.getType();
                if (type.equals(Integer.TYPE)) {
                    bundle.putInt(name, (Integer) declaredField.get(this));
                } else if (type.equals(Long.TYPE)) {
                    bundle.putString(name, String.valueOf(declaredField.get(this)));// react bridge 把 Long 数值转化为 double 应该是因为 js 的数值，为了解决在 js bridge 大数精度丢失问题，使用 string 存储
                } else if (type.equals(String.class)) {
                    bundle.putString(name, (String) declaredField.get(this));
                } else if (type.equals(Boolean.TYPE)) {
                    bundle.putBoolean(name, (Boolean) declaredField.get(this));
                } else if (JsStruct.class.equals(type.getSuperclass())) {
                    // Only direct subclasses of JsStruct match here, so a field of type Bar
                    // extends Foo extends JsStruct falls to the unsupported branch. A null nested
                    // field throws NullPointerException and is logged as an access failure.
                    bundle.putBundle(name, ((JsStruct) declaredField.get(this)).toBundle());
                } else {
                    L.error(TAG, "can not convert type %s", type);
                    // An unsupported type is logged and also passed to ArkUtils.crashIfDebug, and
                    // the key is left out of the bundle.
                    ArkUtils.crashIfDebug("convert can not process type %s", type);
                }
            } catch (Exception e) {
                ReactLog.error(TAG, "can not access field %s", name);
            }
        }
        return bundle;
    }

    /**
     * Uses the same type mapping as toBundle but inserts through MapUtils2.put, and nested structs
     * become nested maps.
     */
    public Map<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Field declaredField : getClass().getDeclaredFields()) {
            String name = declaredField.getName();
            try {
                Class<?> type = declaredField.getType();
                if (type.equals(Integer.TYPE)) {
                    MapUtils2.put(map, name, (Integer) declaredField.get(this));
                } else if (type.equals(Long.TYPE)) {
                    MapUtils2.put(map, name, String.valueOf(declaredField.get(this)));// react bridge 把 Long 数值转化为 double 应该是因为 js 的数值，为了解决在 js bridge 大数精度丢失问题，使用 string 存储
                } else if (type.equals(String.class)) {
                    MapUtils2.put(map, name, (String) declaredField.get(this));
                } else if (type.equals(Boolean.TYPE)) {
                    MapUtils2.put(map, name, (Boolean) declaredField.get(this));
                } else if (JsStruct.class.equals(type.getSuperclass())) {
                    MapUtils2.put(map, name, ((JsStruct) declaredField.get(this)).toHashMap());
                } else {
                    ReactLog.error(TAG, "can not convert type %s", type);
                    ArkUtils.crashIfDebug("convert can not process type %s", type);
                }
            } catch (Exception e) {
                ReactLog.error(TAG, "can not access field %s", name);
            }
        }
        return map;
    }

    /**
     * Builds the map that is handed across the React Native bridge, with nested structs added as
     * child maps through putMap.
     */
    public WritableMap toWritableMap() {
        WritableMap result = new WritableNativeMap();
        for (Field declaredField : getClass().getDeclaredFields()) {
            String name = declaredField.getName();
            try {
                Class<?> type = declaredField.getType();
                if (type.equals(Integer.TYPE)) {
                    result.putInt(name, (Integer) declaredField.get(this));
                } else if (type.equals(Long.TYPE)) {
                    result.putString(name, String.valueOf(declaredField.get(this)));// react bridge 把 Long 数值转化为 double 应该是因为 js 的数值，为了解决在 js bridge 大数精度丢失问题，使用 string 存储
                } else if (type.equals(String.class)) {
                    result.putString(name, (String) declaredField.get(this));
                } else if (type.equals(Boolean.TYPE)) {
                    result.putBoolean(name, (Boolean) declaredField.get(this));
                } else if (JsStruct.class.equals(type.getSuperclass())) {
                    result.putMap(name, ((JsStruct) declaredField.get(this)).toWritableMap());
                } else {
                    // Unlike the other two converters, an unsupported type here is only logged and
                    // is not passed to crashIfDebug.
                    L.error(TAG, "can not convert type %s", type);
                }
            } catch (Exception e) {
                ReactLog.error(TAG, "can not access field %s", name);
            }
        }
        return result;
    }
}
