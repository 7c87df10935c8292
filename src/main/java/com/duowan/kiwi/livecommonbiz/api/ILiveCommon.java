/*
 * Declares shared live-room state for callers to read and update: room and channel identity,
 * presenter profile, recommend state, announcement, watermark, and on/off switches for notices and
 * barrage features. Several values come as getter and setter pairs. Observable values also have
 * bind methods that push updates to a ViewBinder for a given view, each with an unbind counterpart
 * keyed by that same view. Guard levels are looked up per user id and checked for validity through
 * a separate method.
 */
package com.duowan.kiwi.livecommonbiz.api;

import com.duowan.HUYA.GetLiveWatermarkRsp;
import com.duowan.HUYA.GetPresenterLiveScheduleInfoRsp;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.bind.ViewBinder;

/**
 * 直播公用的业务逻辑
 *
 */
public interface ILiveCommon {

    /**
     * 上一次房间状态上报的时间
     * @return
     */
    long getLastReportStatus();

    /**
     * 设置上一次房间状态上报的时间
     * @param aLong
     */
    void setLastReportStatus(long aLong);

    long getRoomId();

    long getRoomOrYYId();

    UserProfile getPresenterProfile();

    String getChannelName();

    String getMultiScreenId();

    /**
     * Setter for getMultiScreenId; setChannelName below pairs the same way with getChannelName.
     */
    void setMultiScreenId(String multiId);

    void setChannelName(String channelName);

    /**
     * Read side of setRecommendState; bindRecommendData is the push form and delivers Integer
     * values to its binder.
     */
    int getRecommendState();

    void setRecommendState(int recommendState);

    boolean getRoomIdOpen();

    //是否显示水印
    boolean isWaterMarkEnable();

    //获取公告
    String getAnnouncement();

    boolean canShowBarrageCommunicateGuide();

    /**
     * Takes no argument, so it can only mark the guide as shown; canShowBarrageCommunicateGuide is
     * the matching query.
     */
    void setHasShowBarrageCommunicateGuide();

    /**
     * Each setter from here through setEasterEggBarrageSwitch has a query of the matching name,
     * is...SwitchOn, further down.
     */
    void setNoticeSwitchOn(boolean isOn);

    void setEffectSwitchOn(boolean isOn);

    void setLuckySwitchOn(boolean isOn);

    void setTvBarrageSwitch(boolean isOn);

    void setKeyWordsFilterSwitch(boolean isOn);

    void setHighlightBarrageSwitch(boolean isOn);

    void setEmoticonBarrageSwitch(boolean isOn);

    void setEasterEggBarrageSwitch(boolean isOn);

    /**
     * 总开关
     * @return
     */
    boolean isNoticeSwitchOn();

    /**
     * 特效公告开关
     * @return
     */
    boolean isEffectSwitchOn();

    /**
     * 幸运公告开关
     * @return
     */
    boolean isLuckySwitchOn();

    /**
     * 电视弹幕开关
     * @return
     */
    boolean isTvBarrageSwitchOn();

    /**
     * 关键字过滤开关
     * @return
     */
    boolean isKeyWordsFilterSwitchOn();

    /**
     * 弹幕高亮关键字开关
     * @return
     */
    boolean isHighlightBarrageSwitchOn();

    /**
     * 表情弹幕开关
     * @return
     */
    boolean isEmoticonBarrageSwitchOn();

    /**
     * 是否关闭推荐流
     */
    boolean liveCloseRecommend();

    /**
     * 是否开启弹幕增强
     */
    boolean isCommunicateBarrageEnable();

    /**
     * 是否开启弹幕增强
     */
    void setCommunicateBarrageEnable(boolean isOn);

    /**
     * 彩蛋弹幕开关
     * @return
     */
    boolean isEasterEggBarrageSwitchOn();

    int getGuardLevel(long uid);

    /**
     * Takes an int level, the type getGuardLevel returns, so a looked-up level can be tested
     * before use.
     */
    boolean guardLevelIsInvalid(int level);

    /**
     * 标签数据
     * @param view
     * @param binder
     * @param <V>
     */
    <V> void bindRecommendData(V view, ViewBinder<V, Integer> binder);

    <V> void unbindRecommendData(V view);

    /**
     * 获取头像挂件ID
     * @return
     */
    long getPresenterAvatarDecoId();

    /**
     * 绑定主播头像挂件ID
     */
    <V> void bindPresenterAvatarDecoId(V view, ViewBinder<V, Long> binder);

    /**
     * 解绑主播头像挂件ID
     */
    <V> void unbindPresenterAvatarDecoId(V view);

    <V> void bindAnnouncement(V view, ViewBinder<V, String> binder);

    <V> void unBindAnnouncement(V view);

    <V> void bindLastLiveTime(V view, ViewBinder<V, String> binder);

    <V> void unBindLastLiveTime(V view);

    <V> void bindLastLiveTimeShort(V view, ViewBinder<V, String> binder);

    <V> void unBindLastLiveTimeShort(V view);

    <V> void bindLastLiveGame(V view, ViewBinder<V, String> binder);

    <V> void unBindLastLiveGame(V view);

    <V> void bindLiveWatermark(V view, ViewBinder<V, GetLiveWatermarkRsp> binder);

    <V> void unBindLiveWatermark(V view);

    <V> void bindSchedule(V view, ViewBinder<V, GetPresenterLiveScheduleInfoRsp> binder);
    <V> void unBindSchedule(V view);
}
