/*
 * Contract for the observable state of one video: paired bind and unbind calls attach a view to a
 * single value, and the other methods load, update or read those values.
 */
package com.duowan.kiwi.videocontroller.data;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.HUYA.VideoRealTimeHighlightDot;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.floatingvideo.data.Model.VideoShowItem;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance.PlayerStatus;
import com.duowan.kiwi.videoview.rotation.SensorHelper;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;

import java.util.List;

import app.core.VodDefinitionInfo;

public interface IHYVideoTicket {
    <V> void bindingVideoId(V view, ViewBinder<V, Long> binder);

    <V> void unbindingVideoId(V view);

    <V> void bindingVideoInfo(V view, ViewBinder<V, VideoShowItem> binder);

    <V> void unbindingVideoInfo(V view);

    <V> void bindingRecommendVideoInfo(V view, ViewBinder<V, List<VideoShowItem>> binder);

    <V> void unbindingRecommendVideoInfo(V view);

    <V> void bindingPublisherInfo(V view, ViewBinder<V, VideoAuthorInfo> binder);

    <V> void unbindingPublisherInfo(V view);

    <V> void bindingSubscribeState(V view, ViewBinder<V, Boolean> binder);

    <V> void unbindingSubscribeState(V view);

    <V> void bindingVideoDirection(V view, ViewBinder<V, Integer> binder);

    <V> void unbindingVideoDirection(V view);

    <V> void bindingVideoCoverUrl(V view, ViewBinder<V, String> binder);

    <V> void unbindingVideoCoverUrl(V view);

    <V> void bindingPresenterUid(V view, ViewBinder<V, Long> binder);

    <V> void unbindingPresenterUid(V view);

    <V> void bindingMomentOpt(V view, ViewBinder<V, Integer> binder);

    <V> void unbindingMomentOpt(V view);

    <V> void bindingMomentFavorCount(V view, ViewBinder<V, Integer> binder);

    <V> void unbindingMomentFavorCount(V view);

    <V> void bindingMomentStepOnCount(V view, ViewBinder<V, Integer> binder);

    <V> void unbindingMomentStepOnCount(V view);

    <V> void bindingOpenLivePush(V view, ViewBinder<V, Boolean> binder);

    <V> void unbindingOpenLivePush(V view);

    <V> void bindingRealTimeHighlight(V view, ViewBinder<V, List<VideoRealTimeHighlightDot>> binder);

    <V> void unbindingRealTimeHighlight(V view);

    /**
     * The three update methods set the bound value and, in HYVideoTicket, also the matching field
     * of the loaded video item when one exists.
     */
    void updateMomentFavorCount(int value);

    void updateMomentStepOnCount(int value);

    void updateMomentOpt(int value);

    /**
     * In HYVideoTicket both publisher updates take effect only once publisher info is present.
     */
    void updatePublishSubscribe(boolean state);

    void updateLivePushStatus(boolean status);

    /**
     * True when the direction value is 1.
     */
    boolean isVerticalVideo();

    /**
     * Drops publisher and recommendation data while keeping the video item.
     */
    void resetMomentAttachInfo();

    /**
     * 设置当前视频的播放状态
     */
    void setPlayStatus(PlayerStatus status);


    /**
     * In HYVideoTicket, setting a value equal to the current one still notifies bound views.
     */
    void setPlayerUrl(VodDefinitionInfo vodDefinitionInfo);

    VodDefinitionInfo getPlayerUrl();

    Model.VideoShowItem getHyVideoInfo();

    /**
     * Loads a new item wholesale; fetchVideoInfoFromNewData instead updates the loaded item in
     * place when it is the same video and falls back to this otherwise.
     */
    void initialVideoInfo(Model.VideoShowItem videoShowItem);

    void fetchVideoInfoFromNewData(Model.VideoShowItem videoShowItem);

    String getVideoCoverUrl();

    long getVideoId();

    <V> void bindingPlayerUrl(V view, ViewBinder<V, VodDefinitionInfo> binder);

    <V> void unbindingPlayerUrl(V view);

    <V> void bindingPlayStatus(V view, ViewBinder<V, PlayerStatus> binder);

    <V> void unBindingPlayStatus(V view);

    PlayerStatus getPlayStatus();

    long getPresenterUid();

    VideoAuthorInfo getPublisherInfo();

    /**
     * A null argument is logged and ignored in HYVideoTicket.
     */
    void initPresenterTicket(VideoAuthorInfo videoAuthorInfo);

    void initRecommendInfoTicket(List<VideoShowItem> relatedLiveInfoValue);

    List<VideoShowItem> getRecommendVideoInfo();

    /**
     * Stored and returned as is by getSensorTool, without notifying any view.
     */
    void setSensorToContext(SensorHelper sensorHelper);

    SensorHelper getSensorTool();

    /**
     * Null when no video item is loaded.
     */
    List<VideoDefinition> getVideoDefinitions();

    double getTrickPlaySpeed();

    void setTrickPlaySpeed(double rate);

    void initRealTimeHighlightDot(List<VideoRealTimeHighlightDot> highlightDots);

    <V> void bindingTrickPlaySpeed(V view, ViewBinder<V, Double> binder);

    <V> void unbindingTrickPlaySpeed(V view);
}
