package com.dallevex.mtp.dynamicconfig.utils;

import java.util.ArrayList;

/**
 * callback manager that helps managing and traversal callbacks
 */
public class CallbackManager<T> {
    public ArrayList<T> mCallbacks = new ArrayList<T>();

    public synchronized void addCallback(T callback) {
        if (!containsCallback(callback)) {
            mCallbacks.add(callback);
        }
    }

    /**
     * Not synchronized, so a call outside addCallback can race with add or remove.
     */
    public boolean containsCallback(T callback) {
        return mCallbacks.contains(callback);
    }

    public synchronized boolean removeCallback(T callback) {
        return mCallbacks.remove(callback);
    }

    /**
     * Walks a copy of the list, so a callback that removes itself on this thread neither runs get
     * past the end nor makes the next callback be skipped.
     */
    public synchronized void traversal(TraversalCallback<T> callback) {
        ArrayList<T> callbacks = new ArrayList<T>(mCallbacks);
        int size = callbacks.size();
        for (int idx = 0; idx < size; idx++) {
            T cb = callbacks.get(idx);
            callback.execute(cb);
        }
    }

    /**
     * traversal callback
     * @param <T>
     */
    public interface TraversalCallback<T> {
        /**
         * traversing execution
         * @param callback
         */
        void execute(T callback);
    }
}
