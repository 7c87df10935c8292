/*
 * Stand-in for React Native's com.facebook.react.bridge.WritableNativeMap: the served react-native
 * 0.69.12 AAR's class (replaced here) writes into the engine's JNI library, a host that is not
 * rebuilt; here it writes into ReadableNativeMap's Java map. As in the engine, only native maps and
 * arrays can be put into it.
 */
package com.facebook.react.bridge;

import java.util.Map;

public class WritableNativeMap extends ReadableNativeMap implements WritableMap {

    @Override
    public void putBoolean(String key, boolean value) {
        mLocalMap.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        mLocalMap.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        mLocalMap.put(key, (double) value);
    }

    @Override
    public void putNull(String key) {
        mLocalMap.put(key, null);
    }

    @Override
    public void putString(String key, String value) {
        mLocalMap.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        if (value != null && !(value instanceof ReadableNativeMap)) {
            throw new IllegalArgumentException("Illegal type provided");
        }
        mLocalMap.put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        if (value != null && !(value instanceof ReadableNativeArray)) {
            throw new IllegalArgumentException("Illegal type provided");
        }
        mLocalMap.put(key, value);
    }

    @Override
    public void merge(ReadableMap source) {
        if (!(source instanceof ReadableNativeMap)) {
            throw new IllegalArgumentException("Illegal type provided");
        }
        for (Map.Entry<String, Object> entry : ((ReadableNativeMap) source).mLocalMap.entrySet()) {
            mLocalMap.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public WritableMap copy() {
        WritableNativeMap target = new WritableNativeMap();
        target.merge(this);
        return target;
    }
}
