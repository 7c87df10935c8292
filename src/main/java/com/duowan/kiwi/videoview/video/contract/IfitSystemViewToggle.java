/*
 * Switches fullscreen menus (rate, speed and settings layouts) and controls whether the system
 * bars stay hidden. The settings layout also receives the current mute state.
 */
package com.duowan.kiwi.videoview.video.contract;

/**
 * 这里负责管控多个不同的菜单布局相关的显示隐藏和更新View
 *
 * 管控的都是 Fullscreen 的手机屏幕的 SystemBarVisible 的隐藏和显示的切换
 */
public interface IfitSystemViewToggle {

    void changeToHideState();

    void hideSystemUi();

    void showRateLayoutAndHideSystemBar(boolean isHideSystemBar);

    void showSpeedTrickLayoutAndHideSystemBar(boolean isHideSystemBar);

    void showSettingLayoutAndHideSystemBar(boolean isHideSystemBar, boolean isMuteChecked);
}
