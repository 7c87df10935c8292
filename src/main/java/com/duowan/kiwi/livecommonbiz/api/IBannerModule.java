/*
 * Declares banner triggers: showOnlineBanner with a slide flag, and showTestBanner.
 */
package com.duowan.kiwi.livecommonbiz.api;

/**
 * 处理全平台Banner
 */
public interface IBannerModule {
    void showOnlineBanner(boolean isSlide);

    void showTestBanner();
}
