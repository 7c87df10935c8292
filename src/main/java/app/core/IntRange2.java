/*
 * Immutable pair of start and end indexes fixed by the constructor.
 */
package app.core;

public class IntRange2 {
    public final int startIndex;
    public final int endIndex;

    public IntRange2(long key, int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
