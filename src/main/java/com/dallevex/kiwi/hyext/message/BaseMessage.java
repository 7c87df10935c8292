/*
 * Base for event handlers: subclasses implement handleMessage and can use getContent to decode a
 * message body's JSON content into a map with the shared Gson instance. parseInt and parseString
 * then read fields from that map, returning -1 or null when a key is absent or holds another type.
 */
package com.dallevex.kiwi.hyext.message;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.DEV.Message;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.core.MapUtils;

public abstract class BaseMessage {
    public static final Gson gson = new Gson();

    @SuppressLint("AvoidExMethodDefaultNull")
    public static int parseInt(Map<String, Object> map, String key) {
        try {
            Object o = MapUtils.get(map, key, null);
            if (null == o) {
                return -1;
            }
            // Gson decodes JSON numbers into an Object-typed map as Double, so 3.0 becomes 3 and
            // 3.7 is truncated to 3.
            if (o instanceof Double) {
                return ((Double) o).intValue();
            } else if ((o instanceof Integer)) {
                return (int) o;
            }
            // Any other type fails this cast, and the catch returns -1, the same result as a
            // missing key.
            return (int) o;
        } catch (Exception e) {
            return -1;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static String parseString(Map<String, Object> map, String key) {
        try {
            Object o = MapUtils.get(map, key, null);
            if (null == o) {
                return null;
            }
            // A non-String value such as a number throws ClassCastException here, which the catch
            // turns into null.
            return (String) o;
        } catch (Exception e) {
            return null;
        }
    }

    public Map<String, Object> getContent(@NonNull Message msg) {
        String json = msg.body.content;
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        // Malformed JSON throws a JsonSyntaxException, which MessageManager.process catches.
        return gson.fromJson(json, type);
    }

    public abstract boolean handleMessage(Message msg);
}
