package app.core;

/**
 * Mutable boolean box, usable where a lambda or callback must change a value it captured.
 */
public class AdCoverMuteChangedEvent {

    public boolean value;

    public AdCoverMuteChangedEvent(boolean value) {
        this.value = value;
    }
}
