package app.core;

/**
 * Anchor-side live switches kept in the live config store: whether viewers' likes are shown
 * (praise) and whether the dual camera is used, per uid and live.
 */
public class LiveConfigHelper {

    /**
     * Defaults to on until the anchor turns it off.
     */
    public static boolean isPraiseOn() {
        return LiveConfigStore.getConfig().getBoolean("praise_on", true);
    }

    /**
     * Off unless stored on for this uid and live id.
     */
    public static boolean isDualCamera(long uid, long liveId) {
        return LiveConfigStore.getConfig().getBoolean(String.format("dual_camera_%d_%d", uid, liveId), false);
    }
}
