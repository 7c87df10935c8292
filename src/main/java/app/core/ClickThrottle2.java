/*
 * Debounces calls per string tag with a shared static map of last accepted times; clearRecord
 * drops a tag so its next call is accepted again.
 */
package app.core;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.util.HashMap;

public class ClickThrottle2 {

    public static final long CLICK_INTERVAL = 500;

    public static HashMap<String, Long> lastCallTimes = new HashMap<String, Long>();

    /**
     * 同一tag在间隔内重复调用时返回true
     */
    public static boolean isRepeated(String tag) {
        long currentTime = System.currentTimeMillis();
        boolean bool = false;
        // With the 500 ms interval, calls at 1000, 1400 and 1600 ms return false, true, false; the
        // 1400 call keeps the stored 1000, so a rejected call never extends the window.
        if (MapUtils.containsKey(lastCallTimes, tag, false) && currentTime - MapUtils.get(lastCallTimes, tag, 0L) <= CLICK_INTERVAL) {
            bool = true;
        }
        if (!bool) {
            MapUtils.put(lastCallTimes, tag, currentTime);
        }
        return bool;
    }

    public static boolean isVivoDevice() {
        return SystemInfoUtils.getModel().toUpperCase().startsWith("VIVO");
    }

    public static void clearRecord(String feature) {
        MapUtils.remove(lastCallTimes, feature);
    }

}
