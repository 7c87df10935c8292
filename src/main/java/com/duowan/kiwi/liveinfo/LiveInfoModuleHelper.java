package com.duowan.kiwi.liveinfo;

import android.graphics.Bitmap;

import com.duowan.kiwi.ILiveInfoHelper;
import com.duowan.kiwi.common.util.CallBack;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceLocator;

/**
 * source: liveinfo -> ILiveInfoHelper
 */
@Service
public class LiveInfoModuleHelper extends AbsXService implements ILiveInfoHelper {
    /**
     * Every getter resolves ILiveInfoModule through ServiceLocator on each call, so it always
     * reflects whatever module instance is registered at that moment; nothing is cached here.
     */
    @Override
    public int getGameId() {
        return ServiceLocator.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
    }

    @Override
    public long getSid() {
        return ServiceLocator.getService(ILiveInfoModule.class).getLiveInfo().getSid();
    }

    @Override
    public long getSubSid() {
        return ServiceLocator.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
    }

    @Override
    public boolean isLiving() {
        return ServiceLocator.getService(ILiveInfoModule.class).getLiveInfo().isLiving();
    }

    @Override
    public boolean isInChannel() {
        return ServiceLocator.getService(ILiveInfoModule.class).isInChannel();
    }

    /**
     * Lifecycle hooks do nothing because this helper holds no state of its own.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public long getPresenterUid() {
        return ServiceLocator.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
    }

    @Override
    public void getLiveScreenShotBlur(CallBack<Bitmap> callBack) {
        Util.getLiveScreenShotBlur(callBack);
    }

    public String getGameName() {
        return ServiceLocator.getService(ILiveInfoModule.class).getLiveInfo().getGameName();
    }

    @Override
    public String getPresenterName() {
        return ServiceLocator.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
    }

    /**
     * Not an interface override; callers need the concrete type to reach this and the other
     * un-annotated getters.
     */
    public boolean isLiveInfoArrived() {
        return ServiceLocator.getService(ILiveInfoModule.class).getLiveInfo().isLiveInfoArrived();
    }

    public String getLiveDesc() {
        return ServiceLocator.getService(ILiveInfoModule.class).getLiveInfo().getLiveDesc();
    }
}
