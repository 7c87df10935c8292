package com.dallevex.live.rn.api;

import com.duowan.MidExtComm.UserId;

/**
 * The interface Rn info provider.
 */
public interface IRNInfoProvider {

    /**
     * Gets user id.
     *
     * @return the user id
     */
    UserId  getMidExtCommUserId();

    /**
     * Gets room id.
     *
     * @return the room id
     */
    long getRoomId();
}
