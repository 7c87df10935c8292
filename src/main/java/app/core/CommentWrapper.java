/*
 * Wraps a CommentInfo that may be null in a final field. Only the first constructor argument is
 * kept.
 */
package app.core;

import androidx.annotation.Nullable;

import com.duowan.HUYA.CommentInfo;

/**
 * 评论包装类
 */
public class CommentWrapper {

    @Nullable
    public final CommentInfo commentInfo;

    public CommentWrapper(@Nullable CommentInfo commentInfo, String str) {
        this.commentInfo = commentInfo;
    }
}
