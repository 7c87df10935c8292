/*
 * Serves as the interaction feature's entry point and hands out its config manager, UI, UI
 * extender and module. The config manager and UI extender are built on first request and then kept
 * in fields. The module is looked up from the service center on every call, and the UI comes from
 * a shared instance.
 */
package com.duowan.kiwi.interaction.impl;

import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfigManager;
import com.duowan.kiwi.interaction.api.IInteractionUI;
import com.duowan.kiwi.interaction.api.IInteractionUIExtender;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.InteractionConfigManagerImpl;
import app.core.InteractionUIExtender;
import app.core.InteractionUIImpl;
import app.core.ServiceCenter2;

@Service
public class InteractionComponent extends AbsXService implements IInteractionComponent {
    public IInteractionUIExtender mInteractionUIExtender = null;
    public IInteractionConfigManager mInteractionConfigManager = null;

    /**
     * No start or stop work; the getters build all objects on demand.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public IInteractionConfigManager getConfigManager() {
        // Built once and reused, so registrations made through it persist across calls.
        if (this.mInteractionConfigManager == null) {
            this.mInteractionConfigManager = new InteractionConfigManagerImpl();
        }
        return this.mInteractionConfigManager;
    }

    @Override
    public IComponentModule getModule() {
        return ServiceCenter2.getService(IComponentModule.class);
    }

    @Override
    public IInteractionUI getUI() {
        return InteractionUIImpl.getInstance();
    }

    @Override
    public IInteractionUIExtender getUIExtender() {
        if (this.mInteractionUIExtender == null) {
            this.mInteractionUIExtender = new InteractionUIExtender();
        }
        return this.mInteractionUIExtender;
    }
}
