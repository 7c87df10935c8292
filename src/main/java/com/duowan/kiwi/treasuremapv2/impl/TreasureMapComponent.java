/*
 * Service that supplies the treasure map parts: the module from the service center, one lazily
 * built award UI extender, one lazily built UI, and a fresh ITreasureMap each time createMap is
 * called. Its start and stop hooks do nothing.
 */
package com.duowan.kiwi.treasuremapv2.impl;

import com.duowan.kiwi.treasuremapv2.api.ITreasureMap;
import com.duowan.kiwi.treasuremapv2.api.ITreasureMapComponent;
import com.duowan.kiwi.treasuremapv2.api.ITreasureMapUI;
import com.duowan.kiwi.treasuremapv2.api.ITreasureMapUIExtender;
import com.duowan.kiwi.treasuremapv2.api.module.ITreasureMapModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.DefaultTreasureMapUI;
import app.core.ServiceCenter2;
import app.core.TreasureMapAwardUIExtender;

@Service
public class TreasureMapComponent extends AbsXService implements ITreasureMapComponent {
    public ITreasureMapUIExtender mMapAwardUIExtender;
    public ITreasureMapUI mTreasureMapUI;

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public ITreasureMapModule getModule() {
        return ServiceCenter2.getService(ITreasureMapModule.class);
    }

    @Override
    public ITreasureMapUIExtender getAwardUIExtender() {
        // Built on first call; later calls return the same instance.
        if (mMapAwardUIExtender == null) {
            mMapAwardUIExtender= new TreasureMapAwardUIExtender();
        }
        return mMapAwardUIExtender;
    }

    @Override
    public ITreasureMapUI getUI() {
        if (mTreasureMapUI == null) {
            mTreasureMapUI = new DefaultTreasureMapUI();
        }
        return mTreasureMapUI;
    }

    @Override
    public ITreasureMap createMap() {
        // A new instance each call, so each caller owns its own map and its own queue-size
        // binding.
        return new TreasureMap();
    }
}
