package app.core;

/**
 * Sent through ArkUtils by OpenHandDrawnPanelAction (router action "pathgift") to open the
 * hand-drawn gift panel; nothing here subscribes to it.
 * Both constructors ignore their arguments and hold no state.
 */
public class OpenHandDrawnPanelEvent {

    public OpenHandDrawnPanelEvent(int value) {
    }

    public OpenHandDrawnPanelEvent() {
    }
}
