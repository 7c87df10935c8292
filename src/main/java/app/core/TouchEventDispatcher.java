/*
 * Forwards touch events to at most one listener held by a lazily created singleton. setListener
 * replaces any earlier listener, and with null the events are dropped.
 */
package app.core;

import android.view.MotionEvent;

public class TouchEventDispatcher {

    public static TouchEventDispatcher instance = null;

    /**
     * The whole check-and-create runs under the class lock, so only one instance is built even
     * when first calls happen concurrently.
     */
    public static TouchEventDispatcher getInstance() {
        synchronized (TouchEventDispatcher.class) {
            if (instance == null) {
                synchronized (TouchEventDispatcher.class) {
                    if (instance == null) {
                        instance = new TouchEventDispatcher();
                    }
                }
            }
            return instance;
        }
    }

    public TouchEventListener listener;

    public boolean hasListener() {
        return listener != null;
    }

    public void dispatchTouchEvent(MotionEvent ev) {
        if (hasListener()) {
            listener.onTouchEvent(ev);
        }
    }

    public void setListener(TouchEventListener listener) {
        this.listener = listener;
    }
}
