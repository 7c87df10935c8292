package com.dallevex.live.multilive.api;

/**
 * note : 多人直播对外的Api
 */
public interface IMutiLiveService {
    /**
     * 是否没有设备了
     */
    boolean deviceIsEmpty();

    /**
     * 是否是主播设备
     */
    boolean deviceIsMain();

}
