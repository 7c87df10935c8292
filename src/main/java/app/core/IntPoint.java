/*
 * Mutable pair of ints; the constructor stores start in first and end in second.
 */
package app.core;

public class IntPoint {
    public int first;
    public int second;

    public IntPoint(int start, int end) {
        this.first = start;
        this.second = end;
    }
}
