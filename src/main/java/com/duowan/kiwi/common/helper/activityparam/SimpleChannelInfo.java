/*
 * Immutable, serializable snapshot of a channel: anchor name and uid, channel and sub-channel ids,
 * game id, and two flags for being in the channel and being live. The shorter constructors chain
 * to the full one, setting game id to 0 and both flags to false. Two shared default instances are
 * built from the DEFAULT_ constants.
 */
package com.duowan.kiwi.common.helper.activityparam;

import java.io.Serializable;

public class SimpleChannelInfo implements Serializable {

    /**
     * This is declared before the constants it uses. That is legal because they are compile-time
     * constants and get inlined, so the instance receives their real values, including the name
     * string, rather than null.
     */
    public static final SimpleChannelInfo DEFAULT_CHANNEL = new SimpleChannelInfo(SimpleChannelInfo.DEFAULT_PRESENTER_NAME,
            SimpleChannelInfo.DEFAULT_ANCHOR_UID, SimpleChannelInfo.DEFAULT_CHANNEL_ID,
            SimpleChannelInfo.DEFAULT_SUB_CHANNEL_ID, SimpleChannelInfo.DEFAULT_GAME_ID, false, false);
    /**
     * Same as DEFAULT_CHANNEL except isInChannel is true; both have isLiving false.
     */
    public static final SimpleChannelInfo DEFAULT_IN_CHANNEL = new SimpleChannelInfo(SimpleChannelInfo.DEFAULT_PRESENTER_NAME,
            SimpleChannelInfo.DEFAULT_ANCHOR_UID, SimpleChannelInfo.DEFAULT_CHANNEL_ID,
            SimpleChannelInfo.DEFAULT_SUB_CHANNEL_ID, SimpleChannelInfo.DEFAULT_GAME_ID, true, false);
    public static final String DEFAULT_PRESENTER_NAME = "YY星主播";
    /**
     * These int defaults widen to long when passed to the long uid and id parameters.
     */
    public static final int DEFAULT_ANCHOR_UID = 0;
    public static final int DEFAULT_CHANNEL_ID = 0;
    public static final int DEFAULT_SUB_CHANNEL_ID = 0;
    public static final int DEFAULT_GAME_ID = 0;

    /**
     * 主播名称
     */
    public final String mAnchorName;
    /**
     * 主播UID
     */
    public final long mAnchorUid;
    /**
     * 频道ID
     */
    public final long mChannelId;
    /**
     * 子频道ID
     */
    public final long mSubChannelId;

    public final int mGameId;

    public final boolean mIsInChannel;

    public final boolean mIsLiving;

    /**
     * Leaves both flags false.
     */
    public SimpleChannelInfo(String anchorName, long anchorUid, long channelId, long subChannelId, int gameId) {
        this(anchorName, anchorUid, channelId, subChannelId, gameId, false, false);
    }

    /**
     * Sets game id to 0, and both flags to false through the five-argument constructor.
     */
    public SimpleChannelInfo(String anchorName, long anchorUid, long channelId, long subChannelId) {
        this(anchorName, anchorUid, channelId, subChannelId, 0);
    }

    public SimpleChannelInfo(String anchorName, long anchorUid, long channelId, long subChannelId, int gameId,
                             boolean isInChannel, boolean isLiving) {
        mAnchorName = anchorName;
        mAnchorUid = anchorUid;
        mChannelId = channelId;
        mSubChannelId = subChannelId;
        mGameId = gameId;
        mIsInChannel = isInChannel;
        mIsLiving = isLiving;
    }

    public int getGameId() {
        return mGameId;
    }

    public String getAnchorName() {
        return mAnchorName;
    }

    public long getAnchorUid() {
        return mAnchorUid;
    }

    public long getChannelId() {
        return mChannelId;
    }

    public long getSubChannelId() {
        return mSubChannelId;
    }

    public boolean isInChannel() {
        return mIsInChannel;
    }

    public boolean isLiving() {
        return mIsLiving;
    }

    @Override
    public String toString() {
        // Builds a debug string of every field, with the anchor name wrapped in single quotes.
        return "SimpleChannelInfo{" +
                "mAnchorName='" + mAnchorName + '\'' +
                ", mAnchorUid=" + mAnchorUid +
                ", mChannelId=" + mChannelId +
                ", mSubChannelId=" + mSubChannelId +
                ", mGameId=" + mGameId +
                ", mIsInChannel=" + mIsInChannel +
                ", mIsLiving=" + mIsLiving +
                '}';
    }
}
