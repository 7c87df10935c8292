package app.core;

/**
 * Mutable int box, e.g. for changing a count from inside a lambda.
 */
public class IntHolder6 {
    public int value;

    public IntHolder6(int value) {
        this.value = value;
    }
}
