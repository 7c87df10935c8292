/*
 * Holds one process-wide static flag, which stays false until some code sets it.
 */
package app.core;

public class EnableFlags {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
