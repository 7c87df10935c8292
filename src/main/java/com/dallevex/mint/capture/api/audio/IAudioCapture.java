/*
 * Defines the audio capture contract. Subclasses must implement start, stop, the mic remix pair
 * and link-state updates, while every other setter and hook is an empty default that a subclass
 * may override. Captured data, volume, errors and restart requests go out through the single
 * Listener held in mListener. Mixed-in audio sources are keyed by a type prefix plus a user id.
 * The nested enums map integer indices for voice change, gender and reverb to constants, with a
 * fallback for unknown values.
 */
package com.dallevex.mint.capture.api.audio;

import android.content.Intent;
import android.media.projection.MediaProjection;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.Set;

public abstract class IAudioCapture {


    public interface Listener {
        void onCaptureData(byte[] buffer, int size, long timeMS);

        void onLinkCaptureData(byte[] buffer, int size, long timeMS);

        void onCaptureVolume(int vol);

        void onCaptureError(int errorCode);

        /**
         * 通知底层重启AudioRecord
         */
        void onNeedRestartCapture();

        /**
         * 音频采集成功
         */
        void onAudioCaptureSuccess();
    }

    /**
     * Public and unsynchronised; setListener simply overwrites it, so one listener is held at a
     * time, and it is null until set.
     */
    public Listener mListener;

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public abstract void start(int sampleRate, int channelCount, int bitsPerSample);



    public abstract void stop();

    /**
     * 视频混音： 麦克风音频+投屏
     */
    public abstract void startMicRemix(boolean isLink, MediaProjection projection, String replayKitBundleId, Intent mReplayKitBroadCastUploadStartFile, boolean selfRender, Set<Integer> audioDataTypes);

    public abstract void stopMicRemix();

    public abstract void updateLinkState(boolean isStart);

    /**
     * 重启采集
     */
    public void restartCapture() {
    }

    /**
     * From here down the base setters and lifecycle hooks do nothing, so calling one on a subclass
     * that does not override it has no effect.
     */
    public void setLoopBackVolume(int volume) {

    }

    public void setMicVolume(int volume) {

    }

    public void setSpeakerVol(int volume) {

    }

    public void setEchoCancellationOn(boolean on) {

    }

    public void setTestState(int state) {
    }

    /**
     * Source-only IntDef: soft is 0, hard is 1 and both is 2; the base setAecType ignores the
     * value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AecType.soft, AecType.hard, AecType.both})
    public @interface AecType {
        int soft = 0;
        int hard = 1;
        int both = 2;
    }

    public void setAecType(@AecType int type) {
    }

    public void setRenderCaptureOn(boolean on) {
    }

    public void setAecSwitch(boolean aecSwitch) {
    }

    public void setMuteMode(boolean muteMode) {

    }

    public void init(int pipeIndex) {

    }

    public void unInit() {

    }

    public void startRender() {

    }

    public void stopRender() {

    }


    public void clearAudio(String audioDataType) {

    }

    /**
     * Each constant ends in an underscore, so getAudioDataKey can append a user id directly and
     * still keep the type readable in the key.
     */
    @StringDef(value = {AudioDataType.type_link_cloud,
            AudioDataType.type_bgm,
            AudioDataType.type_rn_game,
            AudioDataType.type_music,
            AudioDataType.type_link_local,
            AudioDataType.type_local_play
    })
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface AudioDataType {
        String type_link_cloud = "link_cloud_";//连麦云端音频
        String type_bgm = "bgm_";//背景音乐音频
        String type_rn_game = "rn_game_";//rn游戏音频
        String type_music = "music_";//音乐播放器音频
        String type_link_local = "link_local_";//本地连麦音频（演唱会）
        String type_local_play = "local_play_";//本地播放
    }

    /**
     * Concatenates without a separator: type_bgm with user "42" gives "bgm_42", and a null userId
     * gives "bgm_null".
     */
    public static String getAudioDataKey(@AudioDataType String type, String userId) {
        return type + userId;
    }


