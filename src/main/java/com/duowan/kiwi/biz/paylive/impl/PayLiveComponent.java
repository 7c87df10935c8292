/*
 * Pay-live component that hands out the pay-live and watch-together modules and their UIs. Both
 * modules are looked up from ServiceCenter2 on every call. Each UI is created on its first request
 * and then reused by this component. onStart and onStop do nothing.
 */
package com.duowan.kiwi.biz.paylive.impl;

import com.duowan.kiwi.biz.paylive.IPayLiveUI;
import com.duowan.kiwi.biz.paylive.IWatchTogetherLiveUI;
import com.duowan.kiwi.biz.paylive.api.IPayLiveComponent;
import com.duowan.kiwi.biz.paylive.api.IPayLiveModule;
import com.duowan.kiwi.biz.paylive.api.IWatchTogetherVipModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.PayLiveUiImpl;
import app.core.WatchTogetherLiveUIImpl;
import app.core.ServiceCenter2;

@Service
public class PayLiveComponent extends AbsXService implements IPayLiveComponent {
    public IPayLiveUI mPayLiveUI;
    public IWatchTogetherLiveUI mWatchTogetherLiveUI;

    @Override
    public IPayLiveModule getModule() {
        return ServiceCenter2.getService(IPayLiveModule.class);
    }

    @Override
    public IPayLiveUI getUI() {
        // Double-checked creation. The outer check skips locking once the UI exists. The inner
        // check, made under a lock on the IPayLiveUI class object, stops a thread that waited for
        // the lock from replacing an instance another thread just built.
        if (mPayLiveUI == null) {
            synchronized (IPayLiveUI.class) {
                if (mPayLiveUI == null) {
                    mPayLiveUI = new PayLiveUiImpl();
                }
            }
        }
        return mPayLiveUI;
    }

    @Override
    public IWatchTogetherVipModule getWatchTogetherModule() {
        return ServiceCenter2.getService(IWatchTogetherVipModule.class);
    }

    @Override
    public IWatchTogetherLiveUI getWatchTogetherUI() {
        // Uses the same lazy creation as getUI, but locks on the IWatchTogetherLiveUI class
        // object, so the two UIs never wait on one lock.
        if (mWatchTogetherLiveUI == null) {
            synchronized (IWatchTogetherLiveUI.class) {
                if (mWatchTogetherLiveUI == null) {
                    mWatchTogetherLiveUI = new WatchTogetherLiveUIImpl();
                }
            }
        }
        return mWatchTogetherLiveUI;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
