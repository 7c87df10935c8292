/*
 * Keeps per-user audio settings (monitor, music and second volume, sound effect, voice change type
 * and gender, denoise, pitch) in the Config returned by LoginApi.config(), and publishes
 * sound-effect and voice-change values through two shared LiveData fields. Each key is a base name
 * plus the current uid plus -1 on debuggable builds or -2 otherwise, so the same user keeps
 * separate values in test and release builds. Reads and writes fetch the config and uid afresh on
 * every call.
 */
package com.duowan.live.music;

import androidx.lifecycle.MutableLiveData;

import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.Config;
import com.dallevex.component.login.api.LoginApi;

public class MusicConfig {
    public static final MutableLiveData<Integer> soundEffectLiveData = new MutableLiveData<>(); // 音效
    public static final MutableLiveData<Integer> audioChangeTypeLiveData = new MutableLiveData<>(); // 变声
    public boolean enabled;

    public MusicConfig() {
        // Any construction resets both LiveData fields to -1 and 0; postValue applies them later
        // on the main thread, so a read right after construction can still see the old value.
        soundEffectLiveData.postValue(-1);
        audioChangeTypeLiveData.postValue(0);
    }

    public static Config getConfig(){
        return LoginApi.config();
    }

    public static class InstanceHolder {
        /**
         * The holder is loaded on the first getInstance call, which then builds the shared
         * instance.
         */
        public static MusicConfig instance = new MusicConfig();
    }

    public static MusicConfig getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isMonitor() {
        int ext = ArkValue.debuggable() ? -1 : -2; // 测试和线上的耳返设置不能共用
        // For uid 123 on a debuggable build the key is "key_monitor1123-1"; a release build reads
        // "key_monitor1123-2". Monitor defaults to off.
        return getConfig().getBoolean("key_monitor1" + LoginApi.getUid() + ext, false);
    }

    public int getMusicVol() {
        int ext = ArkValue.debuggable() ? -1 : -2; // 测试和线上的音量设置不能共用
        // Both volumes default to 100 when nothing is stored.
        return getConfig().getInt("key_music_vol" + LoginApi.getUid() + ext, 100);
    }

    public int getSecondVol() {
        int ext = ArkValue.debuggable() ? -1 : -2; // 测试和线上的音量设置不能共用
        return getConfig().getInt("key_second_vol" + LoginApi.getUid() + ext, 100);

    }

    public int getSoundEffect() {
        int ext = ArkValue.debuggable() ? -1 : -2;
        return getConfig().getInt("key_sound_effect" + LoginApi.getUid() + ext, -1);
    }

    public static int getAudioChangeType() {
        int ext = ArkValue.debuggable() ? -1 : -2;
        return getConfig().getInt("audio_change_type" + LoginApi.getUid() + ext, 0);
    }

    public static int getVoiceChangeGender() {
        int ext = ArkValue.debuggable() ? -1 : -2;
        // Gender defaults to 2, the sound effect to -1 and the voice change type and pitch to 0.
        return getConfig().getInt("voice_change_gender" + LoginApi.getUid() + ext, 2);
    }

    /** 降噪 */
    public static boolean isOpenDenoise() {
        int ext = ArkValue.debuggable() ? -1 : -2;
        return getConfig().getBoolean("open_denoise" + LoginApi.getUid() + ext, false);
    }

    public static int getMusicPitch() {
        int ext = ArkValue.debuggable() ? -1 : -2; // 测试和线上的音调大小不能共用
        return getConfig().getInt("music_pitch" + LoginApi.getUid() + ext, 0);
    }

    public void setMonitor(boolean on) {
        int ext = ArkValue.debuggable() ? -1 : -2;
        getConfig().setBooleanAsync("key_monitor1" + LoginApi.getUid() + ext, on);
    }

    public void setMusicVol(int volume) {
        int ext = ArkValue.debuggable() ? -1 : -2;
        getConfig().setIntAsync("key_music_vol" + LoginApi.getUid() + ext, volume);
    }

    public void setSecondVol(int volume) {
        int ext = ArkValue.debuggable() ? -1 : -2;
        getConfig().setIntAsync("key_second_vol" + LoginApi.getUid() + ext, volume);
    }

    public void setSoundEffect(int value) {
        // Observers are notified before the value is stored, so they may react before a later read
        // returns it.
        soundEffectLiveData.postValue(value);
        int ext = ArkValue.debuggable() ? -1 : -2;
        getConfig().setIntAsync("key_sound_effect" + LoginApi.getUid() + ext, value);
    }

    public static void setAudioChangeType(int value) {
        audioChangeTypeLiveData.postValue(value);
        int ext = ArkValue.debuggable() ? -1 : -2;
        // Stores with setInt, unlike the setIntAsync used for the sound effect and volumes.
        getConfig().setInt("audio_change_type" + LoginApi.getUid() + ext, value);
    }

    public static void setVoiceChangeGender(int gender) {
        int ext = ArkValue.debuggable() ? -1 : -2;
        getConfig().setInt("voice_change_gender" + LoginApi.getUid() + ext, gender);
    }

    /** 降噪 */
    public static void setOpenDenoise(boolean open) {
        int ext = ArkValue.debuggable() ? -1 : -2;
        getConfig().setBooleanAsync("open_denoise" + LoginApi.getUid() + ext, open);
    }

    public static void setMusicPitch(int pitch) {
        int ext = ArkValue.debuggable() ? -1 : -2; // 测试和线上的音调大小不能共用
        getConfig().setInt("music_pitch" + LoginApi.getUid() + ext, pitch);
    }

    /**
     * 音乐盒功能是否已启用
     *
     * @return enabled
     */
    public boolean isEnabled() {
        // Held only in memory: not persisted, false for a new instance.
        return enabled;
    }

    /**
     * 设置是否启用音乐功能
     *
     * @param enabled enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public enum NewFlag implements NoProguard {
        /**
         * The key string equals the constant name.
         */
        Atmosphere_First_Open("Atmosphere_First_Open");

        NewFlag(String str) {
            key = str;
        }

        public String key;
    }
}
