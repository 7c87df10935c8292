package app.core;

/**
 * Asks the popup that hosts the given web view (its hash code) to close.
 */
public class HYWebDismissPopupEvent {

    public final int webViewId;

    public HYWebDismissPopupEvent(int webViewId) {
        this.webViewId = webViewId;
    }
}
