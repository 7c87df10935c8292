package app.core;

/**
 * Immutable holder for a single flag.
 */
public class MusicMuteModeEvent {

    public final boolean enabled;

    public MusicMuteModeEvent(boolean enabled) {
        this.enabled = enabled;
    }

}
