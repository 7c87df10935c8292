/*
 * Contract for a comment presenter: it sends text for a draft target as a moment or reply comment,
 * or saves it as a draft.
 */
package com.duowan.kiwi.matchcommunity.impl.inputbar.api;

import common.CommentDraftManager;

public interface ICommunityCommentPre {
    void sendComment(CommentDraftManager.CommentData data, String content, CommentType type);

    void saveDraft(CommentDraftManager.CommentData data, String content);

    public static enum CommentType {
        MOMENT,
        COMMIT
    }
}
