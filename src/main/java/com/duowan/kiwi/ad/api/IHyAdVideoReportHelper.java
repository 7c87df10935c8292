/*
 * Declares callbacks for reporting ad video playback: status changes, finish and progress, plus
 * reset. Each callback passes the url config, played time, total duration and a digital-model
 * flag.
 */
package com.duowan.kiwi.ad.api;

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

public interface IHyAdVideoReportHelper {

    void onPlayStatusChange(String urlConfig, IVideoPlayerConstance.PlayerStatus playerStatus, long playedTime, long videoTotalDur, boolean isDigitalModel);

    void onFinish(String urlConfig, long playedTime, long videoTotalDur, boolean isDigitalModel);

    void onTimeProgressChange(String urlConfig, long playedTime, long videoTotalDur, boolean isDigitalModel);

    void reset();
}
