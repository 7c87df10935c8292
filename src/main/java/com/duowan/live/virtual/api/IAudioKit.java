/*
 * Abstract audio kit contract: start, feed PCM samples with a channel count, switch detection,
 * then stop, with a listener that receives blend-shape expressions, sound levels and a detector
 * factor.
 */
package com.duowan.live.virtual.api;

import com.duowan.live.virtual.VirtualProperties;

import app.core.LiveConfigManager;

public abstract class IAudioKit {

    public interface IVirtualAudioListener {
        void onExpressionFromPCM(String blendShape, boolean notifyNow);

        void updateSound(float level);

        /**
         * 获取人员检测检测器系数
         */
        int getFactor();
    }

    public static abstract class IVirtualAudioSimpleListener implements IVirtualAudioListener {

        /**
         * True only when virtualSpeech2Face is on and LiveConfigManager reports frame index 2; if
         * either check fails, the result is false.
         */
        public boolean useNewAudioDetect(){
            return VirtualProperties.virtualSpeech2Face.get()
                    && LiveConfigManager.getInstance().getFrameIndex() == 2;
        }
    }

    public abstract void start();

    public abstract void process(byte[] audioSamples, int channels);

    public abstract void switchDetect(boolean isTwo);

    public abstract void stop();

    public abstract void setIVirtualAudioListener(IVirtualAudioSimpleListener mListener);

}
