/*
 * Adapts the live-info module to the ILiveInfoHelper interface as a registered service. Each query
 * fetches ILiveInfoModule from ServiceCenter2 and reads either the module itself or its current
 * live-info object, while the blurred screenshot request is passed on to Util. The class holds no
 * state of its own, and its start and stop hooks do nothing.
 */
package com.duowan.kiwi.liveinfo;

import android.graphics.Bitmap;

import com.duowan.kiwi.ILiveInfoHelper;
import com.duowan.kiwi.common.util.CallBack;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

/**
 * source: liveinfo -> ILiveInfoHelper
 */
@Service
public class LiveInfoModuleHelper extends AbsXService implements ILiveInfoHelper {
    /**
     * Every getter resolves ILiveInfoModule through ServiceCenter2 on each call, so it always
     * reflects whatever module instance is registered at that moment; nothing is cached here.
     */
    @Override
    public int getGameId() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
    }

    @Override
    public long getSid() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
    }

    @Override
    public long getSubSid() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
    }

    @Override
    public boolean isLiving() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving();
    }

    @Override
    public boolean isInChannel() {
        // Channel membership is asked of the module directly rather than of its live-info object,
        // unlike the other getters.
        return ServiceCenter2.getService(ILiveInfoModule.class).isInChannel();
    }

    /**
     * Nothing is set up or torn down here because the class keeps no fields or listeners.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public long getPresenterUid() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
    }

    @Override
    public void getLiveScreenShotBlur(CallBack<Bitmap> callBack) {
        // The callback is passed through unchanged; when and on which thread it fires is decided
        // by Util.
        Util.getLiveScreenShotBlur(callBack);
    }

    public String getGameName() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameName();
    }

    @Override
    public String getPresenterName() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
    }

    public boolean isLiveInfoArrived() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiveInfoArrived();
    }

    public String getLiveDesc() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getLiveDesc();
    }
}
