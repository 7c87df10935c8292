/*
 * Tracks whether dual audio-track ("voice only") playback is on, combining a stored user
 * preference with conditions passed in on each check. The preference is a boolean under Voice_key
 * in the Config store named Voice_config, read by getChannelConfig and written by setChannelCofig,
 * while mRealNeedVoicePlay holds the current state that bound views follow. isNeedOpenVoicePlay
 * recomputes that state from the preference and its arguments. onSelectedVoicePlay and
 * onClosedVoicePlay change preference and state together, and resetRealNeedVoicePlay clears only
 * the state, leaving the preference for the next check.
 */
package com.duowan.kiwi.live.multiline.module.voiceplay;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.api.voiceplay.IVoiceModule;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.BindingHelper;

@Service
public class VoiceModule extends AbsXService implements IVoiceModule {

    public static final String TAG = VoiceModule.class.getSimpleName();
    public static final String Voice_config = "voiceConfig";
    public static final String Voice_key = "VoiceKey";
    public boolean defaultConfig = false;

    /**
     *  双音轨是否有选中状态
     * 双音轨是否要播放
     *
     * */
    public DependencyProperty<Boolean> mRealNeedVoicePlay = new DependencyProperty<>(false);
    @Override
    public <V> void bindingIsSelectedOnlyVoice(V container, ViewBinder<V, Boolean> viewBinder) {
        // Ties the container's binder to mRealNeedVoicePlay; unbindingSelectedOnlyVoice must later
        // be given the same container to detach it.
        BindingHelper.bindingView(container, mRealNeedVoicePlay, viewBinder);
    }

    @Override
    public boolean hasOpenVoicePlay() {
        return mRealNeedVoicePlay.get();
    }

    @Override
    public boolean isNeedOpenVoicePlay(boolean hasYYLine , boolean isGameLive) {
        KLog.info(TAG , "isNeedOpenVoicePlay hasYYLine:%b,defaultConfig:%b,isGameLive :%b",hasYYLine,getChannelConfig(),!isGameLive);
        // All three must hold: a YY line exists, the stored preference is on, and the room is not
        // a game live. Any other case writes false, so every call overwrites the previous state;
        // e.g. hasYYLine=true, preference=true, isGameLive=true gives false.
        if(hasYYLine && getChannelConfig() && !isGameLive)
        {
            mRealNeedVoicePlay.set(true);
            return true;
        }
        mRealNeedVoicePlay.set(false);
        return false;
    }

    @Override
    public void onClosedVoicePlay() {
        KLog.info(TAG ,"onCloseVoicePlay");
        setChannelCofig(false);
        mRealNeedVoicePlay.set(false);
    }

    @Override
    public void onSelectedVoicePlay() {
        KLog.info(TAG ,"onSelectedVoicePlay");
        setChannelCofig(true);
        mRealNeedVoicePlay.set(true);
    }

    @Override
    public void resetRealNeedVoicePlay() {
        KLog.info(TAG ,"resetRealNeedVoicePlay");
        mRealNeedVoicePlay.set(false);
    }

    @Override
    public <V> void unbindingSelectedOnlyVoice(V container) {
        BindingHelper.unbinding(container, mRealNeedVoicePlay);
    }

    @Override
    public synchronized boolean getChannelConfig()
    {
        Config pref = Config.getInstance(BaseApp.gContext, Voice_config);
        // A key that was never written reads as false, so dual-track stays off until the user
        // selects it.
        boolean isChecked = pref.getBoolean(Voice_key, false);
        return isChecked;
    }

    @Override
    public synchronized boolean setChannelCofig(boolean state)
    {
        KLog.info(TAG ,"setChannelCofig:%b",state);
        Config pref = Config.getInstance(BaseApp.gContext, Voice_config);
        pref.setBoolean(Voice_key, state);
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
