/*
 * Contract for a bridge to a plugin: it is initialized with a context and strings, then reads,
 * removes or reflectively invokes members by name.
 */
package app.core;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public interface PluginBridge {
    void init(final Context context, final String... strings);
    Object getValue(String name);
    void remove(String name);
    /**
     * Reflection failures reach the caller as checked exceptions.
     */
    Object invoke(String name, Object... params) throws IllegalAccessException, InvocationTargetException;
    Context getContext();
}
