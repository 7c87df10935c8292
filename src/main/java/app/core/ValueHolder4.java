/*
 * Holds two process-wide mutable static ints with no synchronization: value starts at 0 and alpha
 * at 255.
 */
package app.core;

public class ValueHolder4 {
    public static int value;
    public static int alpha = 255;
}
