/*
 * A component service that, when started, creates one U3dPushService, initializes it, and then
 * returns that instance from pushService.
 */
package com.dallevex.unity.push.impl;

import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.unity.push.api.IPushService;
import com.dallevex.unity.push.api.ITransmitService;

import app.core.U3dPushService;

public class U3DTransmitService extends AbsXService implements ITransmitService {

    public IPushService mPushService;

    @Override
    public void onStart() {
        super.onStart();
        mPushService = new U3dPushService();
        mPushService.onInit();
    }

    @Override
    public IPushService pushService() {
        // Returns null if called before onStart has assigned the field.
        return mPushService;
    }
}
