/*
 * Acts as a registered service that builds the channel effect views: each create method returns a
 * fresh instance, so callers own what they get. The on-wall landscape and portrait methods return
 * the same type as the plain banner method. The module is looked up in the service registry rather
 * than built here. No state is shared between calls.
 */
package com.duowan.kiwi.channel.effect.impl;

import com.duowan.kiwi.channel.effect.api.IBannerUI;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.channel.effect.api.IEffectModule;
import com.duowan.kiwi.channel.effect.api.IEffectUI;
import com.duowan.kiwi.channel.effect.api.IFlowUI;
import com.duowan.kiwi.channel.effect.api.IMarqueeUI;
import com.duowan.kiwi.channel.effect.api.INoticeUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.BannerManager2;
import app.core.MarqueeController;
import app.core.ServiceCenter2;

@Service
public class EffectComponent extends AbsXService implements IEffectComponent {

    @Override
    public IBannerUI createBannerUI() {
        return new BannerManager2();
    }


    @Override
    public INoticeUI createBizUI() {
        return new NoticeUI();
    }

    @Override
    public IEffectUI createEffectUI() {
        return new EffectUI();
    }


    @Override
    public IFlowUI createFlowUI() {
        return new FlowUI();
    }

    @Override
    public IMarqueeUI createMarqueeUI() {
        return new MarqueeController();
    }

    @Override
    public IBannerUI createOnWallLandUI() {
        return new BannerManager2();
    }

    @Override
    public IBannerUI createOnWallPortUI() {
        return new BannerManager2();
    }

    /**
     * Looked up on every call rather than cached in a field, so it reflects whatever IEffectModule
     * is registered at that moment.
     */
    @Override
    public IEffectModule getModule() {
        return ServiceCenter2.getService(IEffectModule.class);
    }

    /**
     * The lifecycle hooks do nothing, because the factories need no setup or teardown.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
