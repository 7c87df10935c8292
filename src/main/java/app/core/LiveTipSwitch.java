package app.core;

/**
 * Chooses the living page's welcome tip: on, the "please speak civilly" reminder; off, the plain
 * "live room opened" line. Nothing in the app turns it on, so it stays off (a guess).
 */
public class LiveTipSwitch {
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
