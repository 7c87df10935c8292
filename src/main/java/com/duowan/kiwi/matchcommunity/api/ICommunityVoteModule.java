/*
 * Handles moment voting, fetching vote details or casting a vote with check statistics and handing
 * each result to a DataCallback. The id strings may be null.
 */
package com.duowan.kiwi.matchcommunity.api;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GetMomentVoteDetailRsp;
import com.duowan.HUYA.MomentVoteAndCheckStatRsp;
import com.duowan.biz.util.callback.DataCallback;

public interface ICommunityVoteModule {
    void getMomentVoteDetail(@Nullable String momentId, DataCallback<GetMomentVoteDetailRsp> dataCallback);

    void onStart();

    void onStop();

    void voteMomentAndCheckStat(@Nullable String momentId, @Nullable String optionId, DataCallback<MomentVoteAndCheckStatRsp> dataCallback);
}
