/*
 * Immutable holder for a single string set at construction.
 */
package app.core;

public class StringHolder5 {
    public final String text;

    public StringHolder5(String text) {
        this.text = text;
    }
}
