/*
 * Factory for the UI controllers of each effect kind; three methods return IBannerUI, and
 * getModule exposes the IEffectModule flag.
 */
package com.duowan.kiwi.channel.effect.api;

public interface IEffectComponent {

    IBannerUI createBannerUI();

    IFlowUI createFlowUI();

    INoticeUI createBizUI();

    IMarqueeUI createMarqueeUI();

    IEffectUI createEffectUI();

    IBannerUI createOnWallPortUI();

    IBannerUI createOnWallLandUI();

    IEffectModule getModule();
}
