/*
 * Holds one mutable boolean toggle, set at construction.
 */
package app.core;

public class ToggleFlag {
    public boolean enabled;

    public ToggleFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
