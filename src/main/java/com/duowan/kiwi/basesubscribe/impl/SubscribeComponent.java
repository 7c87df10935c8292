/*
 * Registered as a service, it gives access to the subscribe feature's action, guide, list and base
 * modules. Each module getter looks its module up from ServiceCenter2 on every call instead of
 * keeping a reference. The UI object is created once per component and returned every time.
 * Starting and stopping the service does nothing.
 */
package com.duowan.kiwi.basesubscribe.impl;

import com.duowan.kiwi.basesubscribe.api.ISubscribeActionModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseUI;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeGuideModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeListModule;
import com.duowan.kiwi.basesubscribe.impl.module.SubscribeBaseUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class SubscribeComponent extends AbsXService implements ISubscribeComponent {

    /**
     * Created when the component is constructed. The field is public, so it can be reassigned from
     * outside, and getSubscribeUI returns whatever it holds.
     */
    public ISubscribeBaseUI mSubscribeBaseUI = new SubscribeBaseUI();

    @Override
    public ISubscribeActionModule getSubscribeActionModule() {
        // The action module is looked up fresh on every call. SubscribeTask and UnsubscribeTask
        // reach it through this method.
        return ServiceCenter2.getService(ISubscribeActionModule.class);
    }

    @Override
    public ISubscribeGuideModule getSubscribeGuideModule() {
        return ServiceCenter2.getService(ISubscribeGuideModule.class);
    }

    @Override
    public ISubscribeListModule getSubscribeListModule() {
        return ServiceCenter2.getService(ISubscribeListModule.class);
    }

    @Override
    public ISubscribeBaseModule getSubscribeModule() {
        return ServiceCenter2.getService(ISubscribeBaseModule.class);
    }

    @Override
    public ISubscribeBaseUI getSubscribeUI() {
        return mSubscribeBaseUI;
    }

    /**
     * Starting and stopping need no work, because the modules are resolved lazily through
     * ServiceCenter2.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
