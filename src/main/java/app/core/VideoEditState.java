/*
 * Process-wide volatile flag, read through getEnabled and written directly.
 */
package app.core;

public class VideoEditState {
    public static volatile boolean enabled = false;

    public static boolean getEnabled() {
        return enabled;
    }
}
