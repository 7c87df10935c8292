/*
 * Gson-mapped config of game ids, live uids and room ids, where match reports whether a room is
 * covered by any one of the three lists.
 */
package com.duowan.kiwi.liveinfo.config;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.ListUtils;

public class CommonJsonConfig implements NoProguard {
    @SerializedName("GameIds")
    public List<Integer> mGameIds;
    @SerializedName("LiveUids")
    public List<Long> mPids;
    @SerializedName("RoomIds")
    public List<Long> mRoomIds;


    /**
     * Checks presenter uid, then room id, then game id, and returns true on the first hit; for
     * example gameId 5 with mGameIds [5] matches even when neither the uid nor the room id is
     * listed.
     */
    public boolean match(int gameId, long roomId, long presenterUid) {
        if (ListUtils.contains(mPids, presenterUid)
                || ListUtils.contains(mRoomIds, roomId)
                || ListUtils.contains(mGameIds, gameId)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "CommonJsonConfig{" +
                "mPids=" + mPids +
                ", mRoomIds=" + mRoomIds +
                ", mGameIds=" + mGameIds +
                '}';
    }
}
