package app.core;

/**
 * Mutable box for an int, set by the constructor.
 */
public class IntHolder9 {
    public int value = 0;

    public IntHolder9(int i) {
        this.value = i;
    }
}
