/*
 * Wraps one boolean in a public mutable field set by the constructor.
 */
package app.core;

public class BooleanFlagHolder2 {
    public boolean enabled;

    public BooleanFlagHolder2(boolean value) {
        this.enabled = value;
    }
}
