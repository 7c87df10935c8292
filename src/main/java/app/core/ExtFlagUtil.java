package app.core;

/**
 * Per-extension flags kept in the login user's config.
 */
public class ExtFlagUtil {

    /**
     * Whether the anchor turned off the floating notice of this extension; on by default.
     */
    public static boolean isFloatDisabled(String extUuid) {
        return LiveConfigStore.getConfig().getBoolean("ext_float_disabled_" + extUuid, false);
    }
}
