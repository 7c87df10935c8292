/*
 * Converts DynamicValue trees into plain Java objects. toJavaObject picks a Java value by the
 * iType tag, and parseArray and parseMap call back into it for each element, so nested arrays and
 * maps come back as ArrayList and HashMap values holding Long, Double, String or further
 * containers.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.HUYA.DynamicValue;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DynamicValueConverter {
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public static Map<String, Object> parseMap(Map<String, DynamicValue> map) {
        // Builds a new map with the input's keys, each value converted through toJavaObject; when
        // the guard is false, the new map is returned with no entries.
        HashMap hashMap = new HashMap();
        if (!FP.empty(map)) {
            for (String key : MapUtils.keySet(map)) {
                MapUtils.put(hashMap, key, toJavaObject(MapUtils.get(map, key, null)));
            }
        }
        return hashMap;
    }

    public static ArrayList<Object> parseArray(ArrayList<DynamicValue> arrayList) {
        // Returns a new list rather than the input, with converted elements in input order, so
        // callers can change it without touching the DynamicValue list.
        ArrayList<Object> result = new ArrayList<>();
        if (!FP.empty(arrayList)) {
            for (DynamicValue value : arrayList) {
                ListUtils.add(result, toJavaObject(value));
            }
        }
        return result;
    }

    public static Object toJavaObject(DynamicValue dynamicValue) {
        if (dynamicValue == null) {
            return null;
        }
        // Tags 1 and 2 box the number, 3 returns the string as is, 4 and 5 recurse into arrays and
        // maps, 6 and 7 return the stored info object without conversion, and any other tag yields
        // null, just like a null input.
        switch (dynamicValue.iType) {
            case 1:
                return Long.valueOf(dynamicValue.lIntegar);
            case 2:
                return Double.valueOf(dynamicValue.dDouble);
            case 3:
                return dynamicValue.sString;
            case 4:
                return parseArray(dynamicValue.vArray);
            case 5:
                return parseMap(dynamicValue.mpObject);
            case 6:
                return dynamicValue.vStreamInfo;
            case 7:
                return dynamicValue.vMomentInfo;
            default:
                return null;
        }
    }
}
