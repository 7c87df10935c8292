package com.duowan.kiwi.discovery.impl;

import com.duowan.kiwi.discovery.api.IDiscoveryComponent;
import com.duowan.kiwi.discovery.api.IDiscoveryFactory;
import com.duowan.kiwi.discovery.api.IDiscoveryUI;
import com.dallevex.oak.componentkit.service.AbsXService;

import ryxq.DiscoveryFactoryImpl;
import app.core.ServiceCenter2;

public class DiscoveryComponent extends AbsXService implements IDiscoveryComponent {

    private DiscoveryFactoryImpl mDiscoveryFactory;

    @Override
    public IDiscoveryUI getDiscoveryUI() {
        // The UI service is looked up through ServiceCenter2 on every call and is not held here.
        return ServiceCenter2.getService(IDiscoveryUI.class);
    }

    @Override
    public IDiscoveryFactory getIDiscoveryFactory() {
        // Built on the first request, then the same instance is returned on every later call.
        if (mDiscoveryFactory == null) {
            mDiscoveryFactory = new DiscoveryFactoryImpl();
        }
        return mDiscoveryFactory;
    }

}
