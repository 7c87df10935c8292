/*
 * Service implementing IAdSplash whose one check reports whether a view object is a SplashKiwiWeb.
 * A null view gives false.
 */
package com.duowan.kiwi.adsplash.impl;

import com.duowan.kiwi.adsplash.api.IAdSplash;
import com.duowan.kiwi.adsplash.view.widget.SplashKiwiWeb;
import com.dallevex.oak.componentkit.service.AbsXService;

public class AdSplashModule extends AbsXService implements IAdSplash {

    @Override
    public boolean isSplashWebView(Object view) {
        return view instanceof SplashKiwiWeb;
    }

}
