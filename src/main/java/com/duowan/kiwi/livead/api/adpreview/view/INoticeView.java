/*
 * Contract for ad notice views. It covers visibility state and its listener, the attach, detach,
 * pause and resume hooks, and two image-display methods that subclasses implement for game and
 * mobile ads.
 */
package com.duowan.kiwi.livead.api.adpreview.view;

public interface INoticeView {

    boolean isViewVisible();

    void onAttachToView();

    void onDetachFromView();

    void onViewPause();

    void onViewResume();

    void setOnVisibleListener(NoticeView.OnVisibleListener onVisibleListener);

    void setViewVisible(boolean isVisible);

    /**
     * 代理给子类去实现 展示游戏类广告
     */
    void showImageOnGameLive(String url);

    /**
     * 代理给子类去实现 展示移动直播类广告
     */
    void showImageOnMobile(String url);
}
