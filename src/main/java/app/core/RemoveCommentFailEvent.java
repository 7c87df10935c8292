package app.core;

/**
 * Sent by the moment module when a comment could not be removed.
 */
public class RemoveCommentFailEvent {
    public final String msg;

    public RemoveCommentFailEvent(String msg) {
        this.msg = msg;
    }
}
