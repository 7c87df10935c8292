package app.core;

/**
 * Immutable holder for one string. The value may be null.
 */
public class TextHolder3 {
    public final String text;
    public TextHolder3(String text) {
        this.text = text;
    }
}
