/*
 * Service that, on start, creates and initializes a PK module and starts an announcement
 * presenter, then on stop un-initializes and stops them; getPKModule returns null until onStart
 * has run.
 */
package com.duowan.kiwi.fm.module;

import androidx.annotation.Nullable;

import app.core.FmAnnouncementPresenter;

import com.duowan.kiwi.fm.module.api.IFMModule;
import com.duowan.kiwi.fm.module.api.IPKModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class FMModule extends AbsXService implements IFMModule {
    public IPKModule mPKModule;
    @Nullable
    public FmAnnouncementPresenter mAnnouncement;

    @Override
    public IPKModule getPKModule() {
        return mPKModule;
    }

    @Override
    public void onStart() {
        mPKModule = new PKModule();
        mPKModule.init();
        mAnnouncement = new FmAnnouncementPresenter();
        mAnnouncement.start();
    }

    @Override
    public void onStop() {
        // Relies on onStart having run first, since mPKModule is assigned only there.
        mPKModule.unInit();
        if (mAnnouncement != null) {
            mAnnouncement.stop();
        }
    }
}
