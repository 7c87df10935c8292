/*
 * Immutable holder for one boolean flag, fixed at construction.
 */
package app.core;

public class BooleanFlag4 {
    public final boolean enabled;

    public BooleanFlag4(boolean enabled) {
        this.enabled = enabled;
    }
}
