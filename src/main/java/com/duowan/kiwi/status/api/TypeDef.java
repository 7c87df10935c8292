package com.duowan.kiwi.status.api;

/**
 * 状态类型定义
 */
public enum TypeDef {
    /**
     * Display layout categories; AlertId.isLoadingType depends on which of these count as
     * progress.
     */
    InValid,// 初始状态
    Progress, // 加载进度
    Progress_Slow, //加载慢
    Progress_Network, //网络差，采用进度提示
    Failed_Choose_Network, //选择网络失败
    TipsOnly, // 一行文字
    TipsSimple, // 两行文字
    TipsDouble, // 两行文字+连接动态效果
    Forbidden, // 禁播
    /**
     * Counted as loading by AlertId.isLoadingType, though no AlertId here maps to it.
     */
    LivingProgress, // 直播状态进度
    LivingNetWork, // 直播状态网络
    LivingTipsSimple, // 直播状态文字
    LivingSpeaking, // 直播状态主播发言中
    OnlyVoicePlaying, // 纯音频播放类型
    Tips4GNetwork, // 3g，或4g切换提示
    TvScreenPlaying, // 电视播放类型
    NotLiving,// 未开播
    GangUp,// 跟随主播中
    PayLive,// 付费直播
    WatchTogetherLive,//一起看直播
    /**
     * No AlertId here maps to this; get-line failures use TipsSimple.
     */
    GET_LINE_FAILED,//扒流失败
    CopyrightLimit,// 版权限制
    NetWorkUnavailable ,// 网络不可用
    Progress_Surface,//SurfaceTexture显示时模拟菊花转
    ProgressFailed_Surface;//SurfaceTexture显示时模拟菊花转失败
}
