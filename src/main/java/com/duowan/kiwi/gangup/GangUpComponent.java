package com.duowan.kiwi.gangup;

import com.dallevex.oak.componentkit.service.AbsXService;

import ryxq.GangUpUiImpl;
import app.core.ServiceCenter2;

/**
 * Service entry for gang-up. The module comes from ServiceCenter2 on each call. The UI object is
 * created once per component.
 */
public class GangUpComponent extends AbsXService implements IGangUpComponent {
    private IGangUpUI mGangUpUI;
    @Override
    public IGangUpModule getGangUpModule() {
        return ServiceCenter2.getService(IGangUpModule.class);
    }

    @Override
    public IGangUpUI getGangUpUI() {
        // Lazy creation without synchronization, so it assumes calls come from a single thread.
        if (mGangUpUI == null) {
            mGangUpUI = new GangUpUiImpl();
        }
        return mGangUpUI;
    }
}
