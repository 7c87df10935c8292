package app.core;

/**
 * Sent by the moment module when pinning or unpinning (iOpt) a comment failed.
 */
public class CommentTopFailEvent {
    public final String msg;
    public final int iOpt;

    public CommentTopFailEvent(String msg, int iOpt) {
        this.msg = msg;
        this.iOpt = iOpt;
    }
}
