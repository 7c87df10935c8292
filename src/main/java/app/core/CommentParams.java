package app.core;

/**
 * 社区评论输入的参数: what a community page hands the comment input dialog it opens.
 */
public class CommentParams {
}
