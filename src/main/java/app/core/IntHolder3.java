package app.core;

/**
 * Mutable int box.
 */
public class IntHolder3 {
    public int value;

    public IntHolder3(int value) { this.value = value; }

    public int getValue() { return value; }
}
