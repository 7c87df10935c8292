/*
 * Receives callbacks from Android's GestureDetector and forwards down, double-tap, long-press,
 * scroll and confirmed single-tap events to an optional GuestureControl.GestureControlEvent
 * listener. Each down event is stored and clears the locked scroll direction back to IDLE. The
 * first scroll after that fixes the direction as horizontal or vertical from the raw displacement,
 * and every later scroll in the same gesture reports that same direction. When no listener is set,
 * onDown, onDoubleTap and onScroll still return true, so the detector keeps delivering the rest of
 * the gesture.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoview.video.helper.GuestureControl;

public class GestureDetectorListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Direction locked for the current gesture; IDLE means not yet decided, and only onDown or
     * resetOrientation set it back.
     */
    public GuestureControl.Orientation orientation = GuestureControl.Orientation.IDLE;

    public GuestureControl.GestureControlEvent listener;
    /**
     * Most recent down event, replaced on every onDown.
     */
    public MotionEvent downEvent;

    public GestureDetectorListener() {
        this(null);
    }

    public GestureDetectorListener(GuestureControl.GestureControlEvent listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        downEvent = e;
        // Clearing the lock here makes each new touch sequence choose its direction afresh on its
        // first scroll.
        resetOrientation();
        if (listener != null) {
            listener.onDown(e);
        }
        // Returning true from onDown is what lets GestureDetector go on to report scroll, fling
        // and long-press events for this gesture.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return super.onSingleTapUp(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        if (ArkValue.debuggable()) {
            KLog.debug("GuestureControl", "onShowPress");
        }
        super.onShowPress(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        KLog.info("GuestureControl", "double tap");
        if (listener != null) {
            listener.onDoubleTap(e);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (listener != null) {
            listener.onLongPress(e);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (ArkValue.debuggable()) {
            KLog.debug("GuestureControl",
                    "onScroll e1.getAction=" + e1.getAction() + " e2.getAction=" + e2.getAction());
        }
        if (orientation == GuestureControl.Orientation.IDLE) {
            // This compares e1 with the current e2. A tie picks VERTICAL.
            int dx = Math.abs(getDeltaX(e1, e2));
            int dy = Math.abs(getDeltaY(e1, e2));
            KLog.info("GuestureControl", "onScroll dx: " + dx + " dy: " + dy);
            // Absolute values make the sign irrelevant: a raw move of (30, -12) gives dx 30 > dy
            // 12, so HORIZONTAL, while (-30, 40) gives VERTICAL.
            if (dx > dy) {
                orientation = GuestureControl.Orientation.HORIZONTAL;
            } else {
                orientation = GuestureControl.Orientation.VERTICAL;
            }
            KLog.info("GuestureControl", "orientation: " + orientation.name());
        }
        if (listener != null) {
            // The listener's return value becomes the detector's result, so the listener decides
            // whether the scroll is consumed.
            return listener.onScroll(orientation, e1, e2);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (ArkValue.debuggable()) {
            KLog.debug("GuestureControl",
                    "onFling e1.getAction=" + e1.getAction() + " e2.getAction=" + e2.getAction());
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (ArkValue.debuggable()) {
            KLog.debug("GuestureControl", "onSingleTapConfirmed");
        }
        if (listener != null) {
            return listener.onSingleTapConfirmed(e);
        }
        // Without a listener this falls back to the base class, which returns false.
        return super.onSingleTapConfirmed(e);
    }

    /**
     * Uses raw screen coordinates rather than view-relative ones; the int cast truncates toward
     * zero, so a 7.9 pixel move counts as 7.
     */
    public final int getDeltaX(MotionEvent e1, MotionEvent e2) {
        return (int) (e2.getRawX() - e1.getRawX());
    }

    public final int getDeltaY(MotionEvent e1, MotionEvent e2) {
        return (int) (e2.getRawY() - e1.getRawY());
    }

    /**
     * Public, so a caller can also clear the lock mid-gesture and make the next scroll pick a
     * direction again.
     */
    public void resetOrientation() {
        orientation = GuestureControl.Orientation.IDLE;
    }
}
