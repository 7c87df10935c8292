/*
 * Passes each fling's vertical velocity to the wheel view's j method and ignores the horizontal
 * velocity.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bigkoo.pickerview.custom.lib.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.j(velocityY);
        // Returning true reports the fling as handled.
        return true;
    }
}
