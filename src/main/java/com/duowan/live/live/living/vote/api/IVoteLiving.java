/*
 * Vote lifecycle contract for the live room: opening the vote dialog, start, end and close, the
 * current result model, and the component id tag.
 */
package com.duowan.live.live.living.vote.api;

import com.duowan.live.live.living.vote.IVote;

import app.core.ModelData;
import app.core.VoteRequest;

public interface IVoteLiving extends IVote{

    @Override
    public void onShowVoteDialog();

    public void showVoteDialog();

    void onVoteClose();

    void onVoteEnd();

    void onVoteStart(VoteRequest voteRequest);

    ModelData getCurrentVoteModel();

    void setVoteComponentId(int componentId);

    boolean isVoteStarted();
}
