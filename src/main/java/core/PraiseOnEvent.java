package core;

/**
 * Whether the room's praise (like hearts) is switched on.
 */
public class PraiseOnEvent {
    public final boolean isOn;

    public PraiseOnEvent(boolean isOn) {
        this.isOn = isOn;
    }
}
