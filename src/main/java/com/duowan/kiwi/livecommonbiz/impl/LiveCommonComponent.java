/*
 * Provides one entry point to the live-common services: the module and UI are looked up from
 * ServiceCenter2 on every call, while the UI extender is built lazily as a LiveUiExtender and then
 * reused. The start and stop hooks do nothing.
 */
package com.duowan.kiwi.livecommonbiz.impl;

import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonComponent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonUI;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonUIExtender;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.LiveUiExtender;
import app.core.ServiceCenter2;

@Service
public class LiveCommonComponent extends AbsXService implements ILiveCommonComponent {

    /**
     * Null until the first getLiveCommonUIExtender call. Because the field is public, outside code
     * can replace the cached extender.
     */
    public ILiveCommonUIExtender mLiveCommonUIExtender = null;

    @Override
    public ILiveCommon getLiveCommonModule() {
        return ServiceCenter2.getService(ILiveCommon.class);
    }

    @Override
    public ILiveCommonUI getLiveCommonUI() {
        return ServiceCenter2.getService(ILiveCommonUI.class);
    }

    @Override
    public ILiveCommonUIExtender getLiveCommonUIExtender() {

        // The extender is created only on first use, and the same instance is returned on every
        // later call.
        if (mLiveCommonUIExtender == null){
            mLiveCommonUIExtender = new LiveUiExtender();
        }

        return mLiveCommonUIExtender;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
