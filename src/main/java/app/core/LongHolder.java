/*
 * Holds one mutable long that can be shared and updated by reference.
 */
package app.core;

public class LongHolder {
    public long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
