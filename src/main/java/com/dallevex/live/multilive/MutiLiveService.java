/*
 * Answers the multi-live API queries by delegating each one to the MultiLiveDeviceManager
 * singleton, with no state of its own.
 */
package com.dallevex.live.multilive;

import com.dallevex.live.multilive.api.IMutiLiveService;
import com.dallevex.live.service.InitServiceType;

import app.core.MultiLiveDeviceManager;
import app.core.ScreenLifecycle;

@InitServiceType(type = "ASYN")
public class MutiLiveService extends ScreenLifecycle implements IMutiLiveService {

    @Override
    public boolean deviceIsEmpty() {
        return MultiLiveDeviceManager.getInstance().isDeviceEmpty();
    }

    @Override
    public boolean deviceIsMain() {
        return MultiLiveDeviceManager.getInstance().isMainDevice();
    }
}
