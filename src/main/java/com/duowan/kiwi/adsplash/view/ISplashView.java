/*
 * Callbacks a splash view exposes to its ad holders and UI handler for countdown text, skip
 * visibility, load completion, ad clicks and dismissal.
 */
package com.duowan.kiwi.adsplash.view;

import ryxq.SplashConfig;

public interface ISplashView {

    void updateTime(int seconds);

    void setCanSkip(SplashConfig splashContainer);


    void onLoadFinish(int displayStrategy);

    void onAdViewClicked(String url);
    void onAdViewClicked(final String url,final String requestId);

    void dismissAuto();

    void dismissWhenError();

    void dismissWhenOverTime(boolean isBusTime);
}
