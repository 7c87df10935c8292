/*
 * Empty contract; VoteBottomStartContainer.setPresenter casts implementations to BasePresenter.
 */
package com.duowan.live.live.living.vote;

public interface IVotePresenter {
}
