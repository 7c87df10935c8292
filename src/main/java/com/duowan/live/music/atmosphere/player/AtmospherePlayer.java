/*
 * Plays an atmosphere's sound into the live audio stream and tracks its progress for the UI. play,
 * received through ArkUtils, loads the sound into a MusicTrack whose callbacks forward decoded
 * buffers to the AudioStreamManager under a "bgm_" key, or a "music_" key for plain frames. It
 * then starts rendering and runs a 100 ms Timer that advances progress until it passes the
 * duration taken from event.index. A natural end sends AtmosphereEndEvent(true); stop clears the
 * stream and sends AtmosphereEndEvent(false). The progress LiveData and the playing flag are
 * static, so every instance shares them and list screens read them through the static accessors.
 */
package com.duowan.live.music.atmosphere.player;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.music.MusicTrack;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;
import com.dallevex.mint.capture.api.audio.IAudioCapture;

import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import app.core.AtmosphereItem;
import app.core.AtmosphereStopEvent;
import app.core.AudioStreamManager;
import app.core.AtmosphereEndEvent;
import app.core.NameCount;
import app.core.ParseUtil;

public class AtmospherePlayer implements MusicTrack.Listener {

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Milliseconds of elapsed playback, advanced by 100 on each timer tick and reset to 0 by play.
     */
    private long progress = 0;
    /**
     * Expected length in milliseconds, taken from event.index in play.
     */
    private long duration = 0;

    private static MutableLiveData<Long> progressLiveData = new MutableLiveData<>();
    private static final MutableLiveData<Boolean> playingLiveData = new MutableLiveData<>();

    private MusicTrack musicTrack;
    private String soundPath;
    /**
     * Static, so isPlaying reports the state left by whichever player last started, stopped or
     * finished.
     */
    private static boolean playing = false;

    @NonNull
    private final AudioStreamManager audioSession;

    public AtmospherePlayer(@NonNull AudioStreamManager audioSession) {
        this.audioSession = audioSession;
        ArkUtils.register(this);
    }

    /**
     * 创建进度记录的任务
     */
    public TimerTask createProgressTask() {
        // Runs on the Timer's thread, so progress is published with postValue rather than
        // setValue.
        return new TimerTask() {
            @Override
            public void run() {
                progress = progress + 100;
                // With duration 1000 the ticks post 100 through 1000. The eleventh tick reaches
                // 1100, cancels the timer, clears playing and announces the natural end.
                if (progress <= duration) {
                    progressLiveData.postValue(progress);
                } else {
                    if (null != timer) {
                        timer.cancel();
                    }
                    playing = false;
                    ArkUtils.send(new AtmosphereEndEvent(true));
                }
            }
        };
    }

