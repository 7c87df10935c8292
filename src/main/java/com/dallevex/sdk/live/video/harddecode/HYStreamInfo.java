/*
 * Mutable holder for a stream's anchor uid, stream id, game id and bitrate, with two update forms
 * that differ in whether the anchor uid changes.
 */
package com.dallevex.sdk.live.video.harddecode;

public class HYStreamInfo {

    public long mAnchorUid = 0;
    public int mGameId = 0;
    public int mBitrate = 0;
    public long mStreamId = 0;

    public HYStreamInfo() {
        this(0, 0, 0 ,0);
    }

    public HYStreamInfo(long anchorUid, long streamId, int gameId, int bitrate) {
        mAnchorUid = anchorUid;
        mGameId = gameId;
        mBitrate = bitrate;
        mStreamId = streamId;
    }

    /**
     * Keeps mAnchorUid; only the stream id, game id and bitrate change.
     */
    public void update(long streamId, int gameId, int bitrate) {
        mGameId = gameId;
        mBitrate = bitrate;
        mStreamId = streamId;
    }

    public void update(HYStreamInfo streamInfo) {
        if (streamInfo != null) {
            mGameId = streamInfo.mGameId;
            mBitrate = streamInfo.mBitrate;
            mStreamId = streamInfo.mStreamId;
            mAnchorUid = streamInfo.mAnchorUid;
        } else {
            // A null source zeroes the stream id, game id and bitrate but leaves the anchor uid as
            // it was.
            update(0, 0, 0);
        }
    }

    @Override
    public String toString() {
        return "HYStreamInfo {" + "anchorUid:" + mAnchorUid + ", streamId:" + mStreamId + ", gameId:" + mGameId +  ", bitrate:" + mBitrate + "}";
    }
}
