/*
 * Process-wide static flag, false until some code sets enabled; isEnabled reads it.
 */
package app.core;

public class GlobalFlags {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
