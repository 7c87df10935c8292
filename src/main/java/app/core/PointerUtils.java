/*
 * Computes a multi-touch focus point in screen coordinates. Each local pointer coordinate is
 * shifted by the event's raw-minus-local offset, and a pointer lifting in ACTION_POINTER_UP is
 * skipped. With includeLastPointer the remaining pointers are averaged; otherwise the highest
 * remaining index is used. getFocusY mirrors getFocusX.
 */
package app.core;

import android.view.MotionEvent;

public class PointerUtils {

    public static float getFocusX(MotionEvent event, boolean includeLastPointer) {
        // offset of the view on screen, added to the local pointer coordinates
        float rawSubX = event.getRawX() - event.getX();
        int skipIndex = -1;
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            skipIndex = event.getActionIndex();
        }
        float sumX = 0;
        int count;
        if (includeLastPointer) {
            count = 0;
            for (int i = 0, len = event.getPointerCount(); i < len; i++) {
                if (i == skipIndex) {
                    continue;
                }
                sumX += (event.getX(i) + rawSubX);
                count++;
            }
            // Pointers at x 100 and 300 with offset 20 give (120 + 320) / 2 = 220.
            // ACTION_POINTER_UP only occurs while another pointer stays down, so count is at least
            // 1.
            return sumX / count;
        } else {
            // If pointer 1 of two is lifting, index 0 is used instead.
            int control = event.getPointerCount() - 1;
            if (control == skipIndex) {
                control--;
            }
            return event.getX(control) + rawSubX;
        }
    }


    public static float getFocusY(MotionEvent event, boolean includeLastPointer) {
        float rawSubY = event.getRawY() - event.getY();
        int skipIndex = -1;
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            skipIndex = event.getActionIndex();
        }

        float sumY = 0;
        int count;
        if (includeLastPointer) {
            count = 0;
            for (int i = 0, len = event.getPointerCount(); i < len; i++) {
                if (i == skipIndex) {
                    continue;
                }
                sumY += (event.getY(i) + rawSubY);
                count++;
            }
            return sumY / count;
        } else {
            int control = event.getPointerCount() - 1;
            if (control == skipIndex) {
                control--;
            }
            return event.getY(control) + rawSubY;
        }
    }

}
