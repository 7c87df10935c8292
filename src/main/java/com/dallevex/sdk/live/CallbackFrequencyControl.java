package com.dallevex.sdk.live;

import java.util.HashMap;
import java.util.Map;

/**
 * Gates decoded frame delivery per kind (ChannelSessionCallbackImp.kMedia2Video / kMedia2Audio)
 * and stream. Frames of a stream are delivered only between startControl and stopControl, and
 * only while fewer than kMaxPending of them are still unreleased; the receiver hands each frame
 * back with release(), which calls Controller.feedback.
 */
public class CallbackFrequencyControl {
    public static final int kMaxPending = 3;

    public final Map<String, Controller> mControllers = new HashMap<>();

    public static class Controller {
        public long mNextIndex = 0;
        public int mPending = 0;

        public synchronized long acquire() {
            if (mPending >= kMaxPending) {
                return -1;
            }
            mPending++;
            return mNextIndex++;
        }

        public synchronized void feedback(long index) {
            if (mPending > 0) {
                mPending--;
            }
        }
    }

    public void startControl(int kind, long streamId) {
        synchronized (mControllers) {
            if (!mControllers.containsKey(kind + "_" + streamId)) {
                mControllers.put(kind + "_" + streamId, new Controller());
            }
        }
    }

    public void stopControl(int kind, long streamId) {
        synchronized (mControllers) {
            mControllers.remove(kind + "_" + streamId);
        }
    }

    public void callback(int kind, long streamId, Object event) {
        Controller controller;
        synchronized (mControllers) {
            controller = mControllers.get(kind + "_" + streamId);
        }
        if (controller == null) {
            return;
        }
        long index = controller.acquire();
        if (index < 0) {
            return;
        }
        if (event instanceof MediaEvent.METDecodedVideoData) {
            HYMedia.getInstance().sendMessage(605, new YCMessage.DecodedVideoData((MediaEvent.METDecodedVideoData) event, index, controller));
        } else {
            MediaEvent.METDecodedAudioData audio = (MediaEvent.METDecodedAudioData) event;
            HYMedia.getInstance().sendMessage(606, new YCMessage.DecodedAudioData(audio.streamId, audio.sampleRate, audio.channels,
                    audio.bitsPerSample, audio.data, index, controller));
        }
    }
}
