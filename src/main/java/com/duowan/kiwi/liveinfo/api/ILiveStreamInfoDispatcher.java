/*
 * Turns a room's begin-live and stream-setting notices into playable streams. buildLiveInfo makes
 * a MultiStreamInfo2 from the two notices. The onLiveInfoChange overloads and updateStreamInfoPack
 * apply new notice data or a presenter's MediaStreamInfoPack, and removeLineInfo drops a line by
 * index. The getUrlFrom methods pick a StreamConfig for a definition, a line and a default line.
 * ILiveInfoModule holds these dispatchers and switches between them by live id or sid.
 */
package com.duowan.kiwi.liveinfo.api;

import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.MediaStreamInfoPack;
import com.duowan.HUYA.SimpleStreamInfo;
import com.duowan.HUYA.StreamSettingNotice;

import java.util.ArrayList;

import app.core.MultiStreamInfo2;
import app.core.StreamConfig;

public interface ILiveStreamInfoDispatcher {

    /**
     * 从新的线路开始推流
     * 总结：
     * 1. 守护一点，包括node 等信息
     * 2. 主要管理url 的
     * @param notice
     * @param streamSettingNotice
     */
    boolean switchLiveInfoChange(BeginLiveNotice notice, StreamSettingNotice streamSettingNotice);

    MultiStreamInfo2 buildLiveInfo(BeginLiveNotice beginLiveNotice, StreamSettingNotice streamSettingNotice);

    /**
     * 收到了新的直播参数，但是这时候可能还不是最新的，需要去用streamSettingNotice 独立处理
     *
     * @param notice
     * @param streamSettingNotice
     * @param isChangeLine       自动切线时，部分信息不进行更新
     * @param isBeginLiveChanged
     */
    void onLiveInfoChange(BeginLiveNotice notice, StreamSettingNotice streamSettingNotice,
                          boolean isChangeLine, boolean isBeginLiveChanged);
    void updateStreamInfoPack(BeginLiveNotice notice, StreamSettingNotice streamSettingNotice);
    /**
     * Overload for one presenter's MediaStreamInfoPack; isForceSwitchLine, ignoreLine and
     * isRemoveLine control how lines are handled during the update.
     */
    void onLiveInfoChange(long presenterUid, MediaStreamInfoPack mediaStreamInfoPack,
                          boolean isForceSwitchLine,
                          boolean ignoreLine, boolean isRemoveLine);

    void removeLineInfo(int iLineIndex);

    /**
     * The boolean result reports whether switching to the presenter's stream took place.
     */
    boolean switchStream(long lPresenterUid);
    void setPlayerId(long playerId);

    /**
     * 默认选中 hdr 码率
     * 设置直播间 immersionValue 的值
     * @param streamSettingNotice
     */
    void setStreamSettingInfo(StreamSettingNotice streamSettingNotice);

    void setLiveInfoFromList(ILiveTicket liveInfo, ArrayList<SimpleStreamInfo> list);
    void onLiveEnd();
    /**
     * 从入参的默认信息中获取清晰度和流的信息
     *
     * @param definition
     * @param line
     * @param defaultLine
     * @param streamInfo
     * @param setLineId
     * @return
     */
    StreamConfig getUrlFromStreamInfo(long definition, long line, long defaultLine,
                    SimpleStreamInfo streamInfo, boolean setLineId);

    /**
     * List form of getUrlFromStreamInfo over several SimpleStreamInfo entries, taking
     * isVirtualRoom in place of setLineId.
     */
    StreamConfig getUrlFromStreamInfoList(long definition, long line, long defaultLine, ArrayList<SimpleStreamInfo> streamInfos,
                                          boolean isVirtualRoom);
}
