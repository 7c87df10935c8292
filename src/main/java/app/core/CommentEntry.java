/*
 * Immutable pairing of a CommentInfo with an int position; the role argument is not kept.
 */
package app.core;

import com.duowan.HUYA.CommentInfo;

public class CommentEntry {
    public final CommentInfo commentInfo;
    public final int position;

    public CommentEntry(int pos, CommentInfo commentInfo, String role) {
        this.position = pos;
        this.commentInfo=commentInfo;
    }
}
