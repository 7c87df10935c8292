/*
 * Declares the game live room's H5 activity state: speaker uids, activity and portrait URLs, show
 * flags, activity lists and horizontal activity info. Values can be read through getters, or
 * pushed to a view through bind methods that deliver them to a ViewBinder. Each bind method has a
 * matching unbind method keyed by the same view object.
 */
package com.duowan.kiwi.livecommonbiz.api;

import com.duowan.HUYA.ActCommEnt;
import com.duowan.HUYA.H5ActivityHorizontalInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;

import java.util.List;

public interface IGameLiveModule {

    long getGameH5SpeakUid();

    long getPortraitActivitySpeakerUid();

    String getGameActivityUrl();

    boolean isGameActivityFlagDefault();

    String getGamePortraitH5Url();

    String getPortraitActivityUrl();

    boolean isH5ActivityShow();

    List<ActCommEnt> getLiveActivityList();

    List<ActCommEnt> getFloatWindowMiniAppInfoList();

    IGameLiveUI getUI();

    /**
     * Returns an HttpFunction for the request rather than the icon URL itself.
     */
    HttpFunction requestLandscapeFixedIconUrl();

    void receiveMsg(boolean isDestroy);

    boolean isOnlyShowFloatWindowContainer();

    /**
     * 获取H5活动数据
     * @return H5活动横屏数据
     */
    H5ActivityHorizontalInfo getH5ActivityHorizontalInfo();

    /**
     * Returns a boxed Long, which permits null, so callers that unbox it should allow for that.
     */
    Long getH5ActivityId();

    <V> void bindIsH5ActivityShow(V view, ViewBinder<V, Boolean> binder);

    <V> void unbindIsH5ActivityShow(V view);

    <V> void bindH5ActivityHorizontalInfo(V view, ViewBinder<V, H5ActivityHorizontalInfo> binder);

    <V> void unbindH5ActivityHorizontalInfo(V view);

    <V> void bindPortraitActivityH5Url(V view, ViewBinder<V, String> binder);

    <V> void unbindPortraitActivityH5Url(V view);

    <V> void bindGamePortraitH5Url(V view, ViewBinder<V, String> binder);

    <V> void unbindGamePortraitH5Url(V view);

    <V> void bindLiveActivityList(V view, ViewBinder<V, List<ActCommEnt>> binder);

    <V> void unbindLiveActivityList(V view);
}
