package app.core;

/**
 * Wraps a single CharSequence, which may be null.
 */
public class ShowTopToastEvent {
    public CharSequence text;

    public ShowTopToastEvent(CharSequence text) {
        this.text = text;
    }

}
