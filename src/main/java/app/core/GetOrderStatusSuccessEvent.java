package app.core;

/**
 * Immutable holder for one string. The value may be null.
 */
public class GetOrderStatusSuccessEvent {
    public final String text;
    public GetOrderStatusSuccessEvent(String text) {
        this.text = text;
    }
}
