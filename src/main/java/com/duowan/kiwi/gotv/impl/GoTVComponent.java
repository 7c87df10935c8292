/*
 * Service that hands out the go-TV module and UI. Each getModule call looks the module up again
 * from ServiceCenter2. getUI creates the UI on first use and returns that same instance
 * afterwards. The start and stop hooks do nothing.
 */
package com.duowan.kiwi.gotv.impl;

import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.api.IGoTVUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.GoTVUIImpl;
import app.core.ServiceCenter2;

@Service
public class GoTVComponent extends AbsXService implements IGoTVComponent {

    public IGoTVUI mUI;

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public IGoTVShowModule getModule() {
        return ServiceCenter2.getService(IGoTVShowModule.class);
    }

    @Override
    public IGoTVUI getUI() {
        if (mUI == null) {
            mUI = new GoTVUIImpl();
        }
        return mUI;
    }
}
