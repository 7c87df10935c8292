/*
 * Registers the lottery component as a service. The module is looked up from the service center on
 * each call, while the UI implementation is created on first request and then reused.
 */
package com.duowan.kiwi.lottery.impl;

import com.duowan.kiwi.lottery.api.ILotteryComponent;
import com.duowan.kiwi.lottery.api.ILotteryModule;
import com.duowan.kiwi.lottery.api.ILotteryUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.LotteryUiImpl;
import app.core.ServiceCenter2;

@Service
public class LotteryComponent extends AbsXService implements ILotteryComponent {

    public ILotteryUI mUI;

    @Override
    public ILotteryModule getModule() {
        return ServiceCenter2.getService(ILotteryModule.class);
    }

    @Override
    public ILotteryUI getUI() {
        // Created on the first call; later calls return the same instance.
        if (mUI == null) {
            mUI = new LotteryUiImpl();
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
