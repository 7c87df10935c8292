/*
 * Service implementation of IAdSplash whose check always answers false, so no object is ever
 * treated as a splash web view.
 */
package com.duowan.kiwi.adsplash;

import com.duowan.kiwi.adsplash.api.IAdSplash;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class AdSplashModule extends AbsXService implements IAdSplash {
    @Override
    public boolean isSplashWebView(Object webView) {
        return false;
    }
}
