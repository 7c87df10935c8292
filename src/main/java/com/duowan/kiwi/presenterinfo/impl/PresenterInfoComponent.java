/*
 * Service implementation of the presenter info component: it hands out UI helpers and looks up the
 * data module through the service center. The level UI is built lazily and cached in a field,
 * while the medal UI and the guild UI are new objects on every call, so callers of those two do
 * not share state.
 */
package com.duowan.kiwi.presenterinfo.impl;

import com.duowan.kiwi.presenterinfo.api.ILevelUI;
import com.duowan.kiwi.presenterinfo.api.IMedalUI;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoComponent;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.presenterinfo.impl.module.MedalUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.PresenterGuildUi;
import app.core.PresenterLevelUi;
import app.core.ServiceCenter2;

@Service

public class PresenterInfoComponent extends AbsXService implements IPresenterInfoComponent {
    public PresenterGuildUi mGuildUI;
    public PresenterLevelUi mLevelUI;

    @Override
    public ILevelUI getLevelUI() {
        // Built on the first call and returned on later ones, so every caller shares one level UI
        // instance.
        if (mLevelUI == null) {
            mLevelUI = new PresenterLevelUi();
        }
        return mLevelUI;
    }

    @Override
    public IMedalUI getMedalUI() {
        return new MedalUI();
    }

    @Override
    public IPresenterInfoModule getPresenterInfoModule() {
        // Resolves the module through the service center on each call instead of holding a
        // reference.
        return ServiceCenter2.getService(IPresenterInfoModule.class);
    }

    @Override
    public PresenterGuildUi createGuildUI() {
        return new PresenterGuildUi();
    }
}
