/*
 * Mutable holder of two strings, first and second, without behaviour.
 */
package app.core;

public class TextPair {
    public String first;
    public String second;
}
