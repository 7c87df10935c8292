package com.duowan.kiwi.matchcommunity.event;

public class MatchCommunityInterface {

    /**
     * 粉丝标签选择回调
     */
    public interface OnBadgeSelectListener {
    }
}
