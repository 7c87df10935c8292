/*
 * Adapts the IAudioCapture contract onto an AudioEngineJni instance held in mImpl. Control calls
 * (init, start, effects, volumes, mic remix, render, stop) are forwarded to mImpl, and the
 * engine's capture callbacks come back through the AudioEngineJni.Listener methods, which relay
 * them to the mListener inherited from IAudioCapture. When mImpl is null, each forwarding method
 * logs and returns early instead of throwing. init has to run before any callbacks can arrive,
 * because that is where this object registers itself as the engine's listener. start and stop also
 * hand the statistics provider to TrackerHub and take it back, so TrackerHub holds it only from a
 * successful start until the next stop.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

import com.dallevex.mint.capture.api.audio.IAudioCapture;
import com.dallevex.mint.capture.audio.AudioEngineJni;
import com.dallevex.mint.common.apm.data.IAudioStatisticsProvider;

import java.nio.ByteBuffer;
import java.util.Set;

public class AudioEngineCapture extends IAudioCapture implements AudioEngineJni.Listener {

    /**
     * Public and not final, so code outside this class can replace it or set it to null; that is
     * why each forwarding method checks it before use.
     */
    public AudioEngineJni mImpl;

    /**
     * Built once in the constructor around the mImpl of that moment; it is not rebuilt if mImpl is
     * replaced later, yet start keeps handing this same instance to TrackerHub.
     */
    public IAudioStatisticsProvider statsProvider;

    /**
     * mImpl must be assigned before createStatsProvider runs, because the provider is built around
     * it.
     */
    public AudioEngineCapture(Context context) {
        mImpl = new AudioEngineJni(context);
        statsProvider = createStatsProvider();
    }

    /**
     * Public and overridable. A subclass override is called from this class's constructor, which
     * runs before the subclass's own fields are initialized, so an override must not depend on
     * them.
     */
    public IAudioStatisticsProvider createStatsProvider() {
        return new AudioStatsProvider(mImpl);
    }

    @Override
    public void clearAudio(String uuid) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "clearMusic, mImpl == null");
            return;
        }
        mImpl.clearAudio(uuid);
    }

    @Override
    public Gender getAudioKitGender() {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "getAudioKitGender, mImpl == null");
            // Callers must handle null, which is what they get when mImpl is missing.
            return null;
        }
        return mImpl.getAudioKitGender();

    }

    @Override
    public void init(int buffSize) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "init, mImpl == null");
            return;
        }
        // The listener is set before mImpl.init so that any callback the engine raises during init
        // already finds this object registered.
        mImpl.setListener(this);
        mImpl.init(buffSize);
    }

    @Override
    public void onAudioCaptureSuccess() {
        if (mListener != null) {
            mListener.onAudioCaptureSuccess();
        }
    }


    @Override
    public void onCaptureData(byte[] buff, int size, long timestampMs) {
        if (mListener != null) {

            mListener.onCaptureData(buff, size, timestampMs);
        }
    }

    @Override
    public void onCaptureError(int error) {
        if (mListener != null) {
            mListener.onCaptureError(error);
        }
    }

    @Override
    public void onCaptureVolume(int volume) {
        if (mListener != null) {

            mListener.onCaptureVolume(volume);
        }
    }

    @Override
    public void onHeadSetConnected(boolean isConnected) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "onHeadSetConnected, mImpl == null");
            return;
        }
        mImpl.onHeadSetConnected(isConnected);
    }

    @Override
    public void onLinkCaptureData(byte[] buff, int size, long timestampMs) {
        if (mListener != null) {

            mListener.onLinkCaptureData(buff, size, timestampMs);
        }
    }

    @Override
    public void restartCapture() {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "stop, mImpl == null");
            return;
        }
        mImpl.restartCapture();
    }

    @Override
    public void setAecSwitch(boolean value) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setAecSwitch, mImpl == null");
            return;
        }
        mImpl.setAecSwitch(value);
    }

    @Override
    public void setAecType(int type) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setAecType, mImpl == null");
            return;
        }
        mImpl.setAecType(type);
    }

    @Override
    public void setAnchorLinkStarted(boolean started) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setAnchorLinkStarted, mImpl == null");
            return;
        }
        mImpl.setAnchorLinkStarted(started);
    }

    @Override
	public int setAudioData(String musicID, ByteBuffer buffer, int offset, int size, int audioFormatChannelIn, int audioFormatChannelOut){
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setAudioData, mImpl == null");
            return 0;
        }
        return mImpl.setAudioData(musicID, buffer, offset, size, audioFormatChannelIn, audioFormatChannelOut);
	}

    @Override
    public void setAudioKitChangePlusType(IAudioCapture.ChangePlusType value) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setAudioKitChangePlusType, mImpl == null");
            return;
        }
        mImpl.setAudioKitChangePlusType(value);
    }

    @Override
    public void setAudioKitGender(Gender gender) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setAudioKitGender, mImpl == null");
            return;
        }
        mImpl.setAudioKitGender(gender);
    }

    @Override
    public void setAudioKitPitchParam(int pitchParam) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setAudioKitPitchParam, mImpl == null");
            return;
        }
        mImpl.setAudioKitPitchParam(pitchParam);
    }

    @Override
    public void setAudioKitReverbType(ReverbType reverbType) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setAudioKitReverbType, mImpl == null");
            return;
        }
        mImpl.setAudioKitReverbType(reverbType);
    }

    @Override
    public void setAudioRecordSourceType(int type) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setAudioRecordSourceType, mImpl == null");
            return;
        }
        mImpl.setAudioRecordSourceType(type);
    }

    @Override
    public void setAudioVolume(String uuid, int volume) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setMusicVol, mImpl == null");
            return;
        }
        mImpl.setAudioVolume(uuid, volume);
    }

    @Override
    public void setEchoCancellationOn(boolean value) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setEchoCancellationOn, mImpl == null");
            return;
        }
        mImpl.setEchoCancellationOn(value);
    }

    @Override
    public void setLoopBackVolume(int volume) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setVirtualLoopBackVolume, mImpl == null");
            return;
        }
        mImpl.setLoopBackVolume(volume);
    }

    @Override
    public void setMicVolume(int volume) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setVirtualMicVolume, mImpl == null");
            return;
        }
        mImpl.setMicVolume(volume);
    }

    @Override
    public void setMuteMode(boolean isMute) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setMuteMode, mImpl == null");
            return;
        }
        mImpl.setMuteMode(isMute);
    }

    @Override
    public void setRenderCaptureOn(boolean value) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setRenderCaptureOn, mImpl == null");
            return;
        }
        mImpl.setRenderCaptureOn(value);
    }

    @Override
    public void setSpeakerVol(int volume) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setSpeakerVol, mImpl == null");
            return;
        }
        mImpl.setSpeakerVol(volume);
    }

    @Override
    public void setTestState(int value) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "setTestState, mImpl == null");
            return;
        }
        mImpl.setTestState(value);
    }

    @Override
    public void start(int freq, int channel, int bits) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "start, mImpl == null");
            TrackerHub.getInstance().captureStart(false, -2, "AudioEngineJni为空");
            return;
        }
        mImpl.start(freq, channel, bits);
        TrackerHub.getInstance().setAudioStatisticsProvider(statsProvider);
    }

    @Override
    public void startMicRemix(boolean isUsingCustomMic, MediaProjection mediaProjection, String ip, Intent intent, boolean isNeedRemixMic, Set<Integer> whiteApps) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "startMicRemix, mImpl == null");
            return;
        }
        mImpl.startMicRemix(isUsingCustomMic, mediaProjection, ip, intent, isNeedRemixMic, whiteApps);
    }

    @Override
    public void startRender() {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "startRender, mImpl == null");
            return;
        }
        mImpl.startRender();
    }

    @Override
    public void stop() {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "stop, mImpl == null");
            return;
        }
        // The provider is cleared before mImpl.stop so that TrackerHub no longer holds it while
        // the engine shuts down.
        TrackerHub.getInstance().setAudioStatisticsProvider(null);
        mImpl.stop();
    }

    @Override
    public void stopMicRemix() {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "stopMicRemix, mImpl == null");
            return;
        }
        // Always passes false; this interface gives callers no way to choose the other value.
        mImpl.stopMicRemix(false);
    }

    @Override
    public void stopRender() {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "stopRender, mImpl == null");
            return;
        }
        mImpl.stopRender();
    }

    @Override
    public void unInit() {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "unInit, mImpl == null");
            return;
        }
        mImpl.unInit();
    }

    @Override
    public void updateLinkState(boolean start) {
        if (mImpl == null) {
            LogHelper2.error("AudioEngineCapture", "updateLinkState, mImpl == null");
            return;
        }
        mImpl.updateLinkState(start);
    }
}
