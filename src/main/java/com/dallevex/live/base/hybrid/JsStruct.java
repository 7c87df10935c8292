/*
 * Converts an object's own declared fields, by reflection, into three key-value forms: an Android
 * Bundle, a HashMap and a React Native WritableMap. The three methods walk the runtime class's
 * declared fields in the same way. They map int, long, String and boolean values, and recurse into
 * fields whose type directly extends JsStruct, so nested structs become nested containers. A field
 * that cannot be read or whose type is not handled is logged and does not get a key.
 */
package com.dallevex.live.base.hybrid;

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
 * Subclasses declare plain fields. Only fields declared on the concrete subclass are read, because
 * getDeclaredFields leaves out inherited ones, so fields of an intermediate superclass are never
 * converted. A field that reflection may not read from here, such as a private one, makes
 * Field.get throw; the catch below logs that one field and moves on to the next.
 */
abstract public class JsStruct implements NoProguard {

    public static final String TAG = "JsStruct";

    public Bundle toBundle() {
        Bundle ret = new Bundle();
        Field[] fds = this.getClass().getDeclaredFields();
        for(Field fd : fds) {
            String fdName = fd.getName();
            try{
                Class<?> fdType = fd.getType();
                if( fdType.equals(Integer.TYPE)) {
                    // Field.get boxes the primitive, so the cast unboxes it back to int.
                    ret.putInt(fdName, (int)fd.get(this));
                } else if( fdType.equals(Long.TYPE) ) {
                    // Long values are stored as decimal strings in all three methods, e.g.
                    // 1234567890123L becomes "1234567890123".
                    ret.putString(fdName, String.valueOf(fd.get(this)));
                } else if( fdType.equals(String.class)) {
                    ret.putString(fdName, (String)fd.get(this));
                } else if( fdType.equals(Boolean.TYPE) ) {
                    ret.putBoolean(fdName, (boolean)fd.get(this));
                } else if( JsStruct.class.equals(fdType.getSuperclass()) ) {
                    ret.putBundle(fdName, ((JsStruct)fd.get(this)).toBundle());
                } else {
                    L.error(TAG, "can not convert type %s", fdType);
                    ArkUtils.crashIfDebug("convert can not process type %s", fdType);
                }
            } catch (Exception e) {
                ReactLog.error(TAG, "can not access field %s", fdName);
            }
        }
        return ret;
    }

    public Map<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        Field[] fds = this.getClass().getDeclaredFields();
        for(Field fd : fds) {
            String fdName = fd.getName();
            try{
                Class<?> fdType = fd.getType();
                if( fdType.equals(Integer.TYPE)) {
                    MapUtils2.put(map, fdName, ((Integer)fd.get(this)).intValue());
                } else if( fdType.equals(Long.TYPE) ) {
                    MapUtils2.put(map, fdName, String.valueOf(fd.get(this)));
                } else if( fdType.equals(String.class)) {
                    MapUtils2.put(map, fdName, (String)fd.get(this));
                } else if( fdType.equals(Boolean.TYPE) ) {
                    MapUtils2.put(map, fdName, ((Boolean)fd.get(this)).booleanValue());
                } else if( JsStruct.class.equals(fdType.getSuperclass()) ) {
                    // Nested structs become nested maps, recursing to any depth along the same
                    // rules.
                    MapUtils2.put(map, fdName, ((JsStruct)fd.get(this)).toHashMap());
                } else {
                    ReactLog.error(TAG, "can not convert type %s", fdType);
                    ArkUtils.crashIfDebug("convert can not process type %s", fdType);
                }
            } catch (Exception e) {
                ReactLog.error(TAG, "can not access field %s", fdName);
            }
        }
        return map;
    }

    public WritableMap toWritableMap() {
        WritableMap ret = new WritableNativeMap();
        Field[] fds = this.getClass().getDeclaredFields();
        for(Field fd : fds) {
            String fdName = fd.getName();
            try{
                Class<?> fdType = fd.getType();
                if( fdType.equals(Integer.TYPE)) {
                    ret.putInt(fdName, (int)fd.get(this));
                } else if( fdType.equals(Long.TYPE) ) {
                    ret.putString(fdName, String.valueOf(fd.get(this)));
                } else if( fdType.equals(String.class)) {
                    ret.putString(fdName, (String)fd.get(this));
                } else if( fdType.equals(Boolean.TYPE) ) {
                    ret.putBoolean(fdName, (boolean)fd.get(this));
                } else if( JsStruct.class.equals(fdType.getSuperclass()) ) {
                    ret.putMap(fdName, ((JsStruct)fd.get(this)).toWritableMap());
                } else {
                    // Unlike the other two methods, an unhandled type is only logged here, with no
                    // crashIfDebug call.
                    L.error(TAG, "can not convert type %s", fdType);
                }
            } catch (Exception e) {
                ReactLog.error(TAG, "can not access field %s", fdName);
            }
        }
        return ret;
    }

}
