package app.core;

import com.duowan.base.report.generalinterface.IReportModule;

import java.util.HashMap;

/**
 * Reports clicks on anchors of the subscribe list.
 */
public final class SubscribeReporter {

    /**
     * Event id of a click on a subscribed anchor (guess: the id is not in the tree).
     */
    public static final String EVENT_CLICK_ANCHOR = "click/subscribe/anchor";

    private SubscribeReporter() {
    }

    public static void reportClick(long uid, String traceId) {
        HashMap<String, String> props = new HashMap<>();
        MapUtils.put(props, "uid", String.valueOf(uid));
        MapUtils.put(props, "traceid", traceId == null ? "" : traceId);
        ServiceCenter2.getService(IReportModule.class).eventWithProps(EVENT_CLICK_ANCHOR, props);
    }
}
