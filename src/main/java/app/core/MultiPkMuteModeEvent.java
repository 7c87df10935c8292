package app.core;

/**
 * Event carrying the mute mode flag from multi-PK; BridgeApiImpl passes it on to onPlayingChanged.
 */
public class MultiPkMuteModeEvent {
    public final boolean enabled;

    public MultiPkMuteModeEvent(boolean v) {
        enabled = v;
    }
}
