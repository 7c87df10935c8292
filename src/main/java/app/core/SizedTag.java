/*
 * Keeps only the size; the constructor discards its tag argument.
 */
package app.core;

public class SizedTag {
    public final int size;

    public SizedTag(String tag, int size) {
        this.size = size;
    }
}
