/*
 * Mutable holder for a single boolean that code can share and change by reference.
 */
package app.core;

public class BooleanFlagHolder {

    public boolean enabled;

    public BooleanFlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
