/*
 * Holds mutable screen-capture settings for video, audio and the media projection. configure sets
 * bitrate and the configured flag on every call. Only when configured is true does it notify
 * TrackerHub, store frame rate, projection intent and profile, and update the audio source set.
 * Sources 1 and 14 are always added, and 2 is added or removed according to enableAudioRecord. The
 * set is never cleared, so entries added earlier or elsewhere stay in it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

import com.dallevex.mint.client.base.audio.AudioHandler;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Record Server Config
 */
public class ScreenCaptureConfig {
    public boolean active = true;
    public boolean configured = false;
    public boolean paused = false;
    public boolean autoStart;

    public boolean forceRestart;
    public String encoderProfile = "2";
    public int bitrate = 100;
    public int frameRate = 10;
    public int scaleMode = 1;
    public boolean screenRotated;
    public boolean cameraEnabled;

    public MediaProjection mediaProjection;
    public Set<Integer> enabledAudioSources = new HashSet<>();
    public AudioHandler.Listener audioListener;
    public boolean micEnabled;
    public Intent projectionIntent;
    /**
     * Held weakly, so the context it refers to can be collected while this config lives.
     */
    public WeakReference<Context> contextRef;


    public int videoWidth;
    public int videoHeight;
    public int videoBitrate;
    public int videoFps;

    // Audio stream settings read by AudioHandler.
    public int sampleRate;
    public int channels;
    public int bitsPerSample;
    public int encodeBitRate;
    public boolean isHardEncode;
    public boolean hwLcAac;
    public boolean needAdts;
    // Whether the hardware encoder's output is what is sent, and whether the audio is AAC (off for Opus).
    public boolean hardEncodeOutput;
    public boolean aacEnabled;
    public boolean useDoubleFrame;
    public boolean emptyCapture;
    public boolean useExternalAudio;
    public int audioRecordSourceType;
    public int micVolume;
    public boolean micRemix;
    public int loopBackVolume;
    public boolean linking;
    public String replayKitBundleId;

    /**
     * configure config data
     */
    public void configure(boolean configured, String profile, Intent projectionIntent, int bitrate
            , int frameRate, boolean enableAudioRecord) {
        // Bitrate and the flag change even when configured is false; the remaining fields then
        // keep their earlier values.
        this.bitrate = bitrate;
        this.configured = configured;
        if (configured) {
            TrackerHub.getInstance().onRemixStart();
            this.frameRate = frameRate;
            this.projectionIntent = projectionIntent;
            this.encoderProfile = profile;
            // Recreates the set if it was set to null, since the field is public.
            if (enabledAudioSources == null) {
                enabledAudioSources = new HashSet<>();
            }
            enabledAudioSources.add(1);
            enabledAudioSources.add(14);
            if (enableAudioRecord) {
                enabledAudioSources.add(2);
            } else {
                enabledAudioSources.remove(2);
            }
        }
    }

}
