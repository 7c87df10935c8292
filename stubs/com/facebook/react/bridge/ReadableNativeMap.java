/*
 * Stand-in for React Native's com.facebook.react.bridge.ReadableNativeMap: the served react-native
 * 0.69.12 AAR's class (replaced here) reads its entries from the engine's JNI library, a host that is
 * not rebuilt; here the entries are a Java map, numbers kept as doubles as the engine hands them.
 */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ReadableNativeMap extends NativeMap implements ReadableMap {

    final HashMap<String, Object> mLocalMap = new HashMap<>();

    @Override
    public boolean hasKey(String name) {
        return mLocalMap.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return getValue(name) == null;
    }

    private Object getValue(String name) {
        if (!hasKey(name)) {
            throw new NoSuchKeyException(name);
        }
        return mLocalMap.get(name);
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) getValue(name);
    }

    @Override
    public double getDouble(String name) {
        return (Double) getValue(name);
    }

    @Override
    public int getInt(String name) {
        return ((Double) getValue(name)).intValue();
    }

    @Override
    public String getString(String name) {
        return (String) mLocalMap.get(name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) mLocalMap.get(name);
    }

    @Override
    public ReadableNativeMap getMap(String name) {
        return (ReadableNativeMap) mLocalMap.get(name);
    }

    @Override
    public ReadableType getType(String name) {
        return typeOf(getValue(name));
    }

    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Double) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        } else if (value instanceof ReadableMap) {
            return ReadableType.Map;
        }
        return ReadableType.Array;
    }

    @Override
    public Dynamic getDynamic(String name) {
        return DynamicFromMap.create(this, name);
    }

    @Override
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return mLocalMap.entrySet().iterator();
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = mLocalMap.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    /**
     * Nested maps and arrays come out as HashMaps and ArrayLists, as the engine's map gives them.
     */
    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : mLocalMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ReadableNativeMap) {
                value = ((ReadableNativeMap) value).toHashMap();
            } else if (value instanceof ReadableNativeArray) {
                value = ((ReadableNativeArray) value).toArrayList();
            }
            hashMap.put(entry.getKey(), value);
        }
        return hashMap;
    }

    @Override
    public String toString() {
        return mLocalMap.toString();
    }
}
