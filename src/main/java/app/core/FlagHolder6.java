/*
 * Holds one boolean, fixed in the constructor and exposed as a final field.
 */
package app.core;

public class FlagHolder6 {
    public final boolean enabled;

    public FlagHolder6(boolean enabled) {
        this.enabled = enabled;
    }
}
