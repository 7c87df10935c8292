/*
 * Handles the reply to a vote detail request: on success or failure it logs, then switches to the
 * main thread and calls CommunityVotePresenter.openVoteView with the stored presenter, type and
 * moment id. A failed request still opens the view, using the vote info captured before the
 * request was made.
 */
package com.duowan.kiwi.matchcommunity.vote;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetMomentVoteDetailRsp;
import com.duowan.HUYA.MomentVoteInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.matchcommunity.vote.normal.MomentVoteListNormal;
import com.dallevex.mtp.logwrapper.KLog;

import com.duowan.kiwi.matchcommunity.vote.CommunityVotePresenter;

public class CommunityVotePresenter$1 extends DataCallback<GetMomentVoteDetailRsp> {
    /**
     * Captured when the request is made and read back in both callbacks; all four are final, so
     * the reply always opens the view for the moment it was requested for.
     */
    public final CommunityVotePresenter presenter;
    public final MomentVoteInfo voteInfo;
    public final MomentVoteListNormal.Companion.TYPE type;
    public final long momId;

    public CommunityVotePresenter$1(final CommunityVotePresenter presenter, final MomentVoteInfo voteInfo, final MomentVoteListNormal.Companion.TYPE type, final long momId) {
        this.presenter = presenter;
        this.voteInfo = voteInfo;
        this.type = type;
        this.momId = momId;
    }

    @Override
    public void onError(@NonNull final CallbackError e) {
        KLog.info("CommunityVotePresenter", "openVoteView  onError " + e);
        ThreadUtils.runOnMainThread(() -> CommunityVotePresenter.openVoteView(this.presenter, this.voteInfo, this.type, this.momId));
    }

    /**
     * A reply carrying rsp.tInfo opens the view with that info; a null rsp, or one without tInfo,
     * opens it with voteInfo.
     */
    @Override
    public void onResponse(final GetMomentVoteDetailRsp rsp, final Object o) {
        KLog.info("CommunityVotePresenter", "openVoteView  onResponse " + rsp);
        // fall back to the original vote info when the response is empty
        ThreadUtils.runOnMainThread(() -> CommunityVotePresenter.openVoteView(this.presenter, (rsp != null && rsp.tInfo != null) ? rsp.tInfo : this.voteInfo, this.type, this.momId));
    }
}
