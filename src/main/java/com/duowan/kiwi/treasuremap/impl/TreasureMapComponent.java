/*
 * Entry point for the treasure-map feature. It returns a new ITreasureMap on every call, and hands
 * out an award extender and a UI object that are each built on first request and then reused.
 * Module lookups go to ServiceCenter2 on each call, and the empty onStart and onStop mean no state
 * depends on the service lifecycle.
 */
package com.duowan.kiwi.treasuremap.impl;

import com.duowan.kiwi.treasuremap.api.ITreasureMap;
import com.duowan.kiwi.treasuremap.api.ITreasureMapComponent;
import com.duowan.kiwi.treasuremap.api.ITreasureMapUI;
import com.duowan.kiwi.treasuremap.api.ITreasureMapUIExtender;
import com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;
import app.core.TreasureMapAwardUIExtender;
import app.core.TreasureMapUiImpl;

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
    public ITreasureMap createMap() {
        // Each call gets its own wrapper with its own queue-size subscription, so each caller must
        // call onDestroy on its map.
        return new TreasureMap();
    }

    @Override
    public ITreasureMapUIExtender getAwardUIExtender() {
        // Built on first request and then shared by every later caller of this service.
        if (this.mMapAwardUIExtender == null) {
            this.mMapAwardUIExtender = new TreasureMapAwardUIExtender();
        }
        return this.mMapAwardUIExtender;
    }

    @Override
    public ITreasureMapUI getUI() {
        if (this.mTreasureMapUI == null) {
            this.mTreasureMapUI = new TreasureMapUiImpl();
        }
        return this.mTreasureMapUI;
    }

    @Override
    public ITreasureMapModule getModule() {
        return ServiceCenter2.getService(ITreasureMapModule.class);
    }
}
