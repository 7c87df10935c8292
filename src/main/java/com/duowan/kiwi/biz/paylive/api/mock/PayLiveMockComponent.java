/*
 * Mock pay-live component. getModule and getUI build a new mock module and a new mock UI on every
 * call, so state held in one returned object is not shared with the next. Both watch-together
 * getters return null, so this component provides no watch-together module or UI.
 */
package com.duowan.kiwi.biz.paylive.api.mock;

import com.duowan.kiwi.biz.paylive.IPayLiveUI;
import com.duowan.kiwi.biz.paylive.IWatchTogetherLiveUI;
import com.duowan.kiwi.biz.paylive.api.IPayLiveComponent;
import com.duowan.kiwi.biz.paylive.api.IPayLiveModule;
import com.duowan.kiwi.biz.paylive.api.IWatchTogetherVipModule;
import com.duowan.kiwi.biz.paylive.mock.PayLiveMockModule;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.MockPayLiveUI;

@Service
public class PayLiveMockComponent extends AbsMockXService implements IPayLiveComponent {

    public static final String TAG = "PayLiveMockComponent";

    @Override
    public IPayLiveModule getModule() {
        return new PayLiveMockModule();
    }

    @Override
    public IPayLiveUI getUI() {
        return new MockPayLiveUI();
    }

    // 一起看
    @Override
    public IWatchTogetherVipModule getWatchTogetherModule() {
        return null;
    }

    @Override
    public IWatchTogetherLiveUI getWatchTogetherUI() {
        return null;
    }
}
