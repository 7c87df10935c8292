/*
 * Base for scroll detectors: subclasses report a direction through updateDirection, and the
 * listener hears only changes, not repeats of the current direction.
 */
package com.duowan.kiwi.base.moment;

public abstract class AbstractScrollDetector {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;

    protected OnScrollDirectionChangeListener listener;

    private int direction = DIRECTION_NONE;

    public void setListener(OnScrollDirectionChangeListener l) {
        listener = l;
    }

    /**
     * The stored direction updates even with no listener, so a listener set later is called only
     * on the next real change.
     */
    protected void updateDirection(int newDirection) {
        if (direction != newDirection && listener != null) {
            listener.onScrollDirectionChanged(newDirection);
        }
        direction = newDirection;
    }

    public interface OnScrollDirectionChangeListener {
        void onScrollDirectionChanged(int direction);
    }
}
