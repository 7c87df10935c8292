package app.core;

/**
 * Wraps a single CharSequence, which may be null.
 */
public class TextHolder4 {
    public CharSequence text;

    public TextHolder4(CharSequence text) {
        this.text = text;
    }

}
