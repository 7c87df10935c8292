package app.core;

/**
 * Asks the interaction panel to turn to the page of interactiveId (a mini app's page when
 * isMiniApp).
 */
public class SelectPageByIdEvent {
    public final String interactiveId;
    public final boolean isMiniApp;

    public SelectPageByIdEvent(String interactiveId, boolean isMiniApp) {
        this.interactiveId = interactiveId;
        this.isMiniApp = isMiniApp;
    }
}
