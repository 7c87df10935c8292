/*
 * Plays the audio of several seated speakers in one room through a single SDK multi-player and
 * turns their volume callbacks into periodic speaking flags. startMultiPlayer builds the
 * multi-player and starts a repeating timer. onLiveMeetingNotify then keeps seatStreams, a map of
 * seat uid to stream id, in step with each seat list and replays streams when that list changes.
 * Each per-stream player the SDK creates gets a handler that forwards decoded PCM and updates
 * speakerStates, which the timer turns into a uid-to-boolean map for AudioDecodeCallback.
 * setPullMode must come before startMultiPlayer, which reads it, and setRoomId before streams
 * start, since each new player joins roomId.
 */
package com.dallevex.mint.common.huyasdk.player;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.Rtc.HYMultiPlayer;
import com.dallevex.sdk.newapi.Rtc.HYPlayer;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.core.LogHelper2;
import app.core.PeriodicTask;

public class AudioLinkPlayer {

    /**
     * Null until startMultiPlayer and again after stopMultiPlayer; every use here null-checks it.
     */
    public HYMultiPlayer multiPlayer;
    public String roomId;
    public PeriodicTask volumeTimer = null;
    /**
     * Last volume verdict per uid with its uptime stamp; concurrent so the timer can iterate it
     * while volume callbacks write.
     */
    public final ConcurrentMap<Long, SpeakerState> speakerStates = new ConcurrentHashMap<>();
    public final AudioDecodeCallback decodeCallback;
    /**
     * A volume at or above this counts as speaking: with a threshold of 30, volume 30 is speaking
     * and 29 is silent.
     */
    public final long volumeThreshold;
    public final Map<Long, Integer> fpsMap = new HashMap<>();
    public int tickCount = 0;
    /**
     * Seat uid to stream id as last notified; an empty id keeps the seat but plays nothing. The
     * SDK callbacks lock on the map itself before reading it.
     */
    public final Map<Long, String> seatStreams = new HashMap<>();
    public boolean pullMode = false;

    public AudioLinkPlayer(final long audioLinkVolume, AudioDecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
        this.volumeThreshold = audioLinkVolume;
        LogHelper2.info("AudioLinkPlayer", "audioLinkVolume=" + audioLinkVolume);
    }

    /**
     * cdnId goes to setCoderate, which is why startMultiPlayer passes its kbps divided by 1000.
     */
    public static HYLiveStreamConfig buildStreamConfig(final long speakerUid, final int cdnId, boolean pullMode) {
        HYLiveStreamConfig streamConfig = new HYLiveStreamConfig();
        streamConfig.setAnchorUid(speakerUid);
        streamConfig.setLoginModel(1);
        streamConfig.setCoderate(cdnId);
        streamConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        streamConfig.setEnablePullMode(pullMode);
        return streamConfig;
    }

    public static HYPlayerConfig buildPlayerConfig() {
        HYPlayerConfig playerConfig = new HYPlayerConfig();
        playerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
        playerConfig.setDecodedCallback(true);
        return playerConfig;
    }

    public void startMultiPlayer(final long speakerUid, final int kbps) {
        multiPlayer = HYMultiPlayer.create(buildPlayerInitParam());
        // The handler is set before any stream starts, so each per-stream player the SDK reports
        // gets attachPlayerHandler.
        multiPlayer.setRtcEventHandler(new IHYRtcEventHandler() {
            @Override
            public void onHYMultiPlayerCreated(String streamId, HYPlayer hyPlayer) {
                attachPlayerHandler(streamId, hyPlayer);
            }
        });
        multiPlayer.setPlayerConfig(buildPlayerConfig());
        // Integer division: a kbps of 2500 gives 2, and anything under 1000 gives 0.
        final HYLiveStreamConfig streamConfig = buildStreamConfig(speakerUid, kbps/1000, pullMode);
        multiPlayer.setStreamConfig(streamConfig);
        startVolumeTimer();
    }

    public void stopMultiPlayer() {
        if (multiPlayer != null) {
            // Stops all streams before releasing, then drops the reference so later seat
            // notifications skip player calls.
            multiPlayer.stopPlayAllStream();
            multiPlayer.release();
            multiPlayer = null;
        }
        // With the seats cleared, any volume callback that still arrives removes its uid from
        // speakerStates.
        synchronized (seatStreams) {
            seatStreams.clear();
        }
        stopVolumeTimer();
    }

