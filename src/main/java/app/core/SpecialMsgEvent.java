package app.core;

/**
 * A special tip message for the anchor (the first-message task text); NewAnchorTipsPresenter
 * shows it.
 */
public class SpecialMsgEvent {
    public final String message;

    public SpecialMsgEvent(String message) {
        this.message = message;
    }
}
