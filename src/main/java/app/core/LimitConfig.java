/*
 * Holds a process-wide default limit of 4 that any code can read or overwrite.
 */
package app.core;

public class LimitConfig {
    public static int defaultLimit = 4;
}
