/*
 * Implements IFeedbackModule as a service by handing both report forms to
 * FeedbackReportHelper.sendFeedback with the application context.
 */
package com.duowan.kiwi.feedback.impl;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.uploadlog.api.IProgressListener;
import com.duowan.kiwi.feedback.api.IFeedbackModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.FeedbackReportHelper;

@Service
public class FeedbackModule extends AbsXService implements IFeedbackModule {

    @Override
    public void report(String type, String content) {
        // The short form fills the rest with no progress listener, P2P off, zero live ids, and an
        // empty user id and nickname.
        FeedbackReportHelper.sendFeedback(BaseApp.gContext, type, content, null, false, 0L, 0L, "", "");
    }

    @Override
    public void report(String type, String content, IProgressListener progressListener, Boolean isP2PMode, Long presenterUid, Long liveSubBid, String uid, String nickName) {
        FeedbackReportHelper.sendFeedback(BaseApp.gContext, type, content, progressListener, isP2PMode, presenterUid, liveSubBid, uid, nickName);
    }
}
