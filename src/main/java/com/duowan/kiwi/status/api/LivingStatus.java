package com.duowan.kiwi.status.api;

/**
 * 状态定义
 */
public enum LivingStatus {
    /**
     * Broad status set across channel, live, video, audio, CDN and network states.
     */
    InValid,
    Hidden,
    Channel_Success,
    Channel_Failed,
    Channel_Starting,
    No_Living,
    Gang_Up,
    Pay_Live,
    WatchTogether_Live,
    /**
     * Live_Start and Live_Stopped are the anchor's broadcast start and stop, separate from video
     * playback.
     */
    Live_Start,// 开播了
    Live_Stopped,// 关播了
    Live_Anchor_Diving,// 主播潜水中
    Video_Loading,
    Video_Start,
    Video_Stop_Mobile,
    Video_Stop_Not_Mobile,
    Video_Omx_Slow,
    Audio_Arrive_Only,
    Audio_Stop,
    /**
     * Set when video playback is paused.
     */
    VIDEO_PAUSE,// 视频暂停
    Cdn_Switching,
    Cdn_Switch_Failed,
    Cdn_Switch_Success,
    NetWorkUnavailable,
    TV_PLAYING,
    ONLY_VOICE,
    GET_LINE_FAILED,
    Show_2G3G_Prompt,
    Hide_2G3G_Prompt,
    Copyright_Limit,// 版权限制

}
