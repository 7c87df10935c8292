/*
 * Mutable box around one boolean, set at construction and writable afterwards.
 */
package app.core;

public class BooleanFlag {
    public boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
