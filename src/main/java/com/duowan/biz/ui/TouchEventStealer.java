/*
 * Holds a single settable TouchEventListener, a callback for MotionEvent objects; the class only
 * stores and returns it and never calls it.
 */
package com.duowan.biz.ui;

import android.view.MotionEvent;

public class TouchEventStealer{
    public TouchEventListener touchEventListener;


    public interface TouchEventListener {
        void onTouchEvent(MotionEvent event);
    }

    public TouchEventListener getTouchEventListener() {
        return touchEventListener;
    }

    public void setTouchEventListener(TouchEventListener touchEventListener) {
        this.touchEventListener = touchEventListener;
    }
}
