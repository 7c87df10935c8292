/*
 * Immutable wrapper around a single int set once in the constructor.
 */
package app.core;

public class IntHolder10 {
    public final int value;

    public IntHolder10(int value) {
        this.value = value;
    }
}
