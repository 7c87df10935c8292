package app.core;

/**
 * A headset (wired or bluetooth) was plugged in or out; connected tells which.
 */
public class HeadsetPlugEvent {
    public final boolean connected;

    public HeadsetPlugEvent(boolean connected) {
        this.connected = connected;
    }
}
