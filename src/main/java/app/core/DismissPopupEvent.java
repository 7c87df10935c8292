package app.core;

/**
 * Asks the popup that hosts the given React bridge (its string form) to close.
 */
public class DismissPopupEvent {

    public final String bridge;

    public DismissPopupEvent(String bridge) {
        this.bridge = bridge;
    }
}
