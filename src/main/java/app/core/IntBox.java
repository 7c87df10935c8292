/*
 * Holds one mutable int that callers can share and change by reference.
 */
package app.core;

public class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
