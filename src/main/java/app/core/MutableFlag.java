/*
 * Holds a single mutable boolean that callers can share and change.
 */
package app.core;

public class MutableFlag {

    public boolean enabled;

    public MutableFlag(boolean value) {
        enabled = value;
    }
}
