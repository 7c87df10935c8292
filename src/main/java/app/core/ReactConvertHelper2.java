/*
 * Converts data between plain Java objects, List, Map, Bundle, org.json types and the React Native
 * bridge types. The methods are stateless and call each other to handle nesting. toWritableArray
 * and toWritableMap handle lists and reflected objects, readableMapToJson and convertArrayToJson
 * turn bridge data into JSON, and jsonToWritableMap and jsonArrayToWritableArray go the other way.
 * A failure on a single entry is logged or dropped, and the rest of the input is still converted.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReactConvertHelper2 {


    /**
     * The order of the checks matters: Integer comes before Number, so ints stay ints while Long,
     * Float and Double become doubles. Any other object is reflected into a map by toWritableMap.
     */
    public static WritableArray toWritableArray(List list){
        WritableArray array = Arguments.createArray();
        Iterator iterator = CrashSafeListUtil.iterator(list);
        while (iterator.hasNext()){
            Object o = iterator.next();
            if(o == null){
                array.pushNull();
            }else if (o.getClass().isArray()){
                // Java arrays are handed to Arguments.fromArray as they are.
                array.pushArray(Arguments.fromArray(o));
            }else if(o instanceof Bundle){
                array.pushMap(Arguments.fromBundle((Bundle) o));
            }else if(o instanceof List){
                array.pushArray(toWritableArray((List) o));
            }else if(o instanceof String){
                array.pushString((String) o);
            }else if(o instanceof Integer){
                array.pushInt((Integer) o);
            }else if(o instanceof Number){
                array.pushDouble(((Number) o).doubleValue());
            }else if(o instanceof Boolean){
                array.pushBoolean((Boolean) o);
            }else{
                array.pushMap(ReactConvertHelper2.toWritableMap(o));
            }
        }
        return array;
    }

    /**
     * 将Map转化为可写map对象
     */
    @SuppressWarnings("unchecked")
    public static WritableMap makeNativeMap(Map<String, ?> map) {
        // The cast is unchecked, so the values must be types that Arguments.makeNativeMap can
        // take.
        return Arguments.makeNativeMap((Map<String, Object>) map);
    }

    /**
     * 将java类型转化为可写map对象，传入null时返回null
     */
    public static WritableMap toWritableMap(Object object)
    {
        if (null == object)
        {
            return null;
        }
        WritableMap map = new WritableNativeMap();
        for (Field field : object.getClass().getDeclaredFields())
        {
            if (Modifier.isStatic(field.getModifiers()))
            {
                continue;
            }
            final String mName = field.getName();
            field.setAccessible(true);
            try
            {
                // Types are matched exactly, so boxed Integer, ArrayList or HashMap fields fall to
                // the last branch and are reflected as nested maps.
                Class type = field.getType();
                if (type.equals(int.class))
                {
                    map.putInt(mName, (int) field.get(object));
                }
                else if (type.equals(long.class))
                {
                    // Long fields are stored as decimal strings, so 12345678901L becomes
                    // "12345678901" rather than a number.
                    map.putString(mName, String.valueOf(field.get(object)));
                }
                else if (type.equals(float.class))
                {
                    map.putDouble(mName, (float) field.get(object));
                }
                else if (type.equals(double.class))
                {
                    map.putDouble(mName, (double) field.get(object));
                }
                else if (type.equals(String.class))
                {
                    map.putString(mName, (String) field.get(object));
                }
                else if (type.equals(boolean.class))
                {
                    map.putBoolean(mName, (boolean) field.get(object));
                }
                else if(type.equals(List.class)){
                    map.putArray(mName, toWritableArray((List) field.get(object)));
                }
                else if(type.equals(Map.class)){
                    map.putMap(mName, Arguments.makeNativeMap((Map) field.get(object)));
                }else
                {
                    map.putMap(mName, toWritableMap(field.get(object)));
                }
            }
            catch (Exception e)
            {
                // A field that fails is logged and skipped; the remaining fields are still
                // written.
                ReactLog.error("ReactConvertHelper", "can not access field %s", mName);
            }
        }
        return map;
    }

    /**
     * 将ReadableMap转为JSONObject
     */
    @Nullable
    public static JSONObject readableMapToJson(ReadableMap readableMap) {

        // A null map yields an empty JSONObject, not null. Numbers are read as doubles, so 3
        // becomes 3.0. A null value passed to JSONObject.put removes the key, so null entries are
        // absent from the result.
        JSONObject jsonObject = new JSONObject();
        if(readableMap == null){
            return  jsonObject;
        }
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = readableMap.getType(key);
            // A JSONException, thrown by put for a NaN or infinite double or by
            // convertArrayToJson, drops only this key.
            try {
                switch (type) {
                    case Null:
                        jsonObject.put(key, null);
                        break;
                    case Boolean:
                        jsonObject.put(key, readableMap.getBoolean(key));
                        break;
                    case Number:
                        jsonObject.put(key, readableMap.getDouble(key));
                        break;
                    case String:
                        jsonObject.put(key, readableMap.getString(key));
                        break;
                    case Map:
                        jsonObject.put(key, readableMapToJson(readableMap.getMap(key)));
                        break;
                    case Array:
                        jsonObject.put(key, convertArrayToJson(readableMap.getArray(key)));
                        break;
                }
            } catch (JSONException e) {
            }
        }
        return jsonObject;
    }

    /**
     * Only Integer, Boolean, Float, Double and String values are copied; null, Long, nested maps
     * and other types are skipped silently. A null map gives an empty Bundle.
     */
    public static Bundle toBundle(Map<String, Object> bundleData) {
        Bundle bundle = new Bundle();
        if (bundleData == null) {
            return bundle;
        }

        Set<String> mKeys = MapUtils2.keySet(bundleData);
        for (String key : mKeys) {
            Object temp = MapUtils2.get(bundleData, key, null);
            if (temp instanceof Integer) {
                bundle.putInt(key, (Integer) temp);
            } else if (temp instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) temp);
            } else if (temp instanceof Float) {
                bundle.putFloat(key, (Float) temp);
            } else if (temp instanceof Double) {
                bundle.putDouble(key, (Double)temp);
            } else if (temp instanceof String) {
                bundle.putString(key, (String) temp);
            }
        }

        return bundle;
    }


    /**
     * 将JSONObject转为WritableMap
     */
    @Nullable
    public static WritableMap jsonToWritableMap(JSONObject jsonObject) {
        // A null object gives null and an empty object gives an empty map. Integer is tested
        // before Number, so Long values become doubles; a key that throws JSONException is
        // skipped.
        WritableMap writableMap = new WritableNativeMap();
        if (jsonObject == null) {
            return null;
        }
        Iterator<String> iterator = jsonObject.keys();
        if (!iterator.hasNext()) {
            return writableMap;
        }
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                Object value = jsonObject.get(key);
                if (value == null || value == JSONObject.NULL) {
                    writableMap.putNull(key);
                } else if (value instanceof Boolean) {
                    writableMap.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    writableMap.putInt(key, (Integer) value);
                } else if (value instanceof Number) {
                    writableMap.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof String) {
                    writableMap.putString(key, (String) value);
                } else if (value instanceof JSONObject) {
                    writableMap.putMap(key, jsonToWritableMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    writableMap.putArray(key, jsonArrayToWritableArray((JSONArray) value));
                }
            } catch (JSONException e) {

            }
        }
        return writableMap;
    }


    /**
     * 将 JSONArray 转为  WritableArray
     */
    @Nullable
    public static WritableArray jsonArrayToWritableArray(JSONArray jsonArray) {
        // Follows the same rules as jsonToWritableMap, element by element; a null array gives
        // null.
        WritableArray writableArray = new WritableNativeArray();
        if (jsonArray == null) {
            return null;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                Object value = jsonArray.get(i);
                if (value == null || value == JSONObject.NULL) {
                    writableArray.pushNull();
                } else if (value instanceof Boolean) {
                    writableArray.pushBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    writableArray.pushInt((Integer) value);
                } else if (value instanceof Number) {
                    writableArray.pushDouble(((Number) value).doubleValue());
                } else if (value instanceof String) {
                    writableArray.pushString((String) value);
                } else if (value instanceof JSONObject) {
                    writableArray.pushMap(jsonToWritableMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    writableArray.pushArray(jsonArrayToWritableArray((JSONArray) value));
                }
            } catch (JSONException e) {

            }
        }
        return writableArray;
    }

    @Nullable
    public static WritableArray jsonArrayToWritableArray(List jsonArray) {
        WritableArray writableArray = new WritableNativeArray();
        if (jsonArray == null || jsonArray.isEmpty()) {
            return writableArray;
        }
      for(Object obj: jsonArray){
          writableArray.pushMap(toWritableMap(obj));
      }
        return writableArray;
    }




    /**
     * Null elements are skipped rather than kept, so [1, null, 2] becomes [1.0, 2.0] and later
     * indices shift; numbers become doubles, as in readableMapToJson.
     */
    public static JSONArray convertArrayToJson(ReadableArray readableArray) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    break;
                case Boolean:
                    array.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    array.put(readableArray.getDouble(i));
                    break;
                case String:
                    array.put(readableArray.getString(i));
                    break;
                case Map:
                    array.put(readableMapToJson(readableArray.getMap(i)));
                    break;
                case Array:
                    array.put(convertArrayToJson(readableArray.getArray(i)));
                    break;
            }
        }
        return array;
    }

}
