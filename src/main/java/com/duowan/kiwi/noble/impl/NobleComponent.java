/*
 * Service that hands out the noble sub-modules. The data module is looked up from ServiceCenter2
 * on every call, the UI is created on first use and then reused, and the download module is
 * created once with double-checked locking. The service's start and stop are passed on to the
 * download module.
 */
package com.duowan.kiwi.noble.impl;

import com.duowan.kiwi.noble.api.IActivityEffectDownloadModule;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.noble.api.INobleUI;
import com.duowan.kiwi.noble.impl.download.ActivityAnimDownloadModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.NobleUIImpl;
import app.core.ServiceCenter2;

@Service
public class NobleComponent extends AbsXService implements INobleComponent {

    public INobleUI mUI;

    @Override
    public INobleInfo getModule() {
        return ServiceCenter2.getService(INobleInfo.class);
    }

    @Override
    public INobleUI getUI() {
        // Created on the first call and reused afterwards; this check takes no lock.
        if (null == mUI) {
            mUI = new NobleUIImpl();
        }
        return mUI;
    }

    @Override
    public void onStart() {
        // Goes through the getter so the download module is created if no earlier call made it.
        getActivityEffectDownloadModule().onStart();
    }

    @Override
    public void onStop() {
        getActivityEffectDownloadModule().onStop();
    }

    /**
     * volatile makes the double-checked locking in the getter below work: a thread that sees a
     * non-null value also sees the fully built object.
     */
    public volatile IActivityEffectDownloadModule mActivityEffectDownloadModule;

    @Override
    public IActivityEffectDownloadModule getActivityEffectDownloadModule() {
        if (mActivityEffectDownloadModule == null) {
            // The lock is the interface's Class object; the second null check inside it stops a
            // thread that waited for the lock from creating a second instance.
            synchronized (IActivityEffectDownloadModule.class) {
                if (mActivityEffectDownloadModule == null) {
                    mActivityEffectDownloadModule = new ActivityAnimDownloadModule();
                }
            }
        }
        return mActivityEffectDownloadModule;
    }
}
