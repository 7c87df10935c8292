package app.core;

/**
 * Both constructors ignore their arguments and hold no state.
 */
public class OpenHandDrawnPanelEvent {

    public OpenHandDrawnPanelEvent(int value) {
    }

    public OpenHandDrawnPanelEvent() {
    }
}
