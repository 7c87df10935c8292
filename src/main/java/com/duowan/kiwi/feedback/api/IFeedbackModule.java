/*
 * Feedback reporting service: a short report takes a type and content, while the long form adds a
 * progress listener, P2P flag, live ids, user id and nickname.
 */
package com.duowan.kiwi.feedback.api;

import com.duowan.base.uploadlog.api.IProgressListener;

public interface IFeedbackModule {
    void report(String type, String content);
    void report(String type, String content, IProgressListener progressListener, Boolean isP2PMode, Long presenterUid, Long liveSubBid, String uid, String nickName);
}
