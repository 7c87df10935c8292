package app.core;

/**
 * Whether a fans-badge tip view (level tip) or tip dialog (level dialog) is on screen.
 */
public class FansBadgeTips {
    public static volatile boolean sShowing = false;
    public static volatile boolean sDialogShowing = false;

    public static void setShowing(boolean showing) {
        sShowing = showing;
    }

    public static void setDialogShowing(boolean showing) {
        sDialogShowing = showing;
    }
}
