/*
 * Wraps one MotionEvent in a public field set at construction.
 */
package app.core;

import android.view.MotionEvent;

public class MotionEventHolder {
    public MotionEvent event;

    public MotionEventHolder(MotionEvent event) {
        this.event = event;
    }
}
