package app.core;

import com.duowan.HUYA.CommentInfo;

public class CommentUtils {

    /**
     * Compares the comment's lUid field with the given uid.
     */
    public static boolean isSameUser(CommentInfo commentInfo, long uid) {
        return commentInfo.lUid == uid;
    }
}
