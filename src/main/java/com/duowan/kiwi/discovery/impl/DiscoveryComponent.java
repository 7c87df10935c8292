/*
 * Hands out the discovery component's sub-services. The renew module, bubble data, module and UI
 * are fetched from ServiceCenter2 on each request. The factory is created once by this instance
 * and then reused.
 */
package com.duowan.kiwi.discovery.impl;

import com.duowan.kiwi.discovery.api.IDiscoveryComponent;
import com.duowan.kiwi.discovery.api.IDiscoveryData;
import com.duowan.kiwi.discovery.api.IDiscoveryFactory;
import com.duowan.kiwi.discovery.api.IDiscoveryModule;
import com.duowan.kiwi.discovery.api.IDiscoveryUI;
import com.duowan.kiwi.discovery.api.IReNewModule;
import com.dallevex.oak.componentkit.service.AbsXService;

import com.duowan.kiwi.discovery.impl.DiscoveryFactoryImpl;
import app.core.ServiceCenter2;

public class DiscoveryComponent extends AbsXService implements IDiscoveryComponent {

    /**
     * Null until the first getDiscoveryFactory call, and the only state this class keeps itself.
     */
    private DiscoveryFactoryImpl mDiscoveryFactory;

    @Override
    public IReNewModule getReNewModule() {
        // Looked up through ServiceCenter2 on every call, like the UI service.
        return ServiceCenter2.getService(IReNewModule.class);
    }

    @Override
    public IDiscoveryData getDiscoveryBubbleData() {
        // Bubble data is served by whatever IDiscoveryData service is registered in
        // ServiceCenter2.
        return ServiceCenter2.getService(IDiscoveryData.class);
    }

    @Override
    public IDiscoveryModule getDiscoveryModule() {
        return ServiceCenter2.getService(IDiscoveryModule.class);
    }

    @Override
    public IDiscoveryUI getDiscoveryUI() {
        // The UI service is looked up through ServiceCenter2 on every call and is not held here.
        return ServiceCenter2.getService(IDiscoveryUI.class);
    }

    @Override
    public IDiscoveryFactory getDiscoveryFactory() {
        // The factory is created on first request, so a component whose factory is never asked for
        // never builds one; later calls return the same instance.
        if (mDiscoveryFactory == null) {
            mDiscoveryFactory = new DiscoveryFactoryImpl();
        }
        return mDiscoveryFactory;
    }

}
