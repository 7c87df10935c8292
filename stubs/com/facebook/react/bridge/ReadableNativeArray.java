/*
 * Stand-in for React Native's com.facebook.react.bridge.ReadableNativeArray: the served react-native
 * 0.69.12 AAR's class (replaced here) reads its items from the engine's JNI library, a host that is
 * not rebuilt; here the items are a Java list, numbers kept as doubles as the engine hands them.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;

public class ReadableNativeArray extends NativeArray implements ReadableArray {

    final ArrayList<Object> mLocalArray = new ArrayList<>();

    @Override
    public int size() {
        return mLocalArray.size();
    }

    @Override
    public boolean isNull(int index) {
        return mLocalArray.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) mLocalArray.get(index);
    }

    @Override
    public double getDouble(int index) {
        return (Double) mLocalArray.get(index);
    }

    @Override
    public int getInt(int index) {
        return ((Double) mLocalArray.get(index)).intValue();
    }

    @Override
    public String getString(int index) {
        return (String) mLocalArray.get(index);
    }

    @Override
    public ReadableNativeArray getArray(int index) {
        return (ReadableNativeArray) mLocalArray.get(index);
    }

    @Override
    public ReadableNativeMap getMap(int index) {
        return (ReadableNativeMap) mLocalArray.get(index);
    }

    @Override
    public ReadableType getType(int index) {
        return ReadableNativeMap.typeOf(mLocalArray.get(index));
    }

    @Override
    public Dynamic getDynamic(int index) {
        return DynamicFromArray.create(this, index);
    }

    /**
     * Nested maps and arrays come out as HashMaps and ArrayLists, as the engine's array gives them.
     */
    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> arrayList = new ArrayList<>();
        for (Object value : mLocalArray) {
            if (value instanceof ReadableNativeMap) {
                value = ((ReadableNativeMap) value).toHashMap();
            } else if (value instanceof ReadableNativeArray) {
                value = ((ReadableNativeArray) value).toArrayList();
            }
            arrayList.add(value);
        }
        return arrayList;
    }

    @Override
    public String toString() {
        return mLocalArray.toString();
    }
}
