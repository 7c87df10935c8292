/*
 * Gesture listener that turns a fling into a WheelView scroll driven by the vertical velocity.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

public final class WheelFlingListener2 extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;
    public WheelFlingListener2(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView view = this.wheelView;
        // Horizontal velocity is ignored; returning true marks the fling as consumed.
        view.scrollBy(velocityY);
        return true;
    }
}
