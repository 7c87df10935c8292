package com.dallevex.sdk.api;

/**
 * What the VOD player reports about its playback: the played time and the ts segment it is on.
 */
public class HyVodPlayerInfo {
    public int playedTime;
    public HyVodPlayerTsInfo vodPlayerTsInfo;
}
