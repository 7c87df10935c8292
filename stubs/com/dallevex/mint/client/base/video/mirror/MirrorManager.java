// Stand-in for the media engine's mirror stage (not rebuilt): it draws no mirrored copy and hands
// each frame on unchanged, to the preview while preview output is on and always to the encoder.
package com.dallevex.mint.client.base.video.mirror;

import com.dallevex.mint.common.data.FrameData;

import app.core.MirrorConfig;

public class MirrorManager {

    public interface Listener {
        void onMirrorPreview(FrameData frame);

        void onMirrorEncode(FrameData frame);
    }

    public volatile boolean previewOutput;
    public Listener listener;
    public MirrorConfig config;
    public int orientation;

    public MirrorManager(boolean previewOutput) {
        this.previewOutput = previewOutput;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start(MirrorConfig config) {
        this.config = config;
        this.orientation = config != null ? config.mirror : 0;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void processFrame(FrameData frame) {
        Listener l = listener;
        if (l == null || config == null) {
            return;
        }
        if (previewOutput) {
            l.onMirrorPreview(frame);
        }
        l.onMirrorEncode(frame);
    }

    public void release() {
        config = null;
        listener = null;
    }
}
