/*
 * Holds nothing; the constructor takes a string and discards it.
 */
package app.core;

public class StringArgPlaceholder {
    public StringArgPlaceholder(String s) {
    }
}
