/*
 * Connects music playback events to the audio stream. It receives start, pause, resume, stop,
 * clear and volume events through SignalCenter, and drives one MusicTrack whose frames are pushed
 * into the AudioStreamManager. Registration is switched on in onCreate and onResume and off in
 * onPause and onDestroy. The track is created on the first StartMusic and then reused: plain
 * frames go under the music key and mixed frames under the bgm key.
 */
package com.duowan.live.music;

import androidx.annotation.NonNull;

import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.service.IManager;
import com.dallevex.mint.capture.api.audio.IAudioCapture;

import java.nio.ByteBuffer;

import app.core.AudioStreamManager;
import app.core.ClearMusic;
import app.core.MusicVolumeChange;
import app.core.ResumeMusic;
import app.core.PauseMusic;
import app.core.StopMusic;
import app.core.SpeakerVolumeChange;
import app.core.StartMusic;

public class MusicLiveManager extends IManager implements MusicTrack.StateListener {

    public interface Listener {
        void onStarted();
    }

    /**
     * Set by the owner, and called from onStart once rendering has started, but only when a
     * streamer exists.
     */
    public Listener musicListener;

    /**
     * Null until the first StartMusic, then kept and reused across songs and stops.
     */
    public MusicTrack musicTrack;

    public final AudioStreamManager streamer;

    public MusicLiveManager(@NonNull AudioStreamManager streamer) {
        this.streamer = streamer;
    }

    @Override
    public void onStart() {
        L.info("MusicLiveManager", "onMusicStart");
        if (streamer != null) {
            streamer.startRender();
            if (musicListener != null) {
                musicListener.onStarted();
            }
        }
    }

    @Override
    public void onStop() {
        L.info("MusicLiveManager", "onMusicStop()");
    }

    /**
     * Stops the track and clears the music key on the streamer; the bgm key is not touched here.
     */
    @IASlot(executorID = 1)
    public void onClearMusic(ClearMusic cm) {
        L.info("MusicLiveManager", "onClearMusic");
        if (musicTrack != null) {
            musicTrack.stop();
        }
        if (streamer != null) {
            streamer.clearMusic(IAudioCapture.getAudioDataKey("music_", "MusicFlg"));
        }
    }

    @Override
    public void onCreate() {
        SignalCenter.register(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Stops the track and drops the listener set by onStartMusic, so the track no longer
        // refers to it.
        super.onDestroy();
        SignalCenter.unregister(this);
        if (musicTrack != null) {
            musicTrack.stop();
            musicTrack.setListener(null);
        }
    }

    @Override
    public void onPause() {
        SignalCenter.unregister(this);
        super.onPause();
    }

    @IASlot(executorID = 1)
    public void onPauseMusic(PauseMusic pause) {
        L.info("MusicLiveManager", "onPauseMusic");
        if (musicTrack != null) {
            musicTrack.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        SignalCenter.register(this);
        super.onResume();
    }

    @IASlot(executorID = 1)
    public void onResumeMusic(ResumeMusic resume) {
        L.info("MusicLiveManager", "onResumeMusic");
        if (musicTrack != null) {
            musicTrack.resumePlayback();
        }
    }

    @IASlot(executorID = 1)
    public void onSetMusicVol(MusicVolumeChange vol) {
        L.info("MusicLiveManager", "onSetMusicVol");
        if (streamer != null && vol != null) {
            // The applied level is the product of the two percentages divided by 100. Example:
            // musicVol 80 and secondVol 50 give 80*50/100 = 40, with integer division truncating.
            streamer.setMusicVolume(IAudioCapture.getAudioDataKey("music_", "MusicFlg"), vol.musicVol * vol.secondVol / 100);
        }
    }

    @IASlot(executorID = 1)
    public void onStartMusic(StartMusic startMusic) {
        // Ignores events that lack the song or the listener.
        if (startMusic == null || startMusic.data == null || startMusic.listener == null) {
            return;
        }
        L.info("MusicLiveManager", "onStartMusic");
        if (musicTrack == null) {
            musicTrack = new MusicTrack(new MusicTrack.Callback() {
                @Override
                public int writeMixedFrame(ByteBuffer data, int off, int len, int numOfSample, int sessions, boolean isLastFrame) {
                    if (streamer != null) {
                        // On the last mixed frame, the bgm key is cleared before that frame is
                        // still sent.
                        if (isLastFrame) {
                            streamer.clearMusic(IAudioCapture.getAudioDataKey("bgm_", "AtmosphereFlg"));
                        }
                        return streamer.sendBuffer(IAudioCapture.getAudioDataKey("bgm_", "AtmosphereFlg"), data, off, len, numOfSample, sessions);
                    }
                    return 0;
                }

                @Override
                public int writeFrame(ByteBuffer data, int off, int length, int numOfSample, int sessions, boolean isLastFrame) {
                    if (streamer != null) {
                        if (isLastFrame) {
                            // Same rule for plain frames: the music key is cleared first, then the
                            // final frame is sent.
                            clearMusic();
                        }
                        return streamer.sendBuffer(IAudioCapture.getAudioDataKey("music_", "MusicFlg"), data, off, length, numOfSample, sessions);
                    }
                    return 0;
                }

                public void clearMusic() {
                    L.info("MusicLiveManager", "clearMusic");
                    if (streamer != null) {
                        streamer.clearMusic(IAudioCapture.getAudioDataKey("music_", "MusicFlg"));
                    }
                }
            });
        }
        // The listeners are set on every start because one track object is shared between songs.
        musicTrack.setListener(startMusic.listener);
        musicTrack.setStateListener(this);
        // Plays the local file path derived from the song, not its url.
        musicTrack.play(MusicUtil.getMusicFilePath(startMusic.data));
    }

    @IASlot(executorID = 1)
    public void onStopMusic(StopMusic stop) {
        L.info("MusicLiveManager", "onStopMusic");
        if (musicTrack != null) {
            musicTrack.stop();
        }
    }

    @IASlot(executorID = 1)
    public void setSpeakerVol(SpeakerVolumeChange vol) {
        L.info("MusicLiveManager", "setSpeakerVol");
        if (streamer != null && vol != null) {
            streamer.setSpeakerVolume(vol.volume);
        }
    }
}
