package com.duowan.kiwi.matchcommunity.event;

/**
 * 粉丝标签选择回调
 */
public interface MatchCommunityInterface$OnBadgeSelectListener {
}
