package app.core;

/**
 * The tag argument is accepted and ignored.
 */
public class TagHolder {
    public TagHolder(String tag) {
    }
}
