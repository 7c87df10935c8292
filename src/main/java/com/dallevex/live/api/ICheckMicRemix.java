/*
 * Single callback that enables mic remix on room entry.
 */
package com.dallevex.live.api;

public interface ICheckMicRemix {

    /**
     *
     * @param isEnterAudienceRoom 进入直播间类型
     */
    void onEnableMicRemix(boolean isEnterAudienceRoom);
}
