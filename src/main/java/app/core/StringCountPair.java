/*
 * Immutable pair of a text string and an integer count.
 */
package app.core;

public class StringCountPair {
    public final String text;
    public final int count;

    public StringCountPair(String text, int count, int type) {
        this.text = text;
        this.count = count;
    }
}
