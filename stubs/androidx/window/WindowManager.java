package androidx.window;

import java.util.Collections;

/**
 * Stand-in for androidx.window:window's alpha WindowManager (the served 1.0.0 has another API).
 * This runs on devices without folding displays: the layout reports no display features.
 */
public class WindowManager {

    public WindowLayoutInfo getWindowLayoutInfo() {
        return new WindowLayoutInfo(Collections.<DisplayFeature>emptyList());
    }
}
