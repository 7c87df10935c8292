/*
 * Answers audio statistics queries by forwarding each request to a native audio engine held
 * through a weak reference. Every getter reads the reference and passes the engine and one
 * statistic type to a shared helper. That helper returns 0 once the engine is gone.
 */
package app.core;

import com.dallevex.mint.capture.audio.AudioEngineJni;
import com.dallevex.mint.common.apm.data.IAudioStatisticsProvider;

import java.lang.ref.WeakReference;

public class AudioStatsProvider implements IAudioStatisticsProvider {

    /**
     * The reference is weak, so this provider does not keep the engine alive, and get() may return
     * null after the engine is collected.
     */
    public final WeakReference<AudioEngineJni> jniRef;

    public AudioStatsProvider(AudioEngineJni jni) {
        jniRef = new WeakReference<AudioEngineJni>(jni);
    }

    /**
     * A null engine yields 0, so callers read zero rather than failing once the engine has been
     * collected.
     */
    public final int getStatistic(AudioEngineJni jni, AudioEngineJni.AudioStatisticsInfoType type) {
        if (jni == null) return 0;
        return jni.getAudioStatisticsInfo(type);
    }

    @Override
    public int getAudioFrameRate() {
        AudioEngineJni jni = jniRef.get();
        return getStatistic(jni, AudioEngineJni.AudioStatisticsInfoType.AUDIO_FRAME_RATE);
    }

    @Override
    public int getAudioKitLongTimeCount() {
        AudioEngineJni jni = jniRef.get();
        return getStatistic(jni, AudioEngineJni.AudioStatisticsInfoType.AUDIO_KIT_LONG_TIME_COUNT);
    }

    @Override
    public int getAudioKitTime() {
        AudioEngineJni jni = jniRef.get();
        return getStatistic(jni, AudioEngineJni.AudioStatisticsInfoType.AUDIO_KIT_TIME);
    }

    @Override
    public int getAudioLongTimeCount() {
        AudioEngineJni jni = jniRef.get();
        return getStatistic(jni, AudioEngineJni.AudioStatisticsInfoType.AUDIO_LONG_TIME_COUNT);
    }

    @Override
    public int getAudioTotalTime() {
        AudioEngineJni jni = jniRef.get();
        return getStatistic(jni, AudioEngineJni.AudioStatisticsInfoType.AUDIO_TOTAL_TIME);
    }
}
