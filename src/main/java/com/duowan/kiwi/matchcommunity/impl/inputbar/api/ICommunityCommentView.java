/*
 * Callbacks through which a comment presenter reports loading, success, error or a phone-binding
 * requirement.
 */
package com.duowan.kiwi.matchcommunity.impl.inputbar.api;

import com.duowan.HUYA.CommentInfo;

public interface ICommunityCommentView {
    void onSuccess(CommentInfo data, String tips);
    void onError(String error);
    void onNoBindPhone(boolean hasPwd);
    void onLoading();
}
