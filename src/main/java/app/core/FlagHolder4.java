package app.core;

/**
 * Immutable holder for a single flag.
 */
public class FlagHolder4 {

    public final boolean enabled;

    public FlagHolder4(boolean enabled) {
        this.enabled = enabled;
    }

}