    //setAudioData里面的buffer大小理论上不能超过采样率(AudioCaptureOption.SAMPLE_RATE_HIGH)，
    // 因为audio能够检测到buffer的播放进度，这个检测每秒会被调用一次。
    // 如果buffer大于AudioCaptureOption.SAMPLE_RATE_HIGH，长度超出的位置会一直下标越界，导致音频播放卡顿
    public int setAudioData(String key,
                            ByteBuffer buffer,
                            int length,
                            final int sampleRate,
                            final int channels,
                            final int bitsPerSample) {
        // The base ignores the buffer and its format and reports 0.
        return 0;
    }


    public void setAudioVolume(String key, int volume) {

    }

    public void onHeadSetConnected(boolean isConnect) {
    }


    public void setAnchorLinkStarted(boolean started) {

    }


    /**
     * 变声
     */
    public enum ChangePlusType {
        kYUANSHENG(0),//原生
        kLUOLI(1),//萝莉
        kDASHU(2),//大叔
        kYUJIE(3),//御姐
        kZHENGTAI(4),//正太
        kSHUAIGE(5),//帅哥
        kFEIZAI(6),//肥仔
        kKONGLING(7),//空灵
        kHUAINANHAI(8),//怪叔叔
        kGANMAO(9),//感冒
        kZHONGJINSHU(10),//重金属
        kLUBAN(11),//鲁班
        kQIANGDIANLIU(12),//电流
        kJINGSONG(13),//惊悚
        kKUNSHOU(14),//困兽
        kMOSHOU(15),//磨手
        ;
        public int index;

        public int index() {
            return index;
        }

        ChangePlusType(int index) {
            this.index = index;
        }

        /**
         * Scans values() linearly, comparing index; an unknown value such as 99 falls back to
         * kYUANSHENG instead of throwing. This int overload sits beside the enum's built-in
         * valueOf(String).
         */
        public static ChangePlusType valueOf(int value) {
            for (int i = 0; i < ChangePlusType.values().length; i++) {
                if (value == ChangePlusType.values()[i].index) {
                    return ChangePlusType.values()[i];
                }
            }
            return kYUANSHENG;
        }
    }

    /**
     * 性别
     */
    public enum Gender {
        kMALE(0),//男
        kFEMALE(1),//女
        kAUTO(2),//自动（原性别）
        ;

        public int index;

        public int index() {
            return index;
        }

        Gender(int index) {
            this.index = index;
        }

        /**
         * Unknown values fall back to kAUTO, so valueOf(5) gives kAUTO.
         */
        public static Gender valueOf(int value) {
            for (int i = 0; i < Gender.values().length; i++) {
                if (value == Gender.values()[i].index) {
                    return Gender.values()[i];
                }
            }
            return kAUTO;
        }
    }

    /**
     * 混响音效
     */
    public enum ReverbType {
        /**
         * Indices are not contiguous: 6 and 8 are unused, and kPianoRoom (9) is declared before
         * kConcertHall (7), so ordinal() cannot stand in for index.
         */
        kNone(-1),//原音
        kRecordStudio(0),//录音室
        kKtv(1),//KTV
        kPop(2),//流行
        kDistant(3),//失真
        kEthereal(4),//空灵
        kMagnetic(5),//磁性
        kPianoRoom(9),//钢琴房
        kConcertHall(7),//音乐厅
        rPhonograph(10),//留声机
        ;
        public int index;

        public int index() {
            return index;
        }

        ReverbType(int index) {
            this.index = index;
        }

        /**
         * Both -1 and any unused index such as 6 resolve to kNone.
         */
        public static ReverbType valueOf(int value) {
            for (int i = 0; i < ReverbType.values().length; i++) {
                if (value == ReverbType.values()[i].index) {
                    return ReverbType.values()[i];
                }
            }
            return kNone;
        }
    }


    public void setAudioKitGender(@NonNull Gender gender) {

    }

    public void setAudioKitChangePlusType(@NonNull ChangePlusType changePlusType) {

    }

    public void setAudioKitPitchParam(int param) {

    }

    public void setAudioKitReverbType(@NonNull ReverbType reverbType) {

    }

    public Gender getAudioKitGender() {
        // The base returns null, so a caller gets null unless a subclass overrides this.
        return null;
    }

    public void setAudioRecordSourceType(int sourceType) {

    }

}
