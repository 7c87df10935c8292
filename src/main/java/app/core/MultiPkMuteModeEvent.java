package app.core;

/**
 * Immutable holder for a boolean flag.
 */
public class MultiPkMuteModeEvent {
    public final boolean enabled;

    public MultiPkMuteModeEvent(boolean v) {
        enabled = v;
    }
}
