/*
 * Holds a single boolean that callers read and change through the public field.
 */
package app.core;

public class BooleanHolder6 {
    public boolean enabled;

    public BooleanHolder6(boolean value) {
        this.enabled = value;
    }
}