    public void release() {
        // Logs a stack trace to record which caller released the player.
        L.info("AtmospherePlayer", "onDestroy: " + Log.getStackTraceString(new Throwable()));
        ArkUtils.unregister(this);
        if (musicTrack != null) {
            musicTrack.stop();
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (audioSession != null) {
            // Clears the "bgm_" buffer so no leftover atmosphere audio stays in the stream after
            // release.
            audioSession.clearMusic(IAudioCapture.getAudioDataKey("bgm_", "AtmosphereFlg"));
        }
        playing = false;
    }

    @IASlot(executorID = 1)
    public void play(AtmosphereItem event) {
        // A repeat request for the sound that is still playing is ignored; a different sound
        // replaces the current one.
        if (soundPath != null && soundPath.equals(event.atmosphere.getSoundPath()) && playing) {
            L.error("AtmospherePlayer", "other Atmosphere playing");
            return;
        }

        if (null == event || TextUtils.isEmpty(event.atmosphere.getSoundPath())) {
            L.error("AtmospherePlayer", "event null or atmosphere name null");
            return;
        }

        // Reports use of the feature only when the report API is available.
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("FW",true, true);
        }

        soundPath = event.atmosphere.getSoundPath();
        // The MusicTrack is created once and reused; its listener is reset and the new path is
        // played on every call.
        if (null == musicTrack) {
            (musicTrack = new MusicTrack(new MusicTrack.Callback() {

                @Override
                public int writeMixedFrame(ByteBuffer byteBuffer, int byteBufferOffset, int dataSize, int sampleRate, int channels, boolean isEnd) {
                    if (audioSession == null) return 0;
                    // On the end flag, the "bgm_" buffer is cleared before the final chunk is sent
                    // under the same key.
                    if (isEnd) {
                        audioSession.clearMusic(IAudioCapture.getAudioDataKey("bgm_", "AtmosphereFlg"));
                    }
                    return audioSession.sendBuffer(IAudioCapture.getAudioDataKey("bgm_", "AtmosphereFlg"), byteBuffer, byteBufferOffset, dataSize, sampleRate, channels);
                }

                @Override
                public int writeFrame(ByteBuffer byteBuffer, int byteBufferOffset, int dataSize, int sampleRate, int channels, boolean isEnd) {
                    if (audioSession == null) return 0;
                    // Same end handling as writeMixedFrame, but on the "music_" key.
                    if (isEnd) {
                        clearMusic();
                    }
                    return audioSession.sendBuffer(IAudioCapture.getAudioDataKey("music_", "MusicFlg"), byteBuffer, byteBufferOffset, dataSize, sampleRate, channels);
                }

                public void clearMusic() {
                    if (audioSession == null) return;
                    audioSession.clearMusic(IAudioCapture.getAudioDataKey("music_", "MusicFlg"));
                }

            })).setMixMode(true);
        }
        musicTrack.setListener(this);
        musicTrack.play(soundPath);

        audioSession.startRender();
        duration = event.index;
        progress = 0;
        // Cancelling the earlier timer also cancels its task, so only one task advances progress
        // at a time.
        if (null != timer) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = createProgressTask();
        // The first tick fires at once, so 100 is posted immediately after start.
        timer.schedule(timerTask, 0, 100);
        playing = true;
        // Announces the sound path together with its duration value.
        ArkUtils.send(new NameCount(soundPath, event.index));
        L.info("AtmospherePlayer", "start play atmosphere " + soundPath);
    }

    @Override
    public void update(long timeMillis) {
    }


    @IASlot(executorID = 1)
    public void stop(AtmosphereStopEvent event) {
        // Every resource must exist; a stop before any play logs an error and returns without
        // sending an end event.
        if (musicTrack == null) {
            L.error("AtmospherePlayer", "AtmosphereTrack null");
            return;
        }
        if (timer == null) {
            L.error("AtmospherePlayer", "timer null");
            return;
        }
        if (timerTask == null) {
            L.error("AtmospherePlayer", "timerTask null");
            return;
        }
        if (audioSession == null) {
            L.error("AtmospherePlayer", "audioSession null");
            return;
        }
        musicTrack.stop();
        audioSession.clearMusic(IAudioCapture.getAudioDataKey("bgm_", "AtmosphereFlg"));
        timer.cancel();
        timerTask.cancel();
        playing = false;
        // soundPath is cleared so the same sound can be started again right away.
        soundPath = null;
        ArkUtils.send(new AtmosphereEndEvent(false));
        L.info("AtmospherePlayer", "stop atmosphere");
    }

    public static long readDurationMs(String path) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(path);
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Adds 300 ms to the reported length, so a 2500 ms file yields 2800; any failure
                // is logged and 0 is returned.
                return ParseUtil.parseInt(duration) + 300;//需要延迟0.3s
            } finally {
                mmr.release();
            }
        } catch (Exception e) {
            L.error("AtmospherePlayer", e);
            return 0;
        }
    }

    public static MutableLiveData getProgressLiveData() {
        return progressLiveData;
    }

    /**
     * The playing flag the atmosphere lists share: the effect and sound lists and the shortcut set
     * it when they start a sound and observe it to drop their progress bars.
     */
    public static MutableLiveData<Boolean> getPlayingLiveData() {
        return playingLiveData;
    }

    public static boolean isPlaying() {
        return playing;
    }


    public static void removeProgressObservers(LifecycleOwner owner) {
        progressLiveData.removeObservers(owner);
    }

    /**
     * Observers already registered for this owner are removed first so repeated calls do not
     * stack. The value is then reset to 0 so the new observer starts from zero; setValue has to be
     * called on the main thread.
     */
    public static void observeProgress(LifecycleOwner owner, Observer<Long> observer) {
        progressLiveData.removeObservers(owner);
        progressLiveData.observe(owner, observer);
        progressLiveData.setValue(0L);
    }
}
