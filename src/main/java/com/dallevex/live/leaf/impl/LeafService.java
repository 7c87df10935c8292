/*
 * Keeps one LeafReactProcessManager per string key in a HashMap. initLeafReactProcess creates and
 * starts a manager for a new key, getLeafReactProcess looks it up, and onDestroyLeafReactProcess
 * removes and destroys it. The open-effect queries pass through to LeafTaskHelper's static state,
 * so they give the same answer for every key.
 */
package com.dallevex.live.leaf.impl;

import com.dallevex.live.leaf.LeafReactProcessManager;
import com.dallevex.live.leaf.api.ILeafApi;
import com.dallevex.live.leaf.api.ILeafService;
import com.dallevex.live.leaf.api.LeafTaskHelper;
import com.dallevex.live.service.InitServiceType;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;
import app.core.ScreenLifecycle;

@InitServiceType(type = "ASYN")
public class LeafService extends ScreenLifecycle implements ILeafService {

    public Map<String, LeafReactProcessManager> mLeafReactMap = new HashMap<>();

    @Override
    public ILeafApi getLeafReactProcess(String key) {
        // Returns null for a key that was never initialized or has already been destroyed.
        return MapUtils2.get(mLeafReactMap, key, null);
    }

    @Override
    public String getLeafTagName(){
        return  LeafTaskHelper.getLeafTagName();
    }

    @Override
    public void initLeafReactProcess(String key) {
        // A repeat call for a key already in the map does nothing, so the running manager is kept
        // rather than created again.
        if (!MapUtils2.containsKey(mLeafReactMap, key, false)) {
            LeafReactProcessManager leafReactProcessManager = new LeafReactProcessManager();
            leafReactProcessManager.onCreate();
            MapUtils2.put(mLeafReactMap, key, leafReactProcessManager);
        }
    }

    @Override
    public boolean isOpenFaceCartoonLeafTask(){
       return  LeafTaskHelper.isOpenFaceCartoonLeafTask();
    }

    @Override
    public boolean isOpenLeafTask(){
        return  LeafTaskHelper.isOpenLeafTask();
    }
    @Override
    public void onDestroyLeafReactProcess(String key) {
        LeafReactProcessManager leafReactProcessManager = MapUtils2.get(mLeafReactMap, key, null);
        // The entry leaves the map before onDestroy runs. An unknown key changes nothing and
        // destroys nothing.
        MapUtils2.remove(mLeafReactMap, key);
        if (leafReactProcessManager != null) {
            leafReactProcessManager.onDestroy();
        }
    }
}
