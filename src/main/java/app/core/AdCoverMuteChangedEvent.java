package app.core;

/**
 * Event AdCoverNode sends when the user unmutes the ad cover video; value is the new mute state,
 * so it is false as sent.
 */
public class AdCoverMuteChangedEvent {

    public boolean value;

    public AdCoverMuteChangedEvent(boolean value) {
        this.value = value;
    }
}
