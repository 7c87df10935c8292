/*
 * Wraps one mutable boolean, set at construction and readable through the getter or the public
 * field.
 */
package app.core;

public class FlagHolder5 {
    public boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public FlagHolder5(boolean enabled) {
        this.enabled = enabled;
    }
}
