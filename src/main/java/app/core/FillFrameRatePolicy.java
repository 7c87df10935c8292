package app.core;

import android.os.Handler;

import com.dallevex.mint.client.base.video.frameRatePolicy.IFrameRatePolicy;
import com.dallevex.mint.common.data.FrameData;

/**
 * Keeps the output at the frame rate when the source sends frames only on change (screen
 * record): each frame is handed on at once, and when no new frame comes within one interval
 * the last frame is sent again.
 */
public class FillFrameRatePolicy implements IFrameRatePolicy {
    private static final String TAG = "FillFrameRatePolicy";
    public Listener listener;
    public FrameData lastFrame;
    public int intervalMs;
    public Handler handler;

    public final Runnable fillTask = new Runnable() {
        @Override
        public void run() {
            FrameData frame = lastFrame;
            if (frame != null && listener != null) {
                listener.onFrameRatePolicyResult(frame);
            }
            schedule();
        }
    };

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void processFrame(FrameData frame) {
        lastFrame = frame;
        if (listener != null) {
            listener.onFrameRatePolicyResult(frame);
        }
        // The next fill is counted from this frame.
        schedule();
    }

    @Override
    public void start(IntBox frameRate) {
        LogHelper2.infoFormat(TAG, "start,frameRate=%d", frameRate.value);
        if (frameRate.value <= 0) {
            LogHelper2.errorFormat(TAG, "start frameRate <=0, value:%d", frameRate.value);
            return;
        }
        intervalMs = 1000 / frameRate.value;
        // Bound to the looper of the thread that calls start.
        handler = new Handler();
        schedule();
    }

    @Override
    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(fillTask);
            handler = null;
        }
        lastFrame = null;
    }

    @Override
    public void setConfig(IntBox frameRate) {
        if (frameRate.value <= 0) {
            LogHelper2.errorFormat(TAG, "update frameRate <=0, value:%d", frameRate.value);
            return;
        }
        intervalMs = 1000 / frameRate.value;
        schedule();
    }

    public final void schedule() {
        Handler h = handler;
        if (h != null) {
            h.removeCallbacks(fillTask);
            h.postDelayed(fillTask, intervalMs);
        }
    }
}
