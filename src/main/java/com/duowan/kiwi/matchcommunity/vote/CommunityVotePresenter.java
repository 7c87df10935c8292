package com.duowan.kiwi.matchcommunity.vote;

import com.duowan.HUYA.MomentVoteInfo;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity;
import com.duowan.kiwi.matchcommunity.vote.normal.MomentVoteListNormal;
import com.dallevex.mtp.logwrapper.KLog;

import app.core.ServiceCenter2;

/**
 * Opens a moment's vote in its MomentVoteView: the vote's latest detail is fetched first
 * (CommunityVotePresenter$1), and the view shows the fetched info, or the info held from before
 * when the fetch fails or comes back empty.
 */
public class CommunityVotePresenter {
    private static final String TAG = "CommunityVotePresenter";

    private final MomentVoteView mVoteView;

    public CommunityVotePresenter(MomentVoteView voteView) {
        mVoteView = voteView;
    }

    /**
     * A vote without an id cannot be fetched, so it goes to the view as it is (which hides itself
     * for such a vote).
     */
    public void openVote(MomentVoteInfo voteInfo, MomentVoteListNormal.Companion.TYPE type, long momId) {
        if (voteInfo == null || voteInfo.sVoteId == null || voteInfo.sVoteId.isEmpty()) {
            openVoteView(this, voteInfo, type, momId);
            return;
        }
        KLog.info(TAG, "openVote voteId=" + voteInfo.sVoteId + ", momId=" + momId);
        ServiceCenter2.getService(IMatchCommunity.class).getCommunityVoteModule()
                .getMomentVoteDetail(voteInfo.sVoteId, new CommunityVotePresenter$1(this, voteInfo, type, momId));
    }

    public static void openVoteView(CommunityVotePresenter presenter, MomentVoteInfo voteInfo, MomentVoteListNormal.Companion.TYPE type, long momId) {
        if (presenter == null || presenter.mVoteView == null) {
            return;
        }
        presenter.mVoteView.setMomentVoteInfo(voteInfo, type, momId);
    }
}
