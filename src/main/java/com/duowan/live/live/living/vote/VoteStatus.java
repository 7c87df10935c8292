package com.duowan.live.live.living.vote;

/**
 * 投票状态
 */
public enum VoteStatus {
    /**
     * No vote is running, or the last one was cancelled; views are hidden.
     */
    NO,//无投票
    START,//投票开始
    /**
     * Time ran out; the result stays visible.
     */
    END//投票结束
}
