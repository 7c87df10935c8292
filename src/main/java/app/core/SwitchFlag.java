/*
 * Holds one mutable boolean switch, set at construction.
 */
package app.core;

public class SwitchFlag {
    public boolean enabled;

    public SwitchFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
