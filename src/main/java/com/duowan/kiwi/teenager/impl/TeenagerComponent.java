/*
 * Service that lazily creates and hands out the teenager module and the teenager UI object.
 * getModule builds its module once under double-checked locking, getUI caches a TeenagerUI in mUI
 * without locking, and onStart and onStop do nothing.
 */
package com.duowan.kiwi.teenager.impl;

import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.kiwi.teenager.api.ITeenagerModule;
import com.duowan.kiwi.teenager.api.ITeenagerUI;
import com.duowan.system.AppConstant;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class TeenagerComponent extends AbsXService implements ITeenagerComponent {

    public volatile ITeenagerModule module = null;
    public ITeenagerUI mUI;

    @Override
    public ITeenagerModule getModule() {
        // Because the field is volatile and is checked again inside the lock, threads racing on
        // first use all get one module. The getPitaya() flag picks a locally built
        // TeenagerModuleV2 over the module registered in ServiceCenter2.
        if (null == module) {
            synchronized (this) {
                if (null == module) {
                    if (AppConstant.getPitaya()) {
                        module = new TeenagerModuleV2(new TeenagerV2Repo("pitaya_ui", "pitaya"));
                    } else {
                        module = ServiceCenter2.getService(ITeenagerModule.class);
                    }
                }
            }
        }
        return module;
    }

    @Override
    public ITeenagerUI getUI() {
        if (null == mUI) {
            mUI = new TeenagerUI();
        }
        return mUI;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
