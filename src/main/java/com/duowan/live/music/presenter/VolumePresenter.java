/*
 * Holds the music volume, voice volume, pitch, reverb choice, headset and ear-monitor state as
 * LiveData for a view, seeded from MusicConfig and LiveConfigManager in onResume. User changes
 * come through onVolumeChanged, selectSoundEffect and setMonitorEnabled, which write the new value
 * back to those config singletons and broadcast events on the ArkUtils bus. The two volume sliders
 * show half the stored value and write back double the slider value. Headset plug events update
 * headsetStatus and reapply the saved monitor setting.
 */
package com.duowan.live.music.presenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.music.MusicConfig;
import com.duowan.live.music.constants.MusicConst;
import com.duowan.live.music.entity.SoundEffectBean;
import com.dallevex.mint.capture.api.audio.IAudioCapture;

import java.util.ArrayList;

import org.json.JSONObject;

import app.core.ReverbTypeChangedEvent;
import app.core.MusicVolumeChange;
import app.core.HeadsetPlugEvent;
import app.core.HeadSetUtils;
import app.core.SpeakerVolumeChange;
import app.core.MusicMuteModeEvent;
import app.core.CrashSafeListUtil;
import app.core.LiveConfigManager;
import core.RefreshRequestEvent;
import app.core.AudioPitchParamEvent;
import app.core.StatReporter2;
import app.core.EarReturnChangedEvent;

public class VolumePresenter extends BasePresenter {

    /**
     * Slider positions: musicVol and soundVol hold half the stored config values, toneVol holds
     * the pitch unchanged.
     */
    public MutableLiveData<Integer> musicVol = new MutableLiveData<>();
    public MutableLiveData<Integer> soundVol = new MutableLiveData<>();
    public MutableLiveData<Integer> toneVol = new MutableLiveData<>();
    public MutableLiveData<ArrayList<SoundEffectBean>> soundEffects = new MutableLiveData<>();
    public MutableLiveData<Boolean> headsetStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> monitorStatus = new MutableLiveData<>();

