package com.duowan.live.live.living.vote.api;

import com.duowan.live.live.living.vote.VoteInfoFloatView;

import java.lang.ref.WeakReference;

/**
 * Holds the float view weakly; the manager reads it once, in initVote during onCreate.
 */
public class VoteOption {
    public WeakReference<VoteInfoFloatView> mVoteInfoFloatView;

    /**
     * Returns this so options can be chained at construction.
     */
    public VoteOption setVoteInfoFloatView(VoteInfoFloatView voteInfoFloatView) {
        mVoteInfoFloatView = new WeakReference<VoteInfoFloatView>(voteInfoFloatView);
        return this;
    }
}
