package app.core;

/**
 * Asks the live room to open url, e.g. the page that explains why a gift cannot be sent yet.
 */
public class JumpUrlEvent {
    public final String url;

    public JumpUrlEvent(String url) {
        this.url = url;
    }
}
