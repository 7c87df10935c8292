/*
 * Rate-limits taps through one shared timestamp. Both checks compare elapsed-realtime milliseconds
 * with lastClickTime and record only accepted taps, so an accepted fast tap also starts the window
 * for a later normal check.
 */
package app.core;

import android.os.SystemClock;

public class ClickThrottle6 {

    public static long lastClickTime;

    private static final long DELAY = 1000L;

    public static boolean allowClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected taps leave lastClickTime unchanged, so the window runs from the last accepted
        // tap. For example, taps at 0, 600 and 1000 ms give true, false, true.
        if (now - lastClickTime < DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * 允许快速快速点击,即500ms才限制
     */
    public static boolean allowFastClick(){
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
