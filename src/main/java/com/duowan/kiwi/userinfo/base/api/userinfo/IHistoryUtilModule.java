/*
 * Declares storage operations for live and video watch history and for play-time records, looked
 * up by user id or record id, along with the time and count limits below.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

import com.duowan.kiwi.floatingvideo.data.Model;
import com.dallevex.sdk.api.HYConstant;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Data Module - User history management
 */
public interface IHistoryUtilModule {
    /**
     * These TimeUnit conversions come to 86,400,000 ms here, 180,000 ms for the minimum duration
     * and 900,000 ms for the maximum.
     */
    public static final long MILLS_OF_24_HOURS = TimeUnit.DAYS.toMillis(1);
    public static final int MAX_EXPOSE = 6;

    public static final long MILLS_OF_MIN_DURATION = TimeUnit.MINUTES.toMillis(3);

    public static final long MILLS_OF_MAX_MINUTES = TimeUnit.MINUTES.toMillis(15);

    public void onHostInfoResult(Model.LiveHistory LiveHistory);

    Model.LiveHistory getHistoryById(long uid);

    Model.PlayTimeRecord getPlayTimeRecordId(long recordId);

    /**
     * Takes the user id and record id first, followed by the playback details stored with the
     * record.
     */
    void addPlayTimeRecord(long uid, long recordId, String recordPlayName, int cdnType, long playDur, long startTime, int endType, int defCode, HYConstant.CODEC_MIME_TYPE codeCMimeType);

    void deletePlayTimeRecordByVid(long recordId);

    void updateWatchDuration(long duration, long recordId);

    List<Model.LiveHistory> getHistories();

    void addVideoHistory(Model.VideoShowItem videoShowItem);

    List<Model.LiveHistory> getHistoryListByUid(long uid);

    void deleteOvermuchHistories();

    void deleteHistories(Collection<Object> ids);
}