    /**
     * 创建初始化参数：关闭纯音频模式、H264硬解和H265硬解
     */
    public final HYPlayerInitParam buildPlayerInitParam() {
        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableAudioMode = false;
        param.enableHardwareDecoder = false;
        param.enableHevcHardwareDecoder = false;
        return param;
    }

    /**
     * The seat uid whose stream this is; 0 when no seat holds it.
     */
    public final long getSpeakerId(String streamId) {
        synchronized (seatStreams) {
            // Linear scan by value, run for each decoded audio buffer; if two seats share one
            // stream id, the first one the HashMap yields wins.
            for (Map.Entry<Long, String> entry : seatStreams.entrySet()) {
                if (entry.getValue() != null && entry.getValue().equals(streamId)) {
                    return entry.getKey();
                }
            }
        }
        return 0;
    }

    public final void attachPlayerHandler(final String streamId, final HYPlayer hyPlayer) {
        // A null player from the SDK is ignored, so that stream gets no handler.
        if (hyPlayer == null) {
            return;
        }
        // Passes whatever roomId holds now, which is null before setRoomId.
        hyPlayer.joinGroup(roomId);

        // 接收收流回调
        hyPlayer.setRtcEventHandler(new IHYRtcEventHandler() {
            @Override
            public void onDecodedAudioData(int sampleRate, int channel, int numSamples, byte[] data) {
                // 音频回调
                if (decodeCallback == null || data == null) {
                    return;
                }
                // Tags each PCM buffer with the seat uid found by its stream id, or 0 if the
                // stream has no seat.
                decodeCallback.onDecodedAudio(getSpeakerId(streamId), data, data.length, sampleRate, channel, numSamples);
            }

            @Override
            public void onVoiceRenderVolume(long uid, int volume) {
                final boolean seated;
                synchronized (seatStreams) {
                    seated = seatStreams.containsKey(uid);
                }
                if (!seated) {
                    // seatStreams 中没有该 uid，说明该流所属的 slot 已经被关闭
                    speakerStates.remove(uid);
                } else {
                    // Each callback replaces the state and restamps it, so a uid stays speaking
                    // only while loud callbacks keep arriving.
                    final boolean isSpeaking = volume >= volumeThreshold;
                    speakerStates.put(uid, new SpeakerState(isSpeaking, SystemClock.uptimeMillis()));
                }
            }

            @Override
            public void onPlayEvent(com.dallevex.sdk.newapi.HYPlayer.HYPlayer player, HYConstant.LivePlayerPlayEventType eventType) {
                LogHelper2.info("AudioLinkPlayer", "onVideoStreamInfo eventType=" + eventType);
            }

        });
    }

    /**
     * Held through a WeakReference so the scheduled task does not keep the player reachable; once
     * the player is collected, each run returns without work.
     */
    public static class VolumeTimerTask implements Runnable {
        public final WeakReference<AudioLinkPlayer> playerRef;

        public VolumeTimerTask(AudioLinkPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void run() {
            final AudioLinkPlayer player = playerRef.get();
            if (player == null) {
                return;
            }
            player.reportSpeakingStatus();
        }
    }

    /**
     * Mutable holder, but this class replaces the whole object on each callback rather than
     * editing its fields.
     */
    public static class SpeakerState {
        public boolean speaking;
        public long timestamp;

        public SpeakerState(boolean speaking, long timestamp) {
            this.speaking = speaking;
            this.timestamp = timestamp;
        }
    }

    /**
     * Builds a fresh uid-to-speaking map from speakerStates on each timer run and passes it on
     * even when it is empty.
     */
    public final void reportSpeakingStatus() {
        final long nowMs = SystemClock.uptimeMillis();
        boolean speaking;
        long lastTimestamp;
        Map<Long, Boolean> map = new HashMap<>();
        for (Map.Entry<Long, SpeakerState> entry : this.speakerStates.entrySet()) {
            // uid 0, the value getSpeakerId uses for no seat, is never reported.
            if (entry == null || entry.getKey() == 0 || entry.getValue() == null) {
                continue;
            }
            speaking = entry.getValue().speaking;
            lastTimestamp = entry.getValue().timestamp;
            // A speaking state older than 3000 ms is reported as silent without changing the
            // stored entry: one stamped at uptime 10000 and checked at 13500 has a gap of 3500 and
            // turns false.
            if (speaking && (nowMs - lastTimestamp) > 3000) {
                speaking = false;
            }
            LogHelper2.info("AudioLinkPlayer", "onVolumeTimeout uid=" + entry.getKey() + ",isSpeaking=" + speaking);

            map.put(entry.getKey(), speaking);
        }

        // Every tenth run resets the counter and logs fpsMap as one line, then clears it if it had
        // entries.
        if (++tickCount >= 10) {
            tickCount = 0;
            if (!fpsMap.isEmpty()) {
                String fps = "onVolumeTimeout fps map";
                for (Map.Entry<Long, Integer> entry : fpsMap.entrySet()) {
                    if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                        continue;
                    }
                    fps += String.format(Locale.US, "{uid:%d, fps:%d}", entry.getKey(), entry.getValue());
                }
                LogHelper2.info("AudioLinkPlayer", fps);
                fpsMap.clear();
            }
        }

