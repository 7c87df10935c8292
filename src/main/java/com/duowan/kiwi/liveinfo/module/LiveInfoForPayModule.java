/*
 * Gives the pay component the current presenter uid taken from the live info module.
 */
package com.duowan.kiwi.liveinfo.module;

import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.pay.port.ILiveInfoForPay;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class LiveInfoForPayModule extends AbsXService implements ILiveInfoForPay {

    public long getPresenterUid() {
        // Stays -1 when the live info module has no live info.
        long presenterUid = -1;
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo() != null) {
            presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        }

        return presenterUid;
    }
}
