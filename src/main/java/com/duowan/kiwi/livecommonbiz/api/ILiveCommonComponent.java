/*
 * Gives access to the live-common module, its UI and its UI extender.
 */
package com.duowan.kiwi.livecommonbiz.api;

/**
 * liveroom component
 */
public interface ILiveCommonComponent {

    ILiveCommon getLiveCommonModule();

    ILiveCommonUI getLiveCommonUI();

    ILiveCommonUIExtender getLiveCommonUIExtender();
}
