package app.core;

/**
 * Sent when the live player switches between the hardware and the software decoder.
 */
public class DecoderSwitchedEvent {
    public final boolean isHardware;

    public DecoderSwitchedEvent(boolean isHardware) {
        this.isHardware = isHardware;
    }
}
