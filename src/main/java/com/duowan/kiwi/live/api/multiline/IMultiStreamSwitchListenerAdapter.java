/*
 * Implements all twelve IMultiStreamSwitchListener methods as no-ops, with both boolean methods
 * returning false, so a subclass overrides only the callbacks it needs.
 */
package com.duowan.kiwi.live.api.multiline;

import java.util.List;

import app.core.MultiStreamInfo3;

/**
 * The class is not abstract, so it can be instantiated directly as a listener that ignores every
 * event.
 */
public class IMultiStreamSwitchListenerAdapter implements IMultiStreamSwitchListener {
    @Override
    public boolean filterSwitchStream() {
        // False is the default here, so a subclass that wants a true result must override this
        // method.
        return false;
    }

    /**
     * The update is ignored, so the id, subId and stream list reach no code unless a subclass
     * overrides this method.
     */
    @Override // com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener
    public void onMultiStreamUpdated(long id, long subId, List<MultiStreamInfo3> streams) {
    }

    @Override // com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener
    public void onStartAutoStreamSwitch(String tip, boolean show) {
    }

    @Override // com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener
    public void onStreamInfoEmpty() {
    }

    @Override // com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener
    public void onSwitchFinish(boolean success) {
    }

    @Override // com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener
    public void onSwitchFlac(long id, boolean open) {
    }

    @Override // com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener
    public void onSwitchLineFiltered(long id, int lineIndex, int bitrate) {
    }

    @Override // com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener
    public void onSwitchStream(long id, int lineIndex, int bitrate) {
    }

    @Override // com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener
    public void onSwitchStreamResult(boolean success, String message, boolean auto) {
    }

    @Override // com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener
    public void onVRStreamInfoEmpty() {
    }

    @Override // com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener
    public void onVideoDecodeSlow(int level) {
    }

    @Override // com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener
    public boolean onSwitchTag(int tag) {
        // As with filterSwitchStream, the default answer is false for every tag value.
        return false;
    }
}
