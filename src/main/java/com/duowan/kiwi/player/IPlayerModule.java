package com.duowan.kiwi.player;

/**
 * Player service facade over the media SDK; PlayerModule implements it.
 */
public interface IPlayerModule {

    /**
     * True when the pull stream must use IPv6 (forced by config on an IPv6-only stack).
     */
    boolean isForceIPV6PullStream();

    void setRealTimeCachePath(String path);
}
