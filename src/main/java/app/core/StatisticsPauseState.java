/*
 * Static state for a reporting pause window of 1500 ms. startReport sets the active flag and
 * records the start time; expireIfTimedOut clears the flag once the window has passed, and
 * stopReport clears it at once. While disabled, startReport asks LiveStaticsicsSdk to pause for
 * 1500 ms instead, and isActive returns false.
 */
package app.core;

import com.dallevex.statistics.LiveStaticsicsSdk;

public class StatisticsPauseState {
    public static volatile boolean active = false;
    public static boolean disabled = false;
    public static long startTimeMillis = 0;

    public static boolean isActive() {
        if (disabled)
            return false;
        return active;
    }

    public static void startReport() {
        if (disabled) {
            LiveStaticsicsSdk.pauseReport(1500L);
        } else {
            active = true;
            startTimeMillis = System.currentTimeMillis();
        }
    }

    public static void stopReport() {
        active = false;
    }

    public static void setDisabled(boolean disabled) {
        StatisticsPauseState.disabled = disabled;
    }

    public static void expireIfTimedOut() {
        if (!active)
            return;

        long now = System.currentTimeMillis();
        // Expiry needs strictly more than 1500 ms. With a start at 10000, a check at 11500 keeps
        // the state active, and a check at 11501 clears it.
        if (now - startTimeMillis > 1500L) {
            active = false;
        }
    }
}
