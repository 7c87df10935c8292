/*
 * Service entry point that hands out the three tip-off facades. The module is fetched from the
 * service registry on each call and the UI comes from a shared instance. The UI extender is
 * created on first request and then reused.
 */
package com.duowan.kiwi.tipoff.impl;

import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.tipoff.api.ITipOffModule;
import com.duowan.kiwi.tipoff.api.ITipOffUI;
import com.duowan.kiwi.tipoff.api.ITipOffUIExtender;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;
import app.core.TipOffScreenshotExtender;
import app.core.TipOffUiImpl;

@Service()
public class TipOffComponent extends AbsXService implements ITipOffComponent {

    public ITipOffUIExtender mUIExtender;

    @Override
    public ITipOffModule getTipOffModule() {
        return ServiceCenter2.getService(ITipOffModule.class);
    }

    @Override
    public ITipOffUI getTipOffUI() {
        return TipOffUiImpl.getInstance();
    }

    @Override
    public ITipOffUIExtender getTipOffUIExtender() {
        // Created on first request and kept for later calls, so every caller gets the same
        // extender.
        if (mUIExtender == null) {
            mUIExtender = new TipOffScreenshotExtender();
        }
        return mUIExtender;
    }

    /**
     * Start and stop do no work, because the service registers nothing and holds only the cached
     * extender.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
