package app.core;

import com.dallevex.mint.client.base.video.frameRatePolicy.IFrameRatePolicy;
import com.dallevex.mint.common.data.FrameData;

/**
 * Frames follow the capture: each frame is handed on as it arrives, between start and stop.
 */
public class CaptureFrameRatePolicy implements IFrameRatePolicy {
    public Listener listener;
    public int frameRate;
    public boolean started;

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void processFrame(FrameData frame) {
        Listener l = listener;
        if (started && l != null && frame != null) {
            l.onFrameRatePolicyResult(frame);
        }
    }

    @Override
    public void start(IntBox frameRate) {
        LogHelper2.infoFormat("CaptureFrameRatePolicy", "start,frameRate=%d", frameRate.value);
        this.frameRate = frameRate.value;
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public void setConfig(IntBox frameRate) {
        this.frameRate = frameRate.value;
    }
}
