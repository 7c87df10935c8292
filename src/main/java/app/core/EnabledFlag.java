/*
 * Mutable holder for a single boolean, read and written through its public field.
 */
package app.core;

public class EnabledFlag {
    public boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
