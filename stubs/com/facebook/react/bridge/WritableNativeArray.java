/*
 * Stand-in for React Native's com.facebook.react.bridge.WritableNativeArray: the served react-native
 * 0.69.12 AAR's class (replaced here) writes into the engine's JNI library, a host that is not
 * rebuilt; here it appends to ReadableNativeArray's Java list. As in the engine, only native maps and
 * arrays can be pushed into it.
 */
package com.facebook.react.bridge;

public class WritableNativeArray extends ReadableNativeArray implements WritableArray {

    @Override
    public void pushNull() {
        mLocalArray.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        mLocalArray.add(value);
    }

    @Override
    public void pushDouble(double value) {
        mLocalArray.add(value);
    }

    @Override
    public void pushInt(int value) {
        mLocalArray.add((double) value);
    }

    @Override
    public void pushString(String value) {
        mLocalArray.add(value);
    }

    @Override
    public void pushArray(ReadableArray array) {
        if (array != null && !(array instanceof ReadableNativeArray)) {
            throw new IllegalArgumentException("Illegal type provided");
        }
        mLocalArray.add(array);
    }

    @Override
    public void pushMap(ReadableMap map) {
        if (map != null && !(map instanceof ReadableNativeMap)) {
            throw new IllegalArgumentException("Illegal type provided");
        }
        mLocalArray.add(map);
    }
}
