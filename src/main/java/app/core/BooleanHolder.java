/*
 * Holds one boolean, fixed at construction through a final field.
 */
package app.core;

public class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
