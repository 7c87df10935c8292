package app.core;

import com.duowan.ark.bind.ViewBinder;

/**
 * Lets the push handlers read the live room state without depending on the live info module.
 * InitPushAction registers the implementation at startup; until then getInstance returns null.
 */
public abstract class LiveInfoBridge {

    public static volatile LiveInfoBridge sBridge;

    public static void registerBridge(LiveInfoBridge bridge) {
        sBridge = bridge;
    }

    public static LiveInfoBridge getInstance() {
        return sBridge;
    }

    /**
     * Sub channel id of the room being watched, 0 when none.
     */
    public abstract long getCurrentSubId();

    /**
     * Calls binder with true while the current room is live and false when it is not.
     */
    public abstract <V> void bindingLiveInfoChange(V object, ViewBinder<V, Boolean> binder);
}
