/*
 * Registered service that gives access to the rank list: the module is looked up from
 * ServiceCenter2 on every call, while the UI object is created once and reused. Its start and stop
 * hooks do nothing.
 */
package com.duowan.kiwi.ranklist;

import app.core.RankListUiImpl;
import app.core.ServiceCenter2;

import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListModule;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class HYLiveRankListComponent extends AbsXService implements IHYLiveRankListComponent {

    public IHYLiveRankListUI mUI = null;

    @Override
    public IHYLiveRankListModule getModule() {
        return ServiceCenter2.getService(IHYLiveRankListModule.class);
    }

    @Override
    public IHYLiveRankListUI getUI() {
        // Created on the first call and returned as the same instance afterwards.
        if (mUI == null) {
            mUI = new RankListUiImpl();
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
