/*
 * Service whose guide-consume notification just marks the guide as shown on the
 * SubscribeGuideHelper singleton; its start and stop hooks do nothing.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import com.duowan.kiwi.basesubscribe.api.ISubscribeGuideModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.SubscribeGuideHelper;

@Service
public class SubscribeGuideModule extends AbsXService implements ISubscribeGuideModule {

    @Override
    public void notifyGuideConsume() {
        SubscribeGuideHelper.getInstance().markGuideShown();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
