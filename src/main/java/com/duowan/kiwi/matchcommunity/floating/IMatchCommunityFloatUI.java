package com.duowan.kiwi.matchcommunity.floating;

/**
 * MatchCommunityFloatingView对象抽取Interface
 * 实际上是一个容器，目前用于管理气泡
 */
public interface IMatchCommunityFloatUI {
}
