package app.core;

/**
 * Sent through ArkUtils by VolumePresenter when the sound volume slider goes to or from zero;
 * enabled is true to mute. MediaManager and BaseVoiceChatBridgeImpl handle it.
 */
public class MusicMuteModeEvent {

    public final boolean enabled;

    public MusicMuteModeEvent(boolean enabled) {
        this.enabled = enabled;
    }

}
