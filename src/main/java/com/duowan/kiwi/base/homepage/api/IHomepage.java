/*
 * Homepage service contract. It covers current-tab state with bind and unbind by an owner object,
 * queries for which tab is showing, a visited flag and the match-recommend uid. It also exposes
 * the list and video modules and two refresh channels. Each channel pairs a setter with subscribe
 * and unsubscribe of a DependencyProperty.Observer typed to AutoRefreshAllResult or
 * AutoRefreshPartResult, whose fields match the setter's arguments.
 */
package com.duowan.kiwi.base.homepage.api;

import android.app.Activity;

import com.duowan.HUYA.MSectionInfoLocal;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.homepage.api.list.IList;
import com.duowan.kiwi.base.homepage.api.video.IVideoModule;

import java.util.Map;

public interface IHomepage {

    HomeTab getCurrentHomeTab();

    void setCurrentHomeTab(HomeTab currentHomeTab);

    <V> void bindCurrentHomeTab(V v, ViewBinder<V, HomeTab> viewBinder);

    <V> void unbindCurrentHomeTab(V v);

    IList getIList();
    void getNeedRecommendSection(DataCallback<MSectionInfoLocal> callback);

    void saveUserVisitedHomePage(Boolean user);

    boolean getUserVisitedHomePage();

    void onHomepageResume(Activity homepage);

    void setMatchRecommendUid(Long id);

    Long getMatchRecommendUid();

    boolean isOldUserDialogShown();

    boolean isInHomePage();

    boolean isInDiscoveryTab();

    boolean isInWelfareTab();

    boolean isInMineTab();

    boolean isInHomepageTab();

    boolean isInSubscribeTab();

    boolean isInEntertainmentTab();

    IVideoModule getIVideoModule();

    void setNeedRefreshAll(boolean needRefreshAll, String occurId);
    void subscribeRefreshAll(DependencyProperty.Observer<AutoRefreshAllResult> refreshAllObserver);
    void unsubscribeRefreshAll(DependencyProperty.Observer<AutoRefreshAllResult> refreshAllObserver);

    void setNeedRefreshPart(boolean needRefreshPart, Map<String, String> extInfo);
    void subscribeRefreshPart(DependencyProperty.Observer<AutoRefreshPartResult> refreshPartObserver);
    void unsubscribeRefreshPart(DependencyProperty.Observer<AutoRefreshPartResult> refreshPartObserver);

    /**
     * ShowCategoryTip and SwitchHomeEvent have no members, so only their type carries meaning.
     */
    class ShowCategoryTip {
    }

    class SwitchHomeEvent {

    }

}
