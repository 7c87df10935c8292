/*
 * A single-instance enum holds the one FuncCollector, and its static report overloads turn an
 * ICode plus optional extra data into one call to that collector's report with the code's func,
 * code, msg and level. Until setCollector supplies a collector, or after it is set to null, every
 * overload returns without doing anything. Map and OnExtra extras are flattened by getMapToString
 * into "key=value;" text before being passed on.
 */
package com.dallevex.ciku.apm.function;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public enum Func {
    ins;

    /**
     * This is shared by every report call; setCollector replaces it and null switches reporting
     * off.
     */
    public FuncCollector mFuncCollector = null;

    Func() {

    }

    public static void setCollector(FuncCollector collector) {
        ins.mFuncCollector = collector;
    }

    /**
     * 上报
     */
    public static void report(ICode code) {
        // This resolves to the three-argument overload, so extra becomes "" and value and
        // extraDimension stay null.
        report(code, null, null);
    }

    public static void report(ICode code, String extra) {
        report(code, extra, null, null);
    }

    public static void report(ICode code, String value, String extraDimension) {
        // An empty string, not null, is passed as extra here, so the collector logs and sends
        // "extra=" rather than "extra=null".
        report(code,"", value, extraDimension);
    }

    public static void report(ICode code, String extra, String value, String extraDimension) {
        if (ins.mFuncCollector == null) {
            return;
        }
        ins.mFuncCollector.report(code.func(), code.code(), code.msg(), code.level(), extra, value, extraDimension);
    }

    public static void report(ICode code, Map<String, Object> extra) {
        report(code, extra, null, null);
    }

    public static void report(ICode code, Map<String, Object> extra, String value, String extraDimension) {
        if (ins.mFuncCollector == null) {
            return;
        }
        ins.mFuncCollector.report(code.func(), code.code(), code.msg(), code.level(), getMapToString(extra), value, extraDimension);
    }

    public static void report(ICode code, OnExtra extra) {
        report(code, extra, null, null);
    }

    public static void report(ICode code, OnExtra extra, String value, String extraDimension) {
        if (ins.mFuncCollector == null) {
            return;
        }
        // The OnExtra callback only runs once a collector exists, so building the map costs
        // nothing while reporting is off.
        Map<String, Object> map = null;
        if (extra != null) {
            map = extra.map();
        }
        ins.mFuncCollector.report(code.func(), code.code(), code.msg(), code.level(), getMapToString(map), value, extraDimension);
    }

    public static String getMapToString(Map<String, Object> map){
        if (map == null) {
            return "";
        }
        // Iterating a key-array snapshot gives entries in the map's own iteration order.
        Set<String> keySet = map.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : keyArray){
            // String.valueOf turns a null value into "null", which is kept; values that are blank
            // after trimming are skipped, e.g. {a=" 1 ", b=""} gives "a=1;".
            String value = String.valueOf(map.get(key)).trim();
            if (!TextUtils.isEmpty(value)) {
                stringBuilder.append(key).append("=").append(value).append(";");
            }
        }
        return stringBuilder.toString();
    }


    public interface OnExtra {
        Map<String, Object> map();
    }
}
