/*
 * Mutable holder for one int, set at construction.
 */
package app.core;

public class IntBox2 {
    public int value;

    public IntBox2(int value) {
        this.value = value;
    }
}
