package com.dallevex.hybrid.react.utils;

/**
 * A mutable holder, so a callee can hand a replaced value back to its caller.
 */
public class Ref<T> {

    private T mValue;

    public Ref(T value) {
        this.mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        this.mValue = value;
    }
}
