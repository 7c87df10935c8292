/*
 * Declares the presenter data module. Each kind of data follows one pattern: a query method taking
 * a uid or anchor id, a bind and unbind pair keyed by an observer object of any type V, and, for
 * some kinds, a getter for the current value. Because unbind takes only the observer, the same
 * object passed to bind must be passed to unbind to detach it. The two int constants share the
 * value 1.
 */
package com.duowan.kiwi.presenterinfo.api;

import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.GuildBaseInfo;
import com.duowan.HUYA.PitayaListPermissionRsp;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.ark.bind.ViewBinder;

public interface IPresenterInfoModule {
    int BARRAGE_REPEAT_ENABLED = 1;  //弹幕重复
    int TENCENTED_CERTIFICATED = 1;  //是否认证过

    void queryTencentCertified();

    <V> void bindTencentCertificated(V observer, ViewBinder<V, Boolean> binder);

    <V> void unbindTencentCertificated(V observer);

    boolean isTencentCertificated();

    boolean isBarrageRepeatEnabled();    //弹幕重复权限

    void queryUserOnlineListPermission(long uid);

    <V> void bindPermission(V view, ViewBinder<V, PitayaListPermissionRsp> listViewBinder);

    <V> void unBindPermission(V view);

    boolean hasRecievedEndLiveNotice();

    void queryPresenterInfo(long anchorId);

    <V> void bindPresenterGuildInfo(V observer, ViewBinder<V, GuildBaseInfo> viewBinder);

    <V> void unBindPresenterGuildInfo(V observer);

    GuildBaseInfo getPresenterGuildInfo();

    void queryPresenterLevelInfo(long anchorUid);

    <V> void bindPresenterLevelInfo(V observer, ViewBinder<V, PresenterLevelProgressRsp> viewBinder);

    <V> void unBindPresenterLevelInfo(V observer);

    ContributionPresenterRsp getContributionPresenterRsp();

    <V> void bindContributionPresenterRsp(V observer, ViewBinder<V, ContributionPresenterRsp> viewBinder);

    <V> void unbindContributionPresenterRsp(V observer);
}
