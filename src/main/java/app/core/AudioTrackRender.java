/*
 * Opens an Android AudioTrack for streaming 16-bit PCM playback and lets a caller hand the sound
 * over to a push stream and back. start builds the track once, sized by the platform minimum
 * buffer, and plays it only if the track initialized. getChannelConfig turns a channel count into
 * an output mask. setStreamRender(true) pauses a playing track, and startAudioTrackRender clears
 * the flag and plays again. All of these share the audioTrack field, which stays null until start
 * runs.
 */
package app.core;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.dallevex.mint.common.audiorender.IAudioRender;

public class AudioTrackRender implements IAudioRender {

    private static final String TAG = "AudioTrackRender";

    public AudioTrack audioTrack;

    public String name = TAG;

    /**
     * True once the track plays.
     */
    public boolean playing;

    /**
     * True while the push stream renders this track's sound instead of the track itself.
     */
    public boolean streamRender;

    public void start(int bitsPerSample, int sampleRate, int channels, boolean gpuEffect) {
        LogHelper2.info(TAG, "AudioTrackRender start.");
        // A second start call does nothing once a track exists, so the first call's rate and
        // channel layout stay in force.
        if (audioTrack == null) {
            int cChannelCount = getChannelConfig(channels);
            int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, cChannelCount, AudioFormat.ENCODING_PCM_16BIT);
            //使用参数配置AudioTrack
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    sampleRate,
                    cChannelCount,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize,
                    AudioTrack.MODE_STREAM);
            // The value 1 equals AudioTrack.STATE_INITIALIZED, the same check
            // startAudioTrackRender makes by name. A failed init leaves a non-null, unplayable
            // track, so later start calls will not retry.
            if (audioTrack.getState() == 1) {
                audioTrack.play();
                playing = true;
                LogHelper2.infoText("AudioTrackRender is play.");
            } else {
                LogHelper2.errorText("mAudioTrack init fail.");
            }
        }
    }

    /**
     * Counts 1 to 7 map to speaker masks built by OR-ing channel bits. For example, 5 gives quad
     * plus front center. Any other count, including 0 or negatives, is logged and falls back to
     * stereo.
     */
    public final int getChannelConfig(int channelCount) {
        switch (channelCount) {
            case 1: {
                return AudioFormat.CHANNEL_CONFIGURATION_MONO;
            }
            case 2: {
                return AudioFormat.CHANNEL_OUT_STEREO;

            }
            case 3: {
                return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            }
            case 4: {
                return AudioFormat.CHANNEL_OUT_QUAD;

            }
            case 5: {
                return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            }
            case 6: {
                return AudioFormat.CHANNEL_OUT_5POINT1;
            }
            case 7:
                return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            default: {
                LogHelper2.errorFormat(TAG, "getChannelConfig, channelCount=%d", channelCount);
                return AudioFormat.CHANNEL_OUT_STEREO;
            }
        }

    }

    /**
     * Only a track that is playing right now gets paused. Passing false just clears the flag and
     * does not resume; startAudioTrackRender does that.
     */
    public void setStreamRender(boolean streamRender) {
        this.streamRender = streamRender;
        if (streamRender && audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.pause();
        }
    }

    /**
     * This does nothing before start has created an initialized track.
     */
    public void startAudioTrackRender() {
        streamRender = false;
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.play();
        }
    }
}
