/*
 * Entry point service of the TV screen feature that hands out its three parts. The two module
 * getters look their service up in ServiceCenter2 on every call and keep nothing. The UI getter
 * returns the process-wide TVScreenUI singleton. Its start and stop hooks do nothing.
 */
package com.duowan.kiwi.tvscreen.impl;

import com.duowan.kiwi.tvscreen.api.ITVPlayingModule;
import com.duowan.kiwi.tvscreen.api.ITVScreenComponent;
import com.duowan.kiwi.tvscreen.api.ITVScreenModule;
import com.duowan.kiwi.tvscreen.api.ITVScreenUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class TVScreenComponent extends AbsXService implements ITVScreenComponent {

    /**
     * Intentionally empty: no resources are acquired, so there is nothing to set up or tear down.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public ITVScreenModule getModule() {
        // Looked up on every call rather than cached, so the component never holds a stale module
        // reference.
        return ServiceCenter2.getService(ITVScreenModule.class);
    }

    @Override
    public ITVPlayingModule getPlayModule() {
        return ServiceCenter2.getService(ITVPlayingModule.class);
    }

    @Override
    public ITVScreenUI getUI() {
        // Always the same TVScreenUI object, shared with anyone calling TVScreenUI.getInstance
        // directly.
        return TVScreenUI.getInstance();
    }
}
