/*
 * Holds one static, mutable switch that starts as false.
 */
package app.core;

public final class GlobalFlags2 {
    public static boolean enabled = false;
}
