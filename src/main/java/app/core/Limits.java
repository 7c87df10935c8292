/*
 * Mutable static values: a default of 10 and a minimum and maximum of 0 and 15.
 */
package app.core;

public class Limits {
    public static int defaultValue = 10;
    public static int minValue = 0;
    public static int maxValue = 15;
}
