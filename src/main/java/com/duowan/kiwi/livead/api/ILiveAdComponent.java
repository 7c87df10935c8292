/*
 * Serves as the single access point for live ad features. Each of its five getters returns one
 * sub-module: dynamic config ads, ad reporting, presenter ads, live ad UI and float ad UI.
 */
package com.duowan.kiwi.livead.api;

import com.duowan.kiwi.livead.api.adfloat.api.IAdFloatUI;
import com.duowan.kiwi.livead.api.adplugin.api.IDynamicConfigAd;
import com.duowan.kiwi.livead.api.adplugin.api.ILiveAdUI;
import com.duowan.kiwi.livead.api.adplugin.api.IPresenterAdModule;
import com.duowan.kiwi.livead.api.common.IReportAdManager;

public interface ILiveAdComponent {

    IDynamicConfigAd getDynamicConfigAd();

    IReportAdManager getReportAdManager();

    IPresenterAdModule getPresenterAdModule();

    ILiveAdUI getLiveAdUI();

    IAdFloatUI getAdFloatUI();
}
