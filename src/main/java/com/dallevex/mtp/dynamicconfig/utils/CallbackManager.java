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
     * Size is read once; a callback that removes an entry from another thread would hit the lock,
     * but one removing itself on this thread makes get run past the end.
     */
    public synchronized void traversal(TraversalCallback<T> callback) {
        int size = mCallbacks.size();
        for (int idx = 0; idx < size; idx++) {
            T cb = mCallbacks.get(idx);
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
