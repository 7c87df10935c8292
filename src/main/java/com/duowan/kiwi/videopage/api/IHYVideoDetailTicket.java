/*
 * A ticket holds the state of one detail-page video: ids, moment info, author info, detail list,
 * activity list, match play type, jump parameter, trace id and report data. It is filled in one of
 * three ways: by fetchVideoTicketFromNetwork, by fetchMomentInfoFromNewData from data that is
 * already loaded, or piece by piece through the init methods. The data is then read through
 * getters or followed through binding methods, whose unbinding partners take only the view.
 */
package com.duowan.kiwi.videopage.api;

import com.duowan.HUYA.GetDetailVideoListRsp;
import com.duowan.HUYA.MomentActivityListRsp;
import com.duowan.HUYA.MomentContentRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：
 * 详情页分离出来的票据服务。是解决跨Activity共享数据操作的。
 * 你比如说界面A跳转到点播详情页。
 * 打开点播详情页之前界面A会调用 {@link IHYVideoDetailModule#initVideoTicket} 和
 * {@link IHYVideoDetailModule#fetchVideoTicketFromNetwork}拉取票据信息。
 * 当你关闭详情页的时候调用 {@link IHYVideoDetailModule#removeVideoTicket} ,删除票据信息。
 */
public interface IHYVideoDetailTicket {
    /**
     * request video info
     */
    void fetchVideoTicketFromNetwork();

    /**
     * 请求一些支撑页面的数据。
     *
     * @param videoId  videoId
     * @param pageFrom pageFrom
     */
    void fetchVideoTicketFromNetwork(long videoId, long momentId, Map<String, String> eParams, String pageFrom);

    /**
     * fetch from network.
     */
    void fetchVideoTicketFromNetwork(long videoId, long momentId, String refer, Map<String, String> eParams, String pageFrom);

    /**
     * fill the ticket from already loaded moment data.
     */
    void fetchMomentInfoFromNewData(@NotNull MomentContentRsp momentInfo, String refer, Map<String, String> eParams, String from);

    void fetchMomentInfoFromNewData(@NotNull MomentInfo momentInfo, String refer, Map<String, String> eParams, String from);

    /**
     * 初始化详情列表
     */
    void initGetDetailVideoList(GetDetailVideoListRsp response);

    /**
     * 初始化活动列表
     */
    void initMomentActivityList(MomentActivityListRsp response);

    /**
     * 初始化作者信息
     */
    void initAnchorInfo(VideoAuthorInfo response);

    /**
     * 初始化比赛播放类型
     */
    void initMatchPlayType(boolean matchPlayType);

    /**
     * Getter matching initMatchPlayType; bindMatchPlayType follows the same value as a Boolean.
     */
    boolean isMatchPlayType();

    /**
     * Getter matching initAnchorInfo and bindingAnchorInfo.
     */
    VideoAuthorInfo getAnchorInfo();

    Model.VideoShowItem getVideoInfo();

    /**
     * Plain long id, which bindingVideoId follows as a boxed Long.
     */
    long getVideoId();

    MomentInfo getMomentInfo();

    /**
     * Returns the moment id alone, whereas getMomentInfo returns the full moment.
     */
    long getMomentId();

    VideoJumpParam getVideoJumpParam();

    String getTraceId();

    /**
     * The only writer here not named init or fetch; it pairs with getVideoJumpParam.
     */
    void putVideoJumpParam(VideoJumpParam param);

    /**
     * Report data is handed out as a single ReportInfoData object.
     */
    ReportInfoData getReportInfoData();


    <V> void bindingVideoId(V viewImpl, ViewBinder<V, Long> binder);

    <V> void unbindingVideoId(V viewImpl);

    /**
     * 通过他来添加观察者
     *
     * @param binder binder
     * @param viewImpl viewImpl
     * @param <V> V
     */
    <V> void  bindingAnchorInfo(V viewImpl, ViewBinder<V, VideoAuthorInfo> binder);

    <V> void unbindingAnchorInfo(V viewImpl);

    <V> void bindMatchPlayType(V viewImpl, ViewBinder<V, Boolean> binder);

    <V> void unbindingMatchPlayType(V viewImpl);

    <V> void bindingDetailVideoList(V view, ViewBinder<V, GetDetailVideoListRsp> binder);

    <V> void unbindingDetailVideoList(V viewImpl);

    <V> void bindingMomentInfo(V viewImpl, ViewBinder<V, MomentInfo> binder);

    <V> void unbindingMomentInfo(V viewImpl);

    <V> void bindingMomentErrorCode(V viewImpl, ViewBinder<V, Integer> binder);

    <V> void unbindingMomentErrorCode(V viewImpl);

    <V> void bindMomentActivities(V viewImpl, ViewBinder<V, MomentActivityListRsp> binding);

    <V> void unbindMomentActivities(V viewImpl);
}
