/*
 * A mutable wrapper around one boolean, so callers can share a flag by reference and change it.
 */
package app.core;

public class BoolFlag {
    public boolean enabled;

    public BoolFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
