/*
 * Mutable holder that pairs a map of long values, keyed by integer index, with an enabled flag.
 */
package app.core;

import java.util.Map;

public class FrameTimeHolder {

    public final Map<Integer, Long> timeByIndex;
    public boolean enabledFlag;

    public FrameTimeHolder(Map<Integer, Long> timeByIndex, boolean enabledFlag) {
        this.timeByIndex = timeByIndex;
        this.enabledFlag = enabledFlag;
    }

}
