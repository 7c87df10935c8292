/*
 * Wraps one int in a public field that any holder of the instance can read and change.
 */
package app.core;

/**
 * Mutable int.
 */
public class IntBox3 {
    public int value;
    public IntBox3(int value) { this.value = value; }
}
