/*
 * Receives a touch event plus an isSurfaceView flag and returns a boolean.
 */
package com.duowan.liveroom.api;

import android.view.MotionEvent;

public interface ITouchHandler {
    public boolean onTouchEvent(MotionEvent event,  boolean isSurfaceView);
}
