/*
 * Holds one mutable boolean flag, set from the constructor argument.
 */
package app.core;

public class ToggleState {
    public boolean enabled;

    public ToggleState(boolean stat) {
        this.enabled = false;
        this.enabled = stat;
    }

}
