/*
 * Declares callbacks for reporting ad video playback. Finish, status change and progress each come
 * as a short overload and as a long one that adds moment data and a sequence id; there is also a
 * target-range attach event and a reset.
 */
package com.duowan.kiwi.ad.api.report;

import androidx.annotation.Nullable;

import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.MomentInfo;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

public interface IHyAdVideoReportHelper {

    void onFinish(@Nullable AdInfo adInfo, long playPosition, long duration, boolean isAutoPlay);

    void onFinish(@Nullable AdInfo adInfo, long playPosition, long duration, boolean isAutoPlay, MomentInfo momentInfo, int momentType, String momentId, int seqId);

    void onPlayStatusChange(@Nullable AdInfo adInfo, IVideoPlayerConstance.PlayerStatus status, long playPosition, long duration, boolean isAutoPlay);

    void onPlayStatusChange(@Nullable AdInfo adInfo, IVideoPlayerConstance.PlayerStatus status, long playPosition, long duration, boolean isAutoPlay, MomentInfo momentInfo, int momentType, String momentId, int seqId);

    /**
     * Unlike the other callbacks, this one takes no AdInfo and no auto-play flag, only times, a
     * container flag and a last time point.
     */
    void onTargetPositionAttach(long startTime, long endTime, boolean isSmallContainer, long lastTimePoint);

    void onTimeProgressChange(String functionType, long playPosition, long duration, boolean isAutoPlay);

    void onTimeProgressChange(String functionType, long playPosition, long duration, boolean isAutoPlay, MomentInfo momentInfo, int momentType, String momentId, int seqId);

    void reset();
}
