/*
 * Enumerates the alert states the live status UI can show, each bound at construction to a TypeDef
 * display style. Several ids share one style; for example, NetWork2G3GGame and NetWork2G3GFM both
 * use Tips4GNetwork. isLoadingType classifies an id by its style, while isStopType checks specific
 * ids, so the two tests can disagree for ids that share a style.
 */
package com.duowan.kiwi.status.api;

/**
 * 状态定义
 */
public enum AlertId {
    InValid(TypeDef.InValid),// 初始状态
    VideoLoadingNetWorkChanged(TypeDef.Progress_Network),//视频加载网络改变
    VideoLoadingNetWorkChangedTenSec(TypeDef.TipsSimple),//视频加载网络改变(10秒)
    NetWork2G3GGame(TypeDef.Tips4GNetwork),//2g/3g/4g切换游戏直播
    NetWork2G3GMobile(TypeDef.Tips4GNetwork),//2g/3g/4g切换移动
    NetWork2G3GStarShow(TypeDef.Tips4GNetwork),//2g/3g/4g切换移动演播厅
    NetWork2G3GFM(TypeDef.Tips4GNetwork),//2g/3g/4g切换轻直播
    AnchorDiving(TypeDef.Progress_Slow),// 主播潜水
    NetWorkUnavailable(TypeDef.NetWorkUnavailable),//断网
    VideoLoadFailed(TypeDef.TipsSimple),//视频加载失败
    VideoLoadFailedOutChannel(TypeDef.TipsSimple),//视频加载失败(频道外)
    VideoLoadFailedInChannel(TypeDef.TipsDouble),//视频加载失败(频道内)
    VideoLoading(TypeDef.Progress),//视频加载(加载中 )
    VideoLoadingSlow(TypeDef.Progress_Slow),//视频加载慢
    JoinChannelFailed(TypeDef.TipsSimple),//加入频道失败
    ConnectFailed(TypeDef.TipsSimple),//连接失败
    NoVideo(TypeDef.TipsSimple),//主播无视频数据
    NoVideoWithLine(TypeDef.TipsSimple),//主播无视频数据
    Recommend(TypeDef.TipsSimple),//无视频推荐入口
    NotLiving(TypeDef.NotLiving),//未开播
    CdnHttpError(TypeDef.TipsOnly),//视频源错误
    LivingNoVideo(TypeDef.TipsSimple),//主播无视频数据
    LivingLoadIngFailedRecommend(TypeDef.TipsOnly),//开播时加载失败推荐
    LivingRemoveSubChannel(TypeDef.TipsSimple),//主播删除子频道数据
    LivingJoiningChannel(TypeDef.Progress),//开播时加入频道
    LivingVideoLoading(TypeDef.Progress),//开播时视频加载中
    LivingVideoNetworkChangeLoading(TypeDef.Progress),//开播时网络变化视频加载中
    LivingSpeaking(TypeDef.Progress),//开播时主播正在发言
    TVPlayLiving(TypeDef.TipsOnly),//开播状态下播放电视直播
    OnlyVoicePlaying(TypeDef.OnlyVoicePlaying),//处于纯音频播放
    TVPlaying(TypeDef.TvScreenPlaying),//处于电视播放状态
    GetLineFailed(TypeDef.TipsSimple),//扒流失败
    GangUp(TypeDef.GangUp),// 跟随主播中
    PayLive(TypeDef.PayLive),//付费直播
    WatchTogetherLive(TypeDef.WatchTogetherLive),//一起看直播
    StarShowGetLineFailed(TypeDef.TipsSimple),//获取演播厅流失败
    StarShowNetWorkUnavailable(TypeDef.TipsSimple),//获取演播厅网络不可用
    VideoLoadingSurface(TypeDef.Progress_Surface),//SurfaceTexture显示时模拟菊花转
    VideoLoadingSurfaceFailed(TypeDef.ProgressFailed_Surface),//SurfaceTexture显示时模拟菊花转失败
    CopyrightLimit(TypeDef.CopyrightLimit),// 版权限制
    ;

    public TypeDef mType;

    AlertId(TypeDef type) {
        mType = type;
    }

    public TypeDef getType() {
        return mType;
    }

    /**
     * True for the Progress, LivingProgress, InValid and Progress_Slow styles. So VideoLoadingSlow
     * and AnchorDiving (Progress_Slow) count as loading, and so does the initial InValid state.
     * VideoLoadingNetWorkChanged (Progress_Network) and VideoLoadingSurface (Progress_Surface) do
     * not. No id in this enum uses LivingProgress.
     */
    public boolean isLoadingType() {
        return mType == TypeDef.Progress
                || mType == TypeDef.LivingProgress
                || mType == TypeDef.InValid
                || mType == TypeDef.Progress_Slow;
    }

    /**
     * Compares identity, not style: NoVideo is a stop type, but NoVideoWithLine and Recommend,
     * which share its TipsSimple style, are not.
     */
    public boolean isStopType() {
        return this == NoVideo
                || this == LivingNoVideo
                || this == NotLiving
                || this == CopyrightLimit;
    }
}
