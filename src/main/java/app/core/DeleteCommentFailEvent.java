package app.core;

/**
 * Event reporting that deleting a comment failed; DynamicPresenter shows value as a toast, or a
 * default message when it is empty.
 */
public class DeleteCommentFailEvent {

    public final String value;

    public DeleteCommentFailEvent(String value) {
        this.value = value;
    }
}
