/*
 * Service that owns the recorder, recorder UI and upload module instances and hands them out
 * through getters. The instances are created in onStart, so the getters return null before it
 * runs, and onDestroy tears down the UI and the recorder. When the app moves to the background,
 * recording is stopped and the record view hidden.
 */
package com.duowan.kiwi.recorder;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.recorder.api.IRecorderModule;
import com.duowan.kiwi.recorder.api.IRecorderUI;
import com.duowan.kiwi.recorder.api.IUploadModule;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.ThreadMode;

import common.LocalRecorderModule;
import common.OnEvent;
import common.RecorderUIImpl;
import common.UploadModuleImpl;

public class RecorderComponent extends AbsXService implements IRecorderComponent {

    private IRecorderModule mRecorderModule;
    private IRecorderUI mRecorderUI;
    private IUploadModule mUploadModule;

    @Override
    public void onStart() {
        super.onStart();

        mRecorderModule = new LocalRecorderModule();
        mRecorderUI = new RecorderUIImpl();
        mUploadModule = new UploadModuleImpl();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public IRecorderModule getRecorderModule() {
        return mRecorderModule;
    }

    public IRecorderUI getRecorderUI() {
        return mRecorderUI;
    }

    public IUploadModule getUploadModule() {
        return mUploadModule;
    }

    @OnEvent(threadMode = ThreadMode.MainThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        // Guards against a foreground event arriving before onStart has created the instances.
        if (mRecorderUI != null) {
            if (!event.isForeground) {
                getRecorderModule().setRecording(false);
                getRecorderUI().hideRecordView(null);
            }
        }
    }

    /**
     * Casts to the concrete classes created in onStart to reach their destroy and release methods.
     */
    @Override
    public void onDestroy() {
        ((RecorderUIImpl)mRecorderUI).destroy();
        ((LocalRecorderModule)mRecorderModule).release();
    }
}
