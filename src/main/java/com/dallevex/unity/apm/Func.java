/*
 * Singleton hub that turns ICode events into calls on an installed FuncCollector, formatting
 * optional extra data as key=val; text. Every report overload reads the collector once and returns
 * silently while none is set, so setCollector must run first for anything to be recorded. Extra
 * data can arrive as a callback, a map or a preformatted string, and each ends up as the last
 * argument to FuncCollector.report. getJsonMap turns a JSON object string into the same key=val;
 * format.
 */
package com.dallevex.unity.apm;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public enum Func {

    ins;

    public interface OnExtra {
        Map<String, String> map();
    }

    /**
     * Shared by all report calls; null means every report is dropped.
     */
    public FuncCollector mFuncCollector = null;

    public static void setCollector(FuncCollector collector){
        ins.mFuncCollector = collector;
    }

    public static String getJsonMap(String jsonString){
        Gson gson = new Gson();
        // Values are read as strings; a null parse result becomes an empty string through
        // getMapToString.
        HashMap<String,String> xxMap = gson.fromJson(jsonString, new TypeToken<HashMap<String, String>>() { }.getType());
        return getMapToString(xxMap);
    }

    /**
     *  生成 key=val;key=val 格式的键值对对象
     */
    public static String getMapToString(Map<String, String> map) {
        if (map==null) return "";

        Set<String> keySet = map.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);

        StringBuilder sb = new StringBuilder();
        // Iteration follows the map's own order, so a HashMap gives no fixed order. Values are
        // trimmed and skipped if empty, and a null value becomes the text null via String.valueOf.
        // For example, {a=" 1 ", b=""} gives a=1;.
        for (String k : keyArray) {
            String val = String.valueOf(map.get(k)).trim();
            if (TextUtils.isEmpty(val)) {
                continue;
            }
            sb.append(k).append("=").append(val).append(";");
        }
        return sb.toString();

    }


    public static void report(ICode code){
        FuncCollector impl = ins.mFuncCollector;
        if (impl==null) return;
        impl.report(code.func(), code.code(), code.msg(), code.level(), "");
    }

    public static void report(ICode code, OnExtra extra){
        FuncCollector impl = ins.mFuncCollector;
        if (impl==null) return;

        // Starts as an empty string, so a null callback reports an empty extra; the callback
        // itself runs only once a collector exists.
        String value = getMapToString(null);
        if(extra != null){
            Map<String,String> extraMap = extra.map();
            value = getMapToString(extraMap);
        }

        impl.report(code.func(), code.code(), code.msg(), code.level(), value);
    }

    public static void report(ICode code, Map<String,String> extraMap){
        FuncCollector impl = ins.mFuncCollector;
        if (impl==null) return;
        impl.report(code.func(), code.code(), code.msg(), code.level(), getMapToString(extraMap));
    }

    public static void report(ICode code, String extra){
        FuncCollector impl = ins.mFuncCollector;
        if (impl==null) return;

        impl.report(code.func(), code.code(), code.msg(), code.level(),extra);
    }

}
