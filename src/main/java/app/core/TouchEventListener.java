/*
 * Callback that receives MotionEvent objects, one per call.
 */
package app.core;

import android.view.MotionEvent;

public interface TouchEventListener {
    public void onTouchEvent(MotionEvent ev);
}
