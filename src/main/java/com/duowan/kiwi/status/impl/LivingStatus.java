package com.duowan.kiwi.status.impl;

/**
 * Enum of live-room playback and channel states; existing comments give each constant's meaning,
 * and the order of the constants fixes their ordinal values.
 */
public enum LivingStatus {
    InValid,//无效状态

    Hidden,//占位或隐藏
    Channel_Success,//数据获取成功
    Channel_Failed,//数据获取失败
    Channel_Starting,
    No_Living, //未开播
    Gang_Up, //连麦中
    Pay_Live, //付费直播
    Live_Start, //开始直播
    Live_Stopped, //关播
    Live_Anchor_Diving, //主播潜水中

    Video_Loading,  //视频加载中(占位)
    Video_Start,  //视频开始播放
    Video_Stop_Mobile,  //停止播放
    Video_Stop_Not_Mobile,//停止播放,非移动网流量提醒
    Video_Omx_Slow,//硬件加速问题
    Audio_Arrive_Only,//纯音频
    Audio_Stop,
    VIDEO_PAUSE,//暂停播放

    Cdn_Switching,  //CDN切换中
    Cdn_Switch_Failed,// CDN切换失败
    Cdn_Switch_Success,// CDN切换成功

    NetWorkUnavailable,// 网络不可用

    TV_PLAYING,             //正在投屏电视

    ONLY_VOICE,             // 只播放声音

    GET_LINE_FAILED,

    Show_2G3G_Prompt,       // 显示 2/3G 流量提示
    Hide_2G3G_Prompt,       // 关闭 2/3G 流量提示
    Copyright_Limit
}
