/*
 * Contract for a vote controller: start, close, end, current model and the vote dialog.
 */
package com.duowan.live.live.living.vote;

import app.core.ModelData;
import app.core.VoteRequest;

public interface IVote {

    void onVoteStart(VoteRequest request);

    void onVoteClose();

    void onVoteEnd();


    ModelData getCurrentVoteModel();

    void onShowVoteDialog();
}
