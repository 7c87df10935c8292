package app.core;

import com.duowan.HUYA.CommentInfo;

/**
 * Sent by the moment module once a comment was pinned or unpinned (iOpt).
 */
public class CommentTopResultEvent {
    public final int iOpt;
    public final CommentInfo comment;
    public final String msg;

    public CommentTopResultEvent(int iOpt, CommentInfo comment, String msg) {
        this.iOpt = iOpt;
        this.comment = comment;
        this.msg = msg;
    }
}
