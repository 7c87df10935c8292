/*
 * Classifies an int mode: exactly 5 is special, exactly 0 is default, and every other value is
 * other.
 */
package app.core;

public class ModeChecks {
    public static boolean isOtherMode(int mode) {
        return !ModeChecks.isSpecialMode(mode) && !ModeChecks.isDefaultMode(mode);
    }

    public static boolean isSpecialMode(int mode) {
        return mode == 5;
    }

    public static boolean isDefaultMode(int mode) {
        return mode == 0;
    }
}
