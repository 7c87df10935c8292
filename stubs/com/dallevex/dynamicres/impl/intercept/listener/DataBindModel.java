// Stand-in for the dynamic-resource SDK's observable value
// com.dallevex.dynamicres.impl.intercept.listener.DataBindModel (package absent, not served): it holds
// one value, and set() tells every bound DataBinding.Listener when the value changes.
package com.dallevex.dynamicres.impl.intercept.listener;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataBindModel<T> {
    private volatile T value;
    final List<DataBinding.Listener<T>> listeners = new CopyOnWriteArrayList<>();

    public DataBindModel(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        for (DataBinding.Listener<T> listener : listeners) {
            listener.on(value);
        }
    }
}
