/*
 * Wraps a DefaultPluginHost, built with an isolated flag, and forwards init, release, value
 * lookup, reflective invocation and context lookup to it. Each forwarder returns null or does
 * nothing when host is null. getInstance lazily creates one shared non-isolated proxy with
 * double-checked locking, while createIsolated returns a new isolated proxy on every call.
 * getValue and invokeMethod synchronize on the proxy; the others copy host into a local so the
 * null check and the call use the same reference.
 */
package app.core;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public class PluginProxy {
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed proxy.
     */
    public static volatile PluginProxy instance;
    public PluginBridge host;

    public PluginProxy(boolean isolated) {
        this.host = new DefaultPluginHost(isolated);
    }

    public static PluginProxy createIsolated() {
        return new PluginProxy(true);
    }

    public static PluginProxy getInstance() {
        if (instance == null) {
            synchronized (PluginProxy.class) {
                if (instance == null) {
                    instance = new PluginProxy(false);
                }
            }
        }
        return instance;
    }

    public void init(Context context, String ... names) {
        PluginBridge host = this.host;
        if (host != null) {
            host.init(context, names);
        }
    }

    public void release(String key) {
        PluginBridge host = this.host;
        if (host != null) {
            host.remove(key);
        }
    }

    public synchronized Object getValue(String key) {
        if (this.host != null) {
            return this.host.getValue(key);
        }
        return null;
    }

    /**
     * Reflection exceptions thrown by the host reach the caller unchanged.
     */
    public synchronized Object invokeMethod(String methodName, Object ... args) throws IllegalAccessException, InvocationTargetException {
        if (this.host != null) {
            return this.host.invoke(methodName, args);
        }
        return null;
    }

    public Context getContext() {
        PluginBridge host = this.host;
        if (host != null) {
            return host.getContext();
        }
        return null;
    }
}
