package app.core;

import com.dallevex.adbusiness.IHyAdMonitorDelegate;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

/**
 * Hands ad status codes (2xxx exposure, 3xxx download, 4xxx click, 1001 thread pool) to the
 * host's monitor delegate, if one is set.
 */
public class AdStatusReporter {

    public static void onStatus(int code) {
        onStatus(code, "", null);
    }

    public static void onStatus(int code, String msg, Object eventObj) {
        IHyAdMonitorDelegate delegate = HyAdManagerInner.getMonitorDelegate();
        if (delegate != null) {
            delegate.onEvent(EventMessage.newInstance(code, msg, eventObj));
        }
    }
}
