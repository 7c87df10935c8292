/*
 * Fixed set of level constants, each holding a numeric code with visible and secure flags. ENABLED
 * and ACTIVE carry identical flags and differ only by code.
 */
package app.core;

public class LevelFlags {
    @Deprecated
    public static final LevelFlags LEGACY = new LevelFlags(1, true, true);
    public static final LevelFlags DISABLED = new LevelFlags(2, false, false);
    public static final LevelFlags ENABLED = new LevelFlags(3, true, false);
    public static final LevelFlags ACTIVE = new LevelFlags(4, true, false);
    public static final LevelFlags DEFAULT = new LevelFlags(0, true, false);
    /**
     * Ordered so that each constant's index equals its code, from DEFAULT at 0 to ACTIVE at 4.
     */
    public static final LevelFlags[] VALUES = {DEFAULT, LEGACY, DISABLED, ENABLED, ACTIVE};

    public final int code;
    public final boolean visible;
    public final boolean secure;

    public LevelFlags(int code, boolean visible, boolean secure) {
        this.code = code;
        this.visible = visible;
        this.secure = secure;
    }
}
