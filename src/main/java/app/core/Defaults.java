/*
 * Holds one mutable, process-wide integer that starts at 1.
 */
package app.core;

public class Defaults {
    public static int initialValue = 1;
}
