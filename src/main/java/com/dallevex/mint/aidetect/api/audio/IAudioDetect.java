/*
 * Abstract base for an audio detector that callers drive by setting a Listener, calling start with
 * a Context, feeding PCM chunks to detect with the sample rate, channel count and an end flag,
 * then calling stop and release. Results go back through Listener.onAudioDetectResult. The
 * subclass manages the public mHasStart flag and the listener; this class only stores them.
 */
package com.dallevex.mint.aidetect.api.audio;

import android.content.Context;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class IAudioDetect {
    public Listener mListener;
    public boolean mHasStart = false;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * 开始AI检测
     * @param context
     */
    public abstract void start(Context context);

    /**
     * 停止AI检测
     */
    public abstract void stop();

    /**
     * 释放AI资源
     */
    public abstract void release();

    /**
     * AI检测
     *
     * @param pcmData
     * @param isEnd
     * @param sampleRate
     * @param channelCount
     */
    public abstract void detect(byte[] pcmData, boolean isEnd, int sampleRate, int channelCount);

    /**
     * Source-only retention, so the annotation leaves nothing at run time and the modes travel as
     * plain ints: NONE is -1, and the two detect modes are 0 and 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioDetectType {
        /**
         * 不进行AI检测
         */
        int NONE = -1;

        /**
         * 同步AI检测
         */
        int HUYA_SYNC = 0;

        /**
         * 异步AI检测
         */
        int HUYA_ASYNC = 1;
    }

    /**
     * 获取数据回调监听
     */
    public interface Listener {

        /**
         * AI检测结果信息
         */
        void onAudioDetectResult(HYDetectInfo result);
    }
}
