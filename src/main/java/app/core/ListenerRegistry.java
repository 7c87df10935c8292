package app.core;

import com.duowan.kiwi.ar.impl.unity.plugin.AndroidJavaProxyListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners Unity registers from its side (AndroidJavaProxy), held for the whole process.
 */
public class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();

    public final CopyOnWriteArrayList<AndroidJavaProxyListener> listeners = new CopyOnWriteArrayList<>();

    public void register(AndroidJavaProxyListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
