/*
 * Declares the recording contract: listener registration, starting, stopping and cancelling a
 * recording, state queries, the share-upload hand-off and AR mirroring callbacks.
 */
package com.duowan.kiwi.recorder.api;

import android.app.Activity;
import android.content.Intent;
import android.view.Surface;

import com.duowan.kiwi.recorder.data.ShareUploadData;
import com.duowan.kiwi.recorder.listener.RecorderListener;
import com.duowan.kiwi.recorder.listener.RecorderProgressListener;

public interface IRecorderModule {

    void registerRecorderListener(RecorderListener listener);

    /**
     * Takes no argument, so it cannot pick out which registered listener to drop.
     */
    void unRegisterRecorderListener();

    void initRecord(Activity activity, RecorderListener listener);

    /**
     * Takes the supertype of RecorderListener, so any RecorderListener can be passed here as well.
     */
    void registerProgressListener(RecorderProgressListener listener);

    void startRecord(int width, int height, Intent intentData);

    void stopRecord();

    void cancelRecord();

    boolean isRecording();

    ShareUploadData getShareUploadData();

    void onStartUpload(ShareUploadData data);

    void onCancelUpload();

    boolean isSharing();

    void setIsSharing(boolean isSharing);

    void setArListener(OnArModeListener listener);

    boolean isArMode();

    OnArModeListener getArListener();

    boolean isAdapterNotch();

    /**
     * Set through setArListener and read back through getArListener; it reports the target surface
     * size as ints.
     */
    interface OnArModeListener {

        void startMirroringToSurface(Surface surface);

        void stopMirroringToSurface();

        int getSurfaceWidth();

        int getSurfaceHeight();
    }
}
