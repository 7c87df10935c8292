package com.duowan.kiwi.livead.api.adplugin.api;

/**
 * 动态配置下发的直播间广告文案/图标: an empty string when none is configured.
 */
public interface IDynamicConfigAd {
    /**
     * 流量提示广告
     */
    String getFlowTipAd();

    /**
     * 线路切换面板广告
     */
    String getSwitchPanelAd();

    /**
     * 直播加载慢提示广告
     */
    String getLiveLoadingToastAd();
}
