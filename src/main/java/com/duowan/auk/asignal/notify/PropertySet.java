package com.duowan.auk.asignal.notify;

/**
 * 属性值变化的通知：旧值与新值
 */
public class PropertySet<T> {
    public final T oldValue;
    public final T newValue;

    public PropertySet(T last, T curr) {
        oldValue = last;
        newValue = curr;
    }
}
