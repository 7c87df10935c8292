/*
 * A base class whose subclasses' fields are copied by reflection into an Android Bundle, a HashMap
 * or a React Native WritableMap. All three methods follow the same rules for field types. Only
 * fields declared directly on the runtime class are read, so inherited fields are skipped. A field
 * that cannot be read or converted is logged and left out, while the remaining fields are still
 * copied.
 */
package com.duowan.kiwi.hybrid.base.jsx;

import android.os.Bundle;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public abstract class JsStruct implements NoProguard {

    public final static String TAG = "JsStruct";

    public Bundle toBundle() {
        Bundle result = new Bundle();
        // getDeclaredFields returns only the runtime class's own fields, in no guaranteed order. A
        // private field there cannot be read from this class, so field.get throws and the field is
        // skipped.
        for (final Field field : getClass().getDeclaredFields()) {
            final String name = field.getName();
            try {
                Class<?> type = field.getType();
                if (type.equals(int.class)) {
                    result.putInt(name, (Integer) field.get(this));
                } else if (type.equals(long.class)) {
                    // A long is stored as its decimal string, so 123L is put as "123", not as a
                    // number.
                    result.putString(name, String.valueOf(field.get(this)));
                } else if (type.equals(String.class)) {
                    result.putString(name, (String) field.get(this));
                } else if (type.equals(boolean.class)) {
                    result.putBoolean(name, (boolean) field.get(this));
                } else if (JsStruct.class.equals(type.getSuperclass())) {
                    result.putBundle(name, ((JsStruct) field.get(this)).toBundle());
                } else {
                    KLog.error(TAG, "can not convert type %s", type);
                    ArkUtils.crashIfDebug("convert can not process type %s", type);
                }
            } catch (Exception e) {
                KLog.error(TAG, "can not access field %s", name);
            }
        }
        return result;
    }

    public Map<String, Object> toHashMap() {
        HashMap<String, Object> result = new HashMap<>();
        for (final Field f: getClass().getDeclaredFields()) {
            final String name = f.getName();
            try {
                Class<?> type = f.getType();
                if (type.equals(int.class)) {
                    // The int is boxed and stored as an Integer. The long case below is stored as
                    // a String, the same as in toBundle.
                    MapUtils.put(result, name, (int)f.get(this));
                } else if(type.equals(long.class)){
                    MapUtils.put(result, name,String.valueOf(f.get(this)));
                }else if (type.equals(String.class)) {
                    MapUtils.put(result, name, (String) f.get(this));
                } else if (type.equals(boolean.class)) {
                    MapUtils.put(result, name, (boolean) f.get(this));
                } else if (JsStruct.class.equals(type.getSuperclass())) {
                    // A nested struct becomes a nested map, built by calling this same method on
                    // it.
                    MapUtils.put(result, name, ((JsStruct) f.get(this)).toHashMap());
                } else {
                    KLog.error(TAG, "can not convert type %s", type);
                    ArkUtils.crashIfDebug("convert can not process type %s", type);
                }
            } catch (Exception e) {
                KLog.error(TAG, "can not access field %s", name);
            }
        }
        return result;
    }

    public WritableMap toWritableMap () {
        WritableMap result = new WritableNativeMap();
        for (final Field f: getClass().getDeclaredFields()) {
            final String name = f.getName();
            try {
                Class<?> type = f.getType();
                if (type.equals(int.class)) {
                    // WritableMap holds int, String, boolean and map values. Storing a long as a
                    // string keeps every digit, so 9007199254740993L comes out as
                    // "9007199254740993".
                    result.putInt(name, (int)f.get(this));
                } else if(type.equals(long.class)){
                    result.putString(name,String.valueOf(f.get(this)));
                }else if (type.equals(String.class)) {
                    result.putString(name, (String) f.get(this));
                } else if (type.equals(boolean.class)) {
                    result.putBoolean(name, (boolean) f.get(this));
                } else if (JsStruct.class.equals(type.getSuperclass())) {
                    // A nested struct becomes a nested WritableMap built by the same rules.
                    result.putMap(name, ((JsStruct) f.get(this)).toWritableMap());
                } else {
                    KLog.error(TAG, "can not convert type %s", type);
                    ArkUtils.crashIfDebug("convert can not process type %s", type);
                }
            } catch (Exception e) {
                KLog.error(TAG, "can not access field %s", name);
            }
        }
        return result;
    }
}
