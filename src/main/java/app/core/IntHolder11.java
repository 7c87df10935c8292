package app.core;

/**
 * A mutable box for an int, whose value field is read and written directly.
 */
public class IntHolder11 {
    public int value;

    public IntHolder11(int i) {
        this.value = i;
    }
}