    public VolumePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 同步 耳机状态
     */
    public final void syncHeadsetState() {
        // Only acts when a headset is connected; otherwise headsetStatus keeps whatever the caller
        // set and the monitor setting is not reapplied.
        if (HeadSetUtils.isHeadSetConnected()) {
            headsetStatus.setValue(true);
            setMonitorEnabled(MusicConfig.getInstance().isMonitor());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Integer division loses odd values: a stored 101 shows as 50, and moving the slider to 50
        // stores 100.
        musicVol.setValue(MusicConfig.getInstance().getSecondVol() / 2);
        soundVol.setValue(LiveConfigManager.getInstance().getQualityLevel() / 2);
        toneVol.setValue(MusicConfig.getMusicPitch());
        // Forced to false first so syncHeadsetState only needs to set true when a headset is
        // found.
        headsetStatus.setValue(false);
        soundEffects.setValue(initSoundEffectData());

        syncHeadsetState();
        // Since headsetStatus was just set, this holds only when no headset is connected and
        // MusicConfig is disabled; it shows a toast and enables the config.
        if (!MusicConfig.getInstance().isEnabled()
                && headsetStatus.getValue() != null
                && !headsetStatus.getValue()) {
            ToastUtil3.show(2131823363);
            MusicConfig.getInstance().setEnabled(true);
        }
    }

    /**
     * The first entry uses type -1, which selectSoundEffect maps to a null ReverbType. Each bean
     * is selected only if its type equals the saved effect, so a saved type matching none leaves
     * nothing selected.
     */
    private ArrayList<SoundEffectBean> initSoundEffectData() {
        ArrayList<SoundEffectBean> list = new ArrayList<>();

        int type = MusicConfig.getInstance().getSoundEffect();

        CrashSafeListUtil.add(list, new SoundEffectBean(ArkValue.gContext.getString(2131823646), -1, type == -1, 2131233480));
        CrashSafeListUtil.add(list, new SoundEffectBean(ArkValue.gContext.getString(2131823647), MusicConst.phonographReverb, type == MusicConst.phonographReverb, 2131233935));
        CrashSafeListUtil.add(list, new SoundEffectBean(ArkValue.gContext.getString(2131823642), MusicConst.etherealReverb, type == MusicConst.etherealReverb, 2131233875));
        CrashSafeListUtil.add(list, new SoundEffectBean(ArkValue.gContext.getString(2131823644), MusicConst.magneticReverb, type == MusicConst.magneticReverb, 2131233928));
        CrashSafeListUtil.add(list, new SoundEffectBean(ArkValue.gContext.getString(2131823641), MusicConst.distantReverb, type == MusicConst.distantReverb, 2131233873));
        CrashSafeListUtil.add(list, new SoundEffectBean(ArkValue.gContext.getString(2131823643), MusicConst.ktvReverb, type == MusicConst.ktvReverb, 2131233907));
        CrashSafeListUtil.add(list, new SoundEffectBean(ArkValue.gContext.getString(2131823648), MusicConst.pianoRoomReverb, type == MusicConst.pianoRoomReverb, 2131233936));
        CrashSafeListUtil.add(list, new SoundEffectBean(ArkValue.gContext.getString(2131823640), MusicConst.concertHallReverb, type == MusicConst.concertHallReverb, 2131233866));
        return list;
    }

    /**
     * @param isEnable 耳返监听开关
     */
    public void setMonitorEnabled(boolean isEnable) {
        // postValue may be called from any thread; observers receive the value later on the main
        // thread.
        monitorStatus.postValue(isEnable);
        MusicConfig.getInstance().setMonitor(isEnable);
        ArkUtils.send(new EarReturnChangedEvent(isEnable));
    }

    public void selectSoundEffect(SoundEffectBean bean) {
        // Reselecting the current effect returns early, so no event or stat is sent. The bean must
        // be an element of the list to show as selected, and the same list instance is posted
        // again so observers re-render it.
        if (bean.getType() == MusicConfig.getInstance().getSoundEffect()) {
            return;
        }

        for (SoundEffectBean effectBean : soundEffects.getValue()) {
            effectBean.setSelected(false);
        }
        bean.setSelected(true);
        soundEffects.postValue(soundEffects.getValue());
        MusicConfig.getInstance().setSoundEffect(bean.getType());

        ArkUtils.send(new ReverbTypeChangedEvent(bean.getType() == -1 ? null : IAudioCapture.ReverbType.valueOf(bean.getType())));

        // Stat reporting is wrapped so a JSON failure is only logged and does not undo the
        // selection already applied.
        try {
            JSONObject jo = new JSONObject();
            jo.put("rotate", LiveConfigManager.getInstance().isLandscape() ? "H" : "V");
            jo.put("gid", LiveConfigManager.getInstance().getLiveId());
            jo.put("action", "tuner");

            StatReporter2.event("usr/click/mix-change/live", "用户/点击/音效调节/开播中", "", jo.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public LiveData<Boolean> getMonitorStatus() {
        return monitorStatus;
    }

    public LiveData<ArrayList<SoundEffectBean>> getSoundEffectData() {
        return soundEffects;
    }

    public LiveData<Integer> getMusicVol() {
        return musicVol;
    }

    public LiveData<Integer> getSoundVol() {
        return soundVol;
    }

    public LiveData<Boolean> getHeadSetStatus() {
        return headsetStatus;
    }

    public LiveData<Integer> getToneVol() {
        return toneVol;
    }

    /**
     * Music: the event gets the old stored volume and the doubled new one, e.g. slider 30 stores
     * 60. Voice changes are ignored unless fromUser; a non-zero value while not recording sets the
     * flag and sends unmute, and zero while recording clears it and sends mute. Zero never
     * overwrites the stored quality level, which is kept for unmuting. Pitch is applied only for
     * user changes, but toneVol is always posted. Unknown keys do nothing.
     */
    public void onVolumeChanged(String key, int progress, boolean fromUser) {

        switch (key) {
            case "key_music_vol": // 音乐音量
                int old = MusicConfig.getInstance().getMusicVol();
                ArkUtils.send(new MusicVolumeChange(old, progress * 2));
                MusicConfig.getInstance().setSecondVol(progress * 2);
                musicVol.postValue(progress);
                break;
            case "key_sound_vol": // 声音音量
                if (fromUser) {
                    if (progress != 0 && !LiveConfigManager.getInstance().isRecording()) {
                        LiveConfigManager.getInstance().setFlagO(true);
                        ArkUtils.send(new MusicMuteModeEvent(false));
                    } else if (progress == 0 && LiveConfigManager.getInstance().isRecording()) {
                        LiveConfigManager.getInstance().setFlagO(false);
                        ArkUtils.send(new MusicMuteModeEvent(true));
                    }
                    if (progress != 0) {
                        LiveConfigManager.getInstance().setQualityLevel(progress * 2);
                        ArkUtils.send(new SpeakerVolumeChange(progress * 2));
                    }
                    soundVol.postValue(progress);
                }
                break;
            case "key_tone_vol": // 音调音量
                if (fromUser) {
                    ArkUtils.send(new AudioPitchParamEvent(progress));
                    MusicConfig.setMusicPitch(progress);
                }
                toneVol.postValue(progress);
                break;
        }
    }

    public void resetAudioSettings() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("rotate", LiveConfigManager.getInstance().isLandscape() ? "H" : "V");
            jo.put("gid", LiveConfigManager.getInstance().getLiveId());

            StatReporter2.event("usr/click/audio-reset/live", "用户/点击/重置音效按钮/开播中", "", jo.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }

        // Pitch goes to 0 and both sliders to 50 (stored 100), each through onVolumeChanged with
        // fromUser true so config writes and events match a user change; the voice value of 50 is
        // non-zero, so it also unmutes when recording is off.
        toneVol.setValue(0);
        onVolumeChanged("key_tone_vol", 0, true);
        musicVol.setValue(50);
        onVolumeChanged("key_music_vol", musicVol.getValue(), true);
        soundVol.setValue(50);
        onVolumeChanged("key_sound_vol", soundVol.getValue(), true);
    }


    @IASlot
    public void onHeadsetPlug(HeadsetPlugEvent event) {
        // The monitor setting saved in MusicConfig is reapplied whether the headset was plugged in
        // or removed.
        headsetStatus.postValue(event.connected);
        setMonitorEnabled(MusicConfig.getInstance().isMonitor());
    }

    public void requestRefresh() {
        ArkUtils.send(new RefreshRequestEvent());
    }
}
