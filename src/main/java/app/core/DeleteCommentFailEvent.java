package app.core;

/**
 * Holds a single string that cannot be reassigned after construction.
 */
public class DeleteCommentFailEvent {

    public final String value;

    public DeleteCommentFailEvent(String value) {
        this.value = value;
    }
}
