// Stand-in for the dynamic-resource SDK's binder com.dallevex.dynamicres.impl.intercept.listener.DataBinding
// (package absent, not served): bind() adds a listener to a DataBindModel and hands it the current
// value at once; unbind() removes it, and a listener may unbind itself from inside on().
package com.dallevex.dynamicres.impl.intercept.listener;

public class DataBinding {

    public interface Listener<T> {
        void on(T value);
    }

    public static <T> void bind(DataBindModel<T> model, Listener<T> listener) {
        if (!model.listeners.contains(listener)) {
            model.listeners.add(listener);
        }
        listener.on(model.get());
    }

    public static <T> void unbind(DataBindModel<T> model, Listener<T> listener) {
        model.listeners.remove(listener);
    }
}
