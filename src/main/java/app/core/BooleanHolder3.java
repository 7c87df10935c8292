package app.core;

/**
 * Immutable holder for a boolean flag.
 */
public class BooleanHolder3 {
    public final boolean enabled;

    public BooleanHolder3(boolean v) {
        enabled = v;
    }
}
