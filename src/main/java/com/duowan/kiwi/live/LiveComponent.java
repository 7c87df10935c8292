package com.duowan.kiwi.live;

import androidx.annotation.Nullable;

import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.controller.ILiveController;
import com.duowan.kiwi.live.api.controller.ILiveInfoController;
import com.duowan.kiwi.live.api.controller.INetworkController;
import com.duowan.kiwi.live.api.multiline.IMultiLineModule;
import com.duowan.kiwi.live.api.panel.ILiveMultiLineUI;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.LiveControllerImpl;
import app.core.LiveInfoController;
import app.core.MapUtils;
import app.core.MultiLineManager;
import app.core.MultiLineModuleImpl;
import app.core.NetworkController;

/**
 * Service entry for live playback. The controllers and the line UI are built on first use, since
 * building them calls back into this service; one multi-line module is kept per player id.
 */
@Service
public class LiveComponent extends AbsXService implements ILiveComponent {
    public Map<Long, IMultiLineModule> mMultiLineModules = new ConcurrentHashMap<>();
    public IMultiLineModule mDefaultMultiLineModule;
    public ILiveController mLiveController;
    public ILiveInfoController mLiveInfoController;
    public ILiveMultiLineUI mLiveMultiLineUI;
    public INetworkController mNetworkController;

    @Override
    public void onStart() {
        getLiveInfoController().onStart();
    }

    @Override
    public void onStop() {
        getLiveInfoController().onStop();
    }

    @Override
    public synchronized IMultiLineModule getMultiLineModule(long id) {
        IMultiLineModule module = MapUtils.get(mMultiLineModules, id, null);
        if (module == null) {
            module = new MultiLineModuleImpl(id);
            MapUtils.put(mMultiLineModules, id, module);
        }
        return module;
    }

    @Override
    public synchronized IMultiLineModule getMultiLineModule() {
        if (mDefaultMultiLineModule == null) {
            mDefaultMultiLineModule = getMultiLineModule(MultiLineConfig.DEFAULT_PLAYER_ID);
        }
        return mDefaultMultiLineModule;
    }

    @Override
    public synchronized ILiveController getLiveController() {
        if (mLiveController == null) {
            mLiveController = new LiveControllerImpl();
        }
        return mLiveController;
    }

    @Override
    public synchronized ILiveInfoController getLiveInfoController() {
        if (mLiveInfoController == null) {
            mLiveInfoController = new LiveInfoController();
        }
        return mLiveInfoController;
    }

    @Override
    public synchronized ILiveMultiLineUI getLiveMultiLineUI() {
        if (mLiveMultiLineUI == null) {
            mLiveMultiLineUI = new MultiLineManager();
        }
        return mLiveMultiLineUI;
    }

    @Override
    public synchronized INetworkController getNetworkController() {
        if (mNetworkController == null) {
            mNetworkController = new NetworkController();
        }
        return mNetworkController;
    }

    @Nullable
    @Override
    public IMultiLineModule tryGetMultiLineModule(long id) {
        return MapUtils.get(mMultiLineModules, id, null);
    }

    @Override
    public synchronized void changeDefaultMultiLineModule(long id) {
        mDefaultMultiLineModule = getMultiLineModule(id);
    }

    /**
     * The module of id becomes the default; the one that was the default is kept under subId.
     */
    @Override
    public synchronized void changeDefaultMultiLineModule(long id, long subId) {
        IMultiLineModule oldDefault = getMultiLineModule();
        mDefaultMultiLineModule = getMultiLineModule(id);
        MapUtils.put(mMultiLineModules, subId, oldDefault);
    }

    @Override
    public void removeMultiLineModule(long id) {
        MapUtils.remove(mMultiLineModules, id);
    }
}
