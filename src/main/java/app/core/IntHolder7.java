/*
 * Immutable holder for a single int, set once at construction.
 */
package app.core;

public class IntHolder7 {
    public final int value;

    public IntHolder7(int value) {
        this.value = value;
    }
}
