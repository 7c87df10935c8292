/*
 * Deprecated model service for the video detail page. Its request methods return void, so each
 * result has to be observed afterwards, either through a getter or through views registered with a
 * binding method. Every binding method takes a view object and a ViewBinder, and its unbinding
 * partner takes only that view. Moment errors are exposed as an int code: getMomentErrorCode reads
 * it, bindingMomentError observes it and resetMomentErrorCode resets it.
 */
package com.duowan.kiwi.videopage.api;

import android.util.Pair;

import com.duowan.GameCenter.GameDetail;
import com.duowan.HUYA.GetRecMatchBannerRsp;
import com.duowan.HUYA.GetVideoRelatedAlbumRsp;
import com.duowan.HUYA.MatchRelatedLateralVideoListRsp;
import com.duowan.HUYA.MomentActivityListRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.SlotAd;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;

import java.util.List;

/**
 * 详情页相关model服务
 */
@Deprecated
public interface IDetailVideoModule {

    /**
     * Asks for moment content for one video with three boolean flags. It returns nothing, so any
     * outcome has to be picked up through the module's getters or bindings.
     */
    void getMomentContent(long vid, long playNum, boolean isLoop, boolean isCollection, boolean isError);

    /**
     * Same as the five-argument overload, with an extra presentId.
     */
    void getMomentContent(long vid, long playNum, boolean isLoop, boolean isCollection, boolean isError, long presentId);

    /**
     * Takes the presenter uid and an int type alongside the video id and, like the other request
     * methods, returns nothing.
     */
    void getDetailVideoList(final long vid, final int type, final long presenterUid);

    /**
     * 检查详情内容请求是否完成
     */
    boolean getRequestFinishValue();

    /**
     * 请求作者信息
     *
     * @param actorId
     */
    void getPresenterInfo(long actorId);

    /**
     * Works on the same moment error code that getMomentErrorCode reads and bindingMomentError
     * observes.
     */
    void resetMomentErrorCode();

    /**
     * 获取作者信息
     */
    VideoAuthorInfo getVideoAuthoInfo();

    /**
     * reset the request finish value
     */
    void resetFinishValue();

    /**
     * 该vid<-->gameId关联服务
     *
     * @param vid
     */
    void requestGameInfoByVid(long vid);

    /**
     * game info
     */
    GameDetail getGameDetail();

    /**
     * 批量获取详情页活动信息
     *
     * @param psuedoConcurrency identifier to distinguish response data
     */
    void getMomentActivities(long vId, long Mid, String psuedoConcurrency);

    /**
     * Request half of a pair: the response is exposed through getMatchRelatedLateralVideoListRsp
     * and bindingLateralVideoListInfo.
     */
    void getMatchRelatedLateralVideoList(long videoId);

    /**
     * get MomentActivites result data
     */
    MomentActivityListRsp getMomentActivitesRsp();

    /**
     * get MatchRelatedLateralVideoList result data
     */
    MatchRelatedLateralVideoListRsp getMatchRelatedLateralVideoListRsp();

    /**
     * request recommend match banner
     *
     * @param videoId
     */
    void getRecMatchBanner(long videoId);

    /**
     * get rec match banner rsp
     */
    GetRecMatchBannerRsp getRecBannerRsp();

    /**
     * jump Param setter/getter
     *
     * @see VideoJumpParam
     */
    void setVideoJumpParam(VideoJumpParam tVideoJumpParam);

    /**
     * Getter paired with setVideoJumpParam.
     */
    VideoJumpParam getVideoJumpParam();

    /* for data binding */
    <V> void bindingMomentInfo(V viewImpl, ViewBinder<V, MomentInfo> binder);

    <V> void unbindingMomentInfo(V viewImpl);

    <V> void bindingRequestFinish(V view, ViewBinder<V, Boolean> binder);

    <V> void unbindingRequestFinish(V view);

    <V> void bindingVideoAuthorInfo(V view, ViewBinder<V, VideoAuthorInfo> binder);

    <V> void unbindingVideoAuthorInfo(V view);

    <V> void bindingRelateVideoInfo(V view, ViewBinder<V, Pair<SlotAd, List<Model.VideoShowItem>>> binder);

    <V> void unbindingRelateVideoInfo(V view);

    /* for moment error code notice */
    <V> void bindingMomentError(V view, ViewBinder<V, Integer> binder);

    <V> void unbindingMomentError(V view);

    <V> void bindingGameDetail(V view, ViewBinder<V, GameDetail> binder);

    <V> void unbindingGameDetail(V view);


    <V> void bindingVideoInfo(V view, ViewBinder<V, Model.VideoShowItem> binder);

    <V> void unbindingVideoInfo(V view);


    <V> void bindingRecBannerInfo(V view, ViewBinder<V, GetRecMatchBannerRsp> binding);

    <V> void unbindingRecBanner(V view);


    <V> void bindingLateralVideoListInfo(V view, ViewBinder<V, MatchRelatedLateralVideoListRsp> binder);

    <V> void unbindingLateralVideoListInfo(V view);

    <V> void bindMomentActivities(V viewImpl, ViewBinder<V, MomentActivityListRsp> binding);

    <V> void unbindMomentActivities(V viewImpl);

    /**
     * 请求视频相关专辑
     *
     * @param vid
     */
    void requestVideoRelatedAlbum(long vid);

    /**
     * Read side of requestVideoRelatedAlbum; bindVideoRelatedAlbum is the way to follow it instead
     * of polling.
     */
    GetVideoRelatedAlbumRsp getVideoRelatedAlbum();


    <V> void bindVideoRelatedAlbum(V view, ViewBinder<V, GetVideoRelatedAlbumRsp> binder);

    <V> void unbindingVideoRelatedAlbum(V view);

    /**
     * Hands out a listener of the video player's IVodPlayTimeStatistic type for play-time
     * statistics.
     */
    IVideoPlayer.IVodPlayTimeStatistic getVodStatPlayTimeListener();

    /**
     * A one-off read of the current moment; bindingMomentInfo is the way to follow later changes.
     */
    MomentInfo getMomentInfo();

    /**
     * Plain int read of the moment error code; see resetMomentErrorCode and bindingMomentError.
     */
    int getMomentErrorCode();

    /**
     * One-off read of the current video item, which bindingVideoInfo also delivers to views.
     */
    Model.VideoShowItem getVideoInfo();

    /**
     * Ends the module's lifetime.
     */
    void onDestroy();
}
