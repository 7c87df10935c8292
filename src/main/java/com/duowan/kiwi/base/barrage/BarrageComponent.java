/*
 * Service component that hands out the barrage cache and send modules by looking each one up in
 * ServiceCenter2 on every call; its start and stop hooks do nothing.
 */
package com.duowan.kiwi.base.barrage;

import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class BarrageComponent extends AbsXService implements IBarrageComponent {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public IPubCacheModule getCacheModule() {
        // Not stored in a field; each call goes through ServiceCenter2 again.
        return ServiceCenter2.getService(IPubCacheModule.class);
    }

    @Override
    public IPubTextModule getPubTextModule() {
        return ServiceCenter2.getService(IPubTextModule.class);
    }
}
