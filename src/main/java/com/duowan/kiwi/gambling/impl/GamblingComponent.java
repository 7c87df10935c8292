/*
 * Service entry point that hands out the gambling module and UI. The module is fetched from
 * ServiceCenter2 on every getModule call. The UI is built lazily on the first getUI call, then
 * that same instance is reused. onStart and onStop do nothing.
 */
package com.duowan.kiwi.gambling.impl;

import com.duowan.kiwi.gambling.api.IGamblingComponent;
import com.duowan.kiwi.gambling.api.IGamblingModule;
import com.duowan.kiwi.gambling.api.IGamblingUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.GamblingUIImpl;
import app.core.ServiceCenter2;

@Service
public class GamblingComponent extends AbsXService implements IGamblingComponent {

    public IGamblingUI mUI;

    @Override
    public IGamblingModule getModule() {
        return ServiceCenter2.getService(IGamblingModule.class);
    }

    @Override
    public IGamblingUI getUI() {
        if (mUI == null) {
            mUI = new GamblingUIImpl();
        }
        return mUI;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
