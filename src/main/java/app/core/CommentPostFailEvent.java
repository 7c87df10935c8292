package app.core;

/**
 * Sent by the moment module when a comment could not be posted.
 */
public class CommentPostFailEvent {
    public final long uid;
    public final long presenterUid;
    public final String content;

    public CommentPostFailEvent(long uid, long presenterUid, String content) {
        this.uid = uid;
        this.presenterUid = presenterUid;
        this.content = content;
    }
}
