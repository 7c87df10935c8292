/*
 * Host-side hooks the vote manager uses to create or remove the icon container, allow a vote to
 * start, and report its end.
 */
package com.duowan.live.live.living.vote.api;

public interface IVoteCallback {

    /**
     * 容器view markId
     */
    IVoteIconContainer createVoteIconContainer(int voteComponentId);

    /**
     * 返回false 为vote将不展示
     */
    boolean canVoteStart();

   void onVoteEnd(int voteComponentId);

    void removeVoteIconContainer(int voteComponentId);
}
