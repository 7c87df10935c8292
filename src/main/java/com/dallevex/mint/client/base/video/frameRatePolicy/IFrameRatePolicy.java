package com.dallevex.mint.client.base.video.frameRatePolicy;

import com.dallevex.mint.common.data.FrameData;

import app.core.IntBox;

/**
 * Paces the frames that reach the encoder: frames go in through processFrame, and the policy hands
 * them on to its listener at the configured frame rate.
 */
public interface IFrameRatePolicy {

    void setListener(Listener listener);

    void processFrame(FrameData frame);

    void start(IntBox frameRate);

    void stop();

    void setConfig(IntBox frameRate);

    interface Listener {
        void onFrameRatePolicyResult(FrameData frame);
    }
}