        if (decodeCallback != null) {
            decodeCallback.onAudioLinkSpeakingStatus(map);
        }
    }

    public void setPullMode(boolean pullMode) {
        this.pullMode = pullMode;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onLiveMeetingNotify(final Map<Long, String> slotStreamMap) {
        boolean isSeatChanged = false;
        List<String> streamIdList = new ArrayList<>();
        for (Map.Entry<Long, String> entry : slotStreamMap.entrySet()) {
            // Only non-empty stream ids are queued for playback, but every uid, even one with an
            // empty id, is still stored as a seat below.
            if (!TextUtils.isEmpty(entry.getValue())) {
                streamIdList.add(entry.getValue());
            }
            // A new uid, or one whose stream id differs (TextUtils.equals treats null and empty as
            // different), marks the seats as changed.
            if (!seatStreams.containsKey(entry.getKey())) {
                isSeatChanged = true;
                LogHelper2.infoFormat("AudioLinkPlayer", "add seat Uid = %d", entry.getKey());
            } else {
                final String oldStream = seatStreams.get(entry.getKey());
                final String newStream = entry.getValue();
                if (!TextUtils.equals(oldStream, newStream)) {
                    isSeatChanged = true;
                    LogHelper2.infoFormat("AudioLinkPlayer", "seat streamName changed Uid = %d", entry.getKey());
                }
            }
        }

        // 关闭不在此轮询中的流
        for (Map.Entry<Long, String> entry : seatStreams.entrySet()) {
            // A departed seat's stream is stopped on its own, skipped when multiPlayer is null or
            // the id is empty; the departure still counts as a change.
            if (!slotStreamMap.containsKey(entry.getKey())) {
                isSeatChanged = true;
                if (multiPlayer != null) {
                    LogHelper2.infoFormat("AudioLinkPlayer", "remove seat Uid = %d", entry.getKey());
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        multiPlayer.stopPlayOneStream(entry.getValue());
                    }
                }
            }
        }
        // Clear and putAll happen under one lock, so a callback that locks sees the whole old set
        // or the whole new one.
        synchronized (seatStreams) {
            seatStreams.clear();
            seatStreams.putAll(slotStreamMap);
        }
        // Seats {1:a, 2:b} with notice {1:a, 3:c} stop b and replay [a, c]; notice {} stops
        // everything and starts nothing, the list being empty; an unchanged notice starts nothing.
        if (isSeatChanged && streamIdList.size() > 0 && multiPlayer != null) {
            String[] streamArray = new String[streamIdList.size()];
            int i = 0;
            for (String streamId : streamIdList) {
                streamArray[i++] = streamId;
            }
            // 每次都全部重新播
            multiPlayer.startPlay(streamArray, HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_AUDIO, "nf_live");
        }
    }

    public final void startVolumeTimer() {
        // Any running timer is stopped first, so this instance keeps at most one timer.
        if (volumeTimer != null) {
            stopVolumeTimer();
        }
        volumeTimer = new PeriodicTask();
        volumeTimer.setDelay(1000);
        volumeTimer.setTask(new VolumeTimerTask(this));
        volumeTimer.start();
    }

    public final void stopVolumeTimer() {
        // A second call finds null and returns.
        if (volumeTimer == null) {
            return;
        }
        volumeTimer.stop();
        volumeTimer = null;
    }

    public interface AudioDecodeCallback {
        void onDecodedAudio(final long uid, final byte[] pcmAudioData, final int audioDataLen, final int numChannels, final int sampleRate, final int bitPerSample);
        /**
         * Called once per timer run with seat uid mapped to whether that seat counts as speaking.
         */
        void onAudioLinkSpeakingStatus(Map<Long, Boolean> statusMap);
    }

}
