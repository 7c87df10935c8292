/*
 * Connects the live-broadcast music and audio tools to the rest of the app: it opens the music,
 * volume, voice-change and mic-remix screens, toggles mute and noise reduction, and keeps the tool
 * button's selected state in step with the current audio settings. Event-bus slots, LiveData
 * observers and lifecycle callbacks all end in updateMusicToolButton, which reads shared state
 * from MusicConfig, MusicProperties, LiveConfigManager and the mic-remix service. Most user
 * actions also send a JSON stat event carrying the screen orientation and live id. onCreate
 * applies noise reduction and reports the audio state at start; onDestroy reports it again and
 * switches noise reduction off.
 */
package com.duowan.live.music

import android.content.DialogInterface
import android.media.session.MediaSession
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.BooleanHolder
import app.core.HeadSetUtils
import app.core.HeadsetPlugEvent
import app.core.LiveConfigManager
import core.MusicProperties
import core.MuteModeEvent
import app.core.OverlayViewBuilder
import app.core.ServiceCenter
import app.core.StatReporter2
import app.core.ToastUtil3
import com.duowan.ark.ArkValue
import com.duowan.auk.signal.IASlot
import com.duowan.auk.util.L
import com.duowan.live.audiokit.VoiceChangeDialogFragment
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.live.music.action.MusicActionEvent
import com.duowan.live.music.callback.IMusicCallback
import com.dallevex.component.user.api.UserApi
import com.dallevex.live.api.IMicRemixService
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.features.FeaturesReportApi
import com.dallevex.liveconfig.api.LiveProperties
import com.dallevex.liveconfig.api.LiveSPConfig
import com.dallevex.mint.capture.api.audio.IAudioCapture
import com.dallevex.sdk.newapi.Rtc.HYPublisher
import org.json.JSONObject

class MusicManager @JvmOverloads constructor(
        activity: FragmentActivity,
        option: OverlayViewBuilder,
        gameId: Int,
        templateId: Int,
        private var mCallback: IMusicCallback? = null
) : BaseMusicManager(activity, option, gameId, templateId), IMusic, IMusicView {
    companion object {
        const val TAG = "MusicManager"
    }

    /**
     * Headset warning dialog that is currently showing; it stays null when no dialog is up, so at
     * most one is shown at a time.
     */
    private var mVoiceChangeHeadsetTips: KiwiAlert? = null
    private var mMediaSession: MediaSession? = null

    /**
     * Start state: the music container gets this object as its view, the mic is muted, the voice
     * mixer is set to 100 and MusicConfig is disabled.
     */
    init {
        mGameId = gameId
        mTemplateId = templateId
        mOption.musicContainer.get()?.setMusicView(this)
        mOption.musicContainer.get()?.userId = UserApi.getUserId()
        MusicConfig.getInstance().enabled = false
        LiveConfigManager.getInstance().setMute(true)
        LiveConfigManager.getInstance().setVoiceMixer(100)
    }

    override fun showMusicDialogFragment() {
        MusicService.showMusicList(mActivity?.get() ?: return, mActivity?.get()?.supportFragmentManager
                ?: return, UserApi.getUserId());
    }

    override fun stopMusic() {
        // Posted to the main handler so the container is closed on the UI thread, whichever thread
        // calls this.
        ArkValue.gMainHandler.post { mOption.musicContainer.get()?.close() }
    }

    override fun isMusicPlaying(): Boolean {
        return mOption.musicContainer.get()?.isPlaying ?: false
    }

    override fun updateMusicToolButton() {
        // Voice change only counts when its mode allows it for the current headset state
        val voiceChange = (MusicProperties.audioChangeMode.get() == 2 ||
                (MusicProperties.audioChangeMode.get() == 1 && HeadSetUtils.isHeadSetConnected())) &&
                MusicConfig.audioChangeType != 0
        // The button is selected if any effect is active. For example, muted with no denoise,
        // sound effect -1, no remix and audioChangeType 0 gives unselected; a non-muted mic alone
        // is enough to select it.
        mOption.view.get()?.setSelected((!LiveConfigManager.getInstance().isMuted
                || (MusicProperties.enableDenoiseSwitch.get() && MusicConfig.isOpenDenoise)
                || MusicConfig.getInstance().soundEffect != -1
                || ServiceCenter.getInstance().getService(IMicRemixService::class.java)?.isMicRemixRunning() == true
                || voiceChange && MusicConfig.audioChangeType != 0))
    }

    /**
     * Sends the flag to both the stat report and the callback as given, then refreshes the button.
     */
    override fun onAudioChange(isMuteOpen: Boolean) {
        reportMute(isMuteOpen)
        mCallback?.onEnabledChanged(isMuteOpen)
        updateMusicToolButton()
    }

    /**
     * Toggles mute. If the mic is muted, isPlaying is false and setMute(false) unmutes it. If it
     * is not muted, isPlaying is true and setMute(true) mutes it. The callback receives the
     * inverse of isPlaying.
     */
    override fun onMuteChange() {
        val isPlaying = !LiveConfigManager.getInstance().isMuted()
        reportMute(isPlaying)
        LiveConfigManager.getInstance().setMute(isPlaying)
        mCallback?.onPlayingChanged(!isPlaying)
        updateMusicToolButton()
    }

    override fun onBtnVolume() {
        val context = mActivity?.get() ?: return
        // Passes true here; onMenuEffect opens the same screen with false.
        MusicService.showVolumeAfterCheck(context, context.supportFragmentManager
                ?: return, true)
    }

    @IASlot(executorID = 1)
    fun onMenuMusic(action: MusicActionEvent.MusicLibraryAction) {
        showMusicDialogFragment()
        try {
            val reportJson = JSONObject()
            reportJson.put("rotate", if (mOption.visible) "H" else "V")
            reportJson.put("gid", LiveConfigManager.getInstance().getLiveId())
            StatReporter2.event("usr/click/audio-music/live", "用户/点击/音乐按钮/开播中", "", reportJson.toString())
        } catch (e: Exception) {
            L.error(e.message)
        }
    }

    @IASlot(executorID = 1)
    fun onMenuEffect(action: MusicActionEvent.MusicEffectAction) {
        try {
            val reportJson = JSONObject()
            reportJson.put("rotate", if (mOption.visible) "H" else "V")
            reportJson.put("gid", LiveConfigManager.getInstance().getLiveId())
            StatReporter2.event("usr/click/audio-tuner/live", "用户/点击/音效按钮/开播中", "", reportJson.toString())
            // Runs only while the activity and its fragment manager are still reachable; otherwise
            // nothing opens, but the click is still reported.
            mActivity?.get()?.run { mActivity?.get()?.supportFragmentManager?.let { fragmentManager -> MusicService.showVolumeAfterCheck(this, fragmentManager, false) } }
        } catch (e: Exception) {
            L.error(e.message)
        }
    }

    @IASlot(executorID = 1)
    fun onMenuMusicChange(action: MusicActionEvent.MusicChangeAction) {
        mActivity?.get()?.supportFragmentManager?.let { fragmentManager ->
            VoiceChangeDialogFragment.getInstance(fragmentManager).apply {
                if (!isShow) {
                    show(fragmentManager)
                }
            }

            try {
                val reportJson = JSONObject()
                reportJson.put("rotate", if (mOption.visible) "H" else "V")
                reportJson.put("gid", LiveConfigManager.getInstance().getLiveId())
                StatReporter2.event("usr/click/audio-mixer/live", "用户/点击/变声器按钮/开播中", "", reportJson.toString())
            } catch (e: Exception) {
                L.error(e.message)
            }
        }
    }

    @IASlot(executorID = 1)
    fun onSwitchMuteMode(muteMode: MuteModeEvent) {
        updateMusicToolButton()
    }

    @IASlot
    fun onHeadsetPlug(onHeadsetPlug: HeadsetPlugEvent) {
        mActivity?.get()?.run {
            if (onHeadsetPlug.plugged) {
                LiveProperties.changeAudio.set(LiveSPConfig.getAudioChangeWithHeadSet())
            } else {
                LiveProperties.changeAudio.set(LiveSPConfig.getAudioChange())
            }
            // Plugging in closes any warning. Unplugging shows one only when a voice change is
            // active and no warning is already up.
            if (onHeadsetPlug.plugged) {
                mVoiceChangeHeadsetTips?.dismiss()
                mVoiceChangeHeadsetTips = null
            } else if (MusicConfig.audioChangeType != 0) {
                if (mVoiceChangeHeadsetTips == null) {
                    mVoiceChangeHeadsetTips = KiwiAlert.Builder(this).apply {
                        setMessage(R.string.tips_voice_change_headset)
                        setPositiveButton(R.string.ok)
                        // Clearing the reference on confirm lets a later unplug show a fresh
                        // warning.
                        setOnClickListener(DialogInterface.OnClickListener { _, _ ->
                            mVoiceChangeHeadsetTips = null
                        })
                    }.create()
                    mVoiceChangeHeadsetTips?.show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mOption.musicContainer.get()?.onResume()
        updateMusicToolButton()
    }

    override fun onPause() {
        super.onPause()
        mOption.musicContainer.get()?.onPause()
        // The media session is released on every pause, not only on destroy.
        releaseMediaSession()
    }

    override fun onCreate() {
        super.onCreate()
        L.info(TAG, "onCreate...")
        showHasOpenMonitor()
        // Noise reduction is applied only when both the feature switch and the user setting are
        // on. The result goes both to the publisher and to the feature report.
        var denoise = MusicProperties.enableDenoiseSwitch.get()
        denoise = denoise && MusicConfig.isOpenDenoise
        BaseApi.getApi(FeaturesReportApi::class.java)?.report("JZ", denoise)
        HYPublisher.enableDenoise(denoise)
        val reportJson = getAudioReportString()
        StatReporter2.event("sys/status/audio/livestart", "系统/状态/音频档位/开播时", "", reportJson)
    }

    override fun onDestroy() {
        // The end-of-live status is built and sent before super.onDestroy runs, while the settings
        // it reads are still in place.
        val reportJson = getAudioReportString()
        StatReporter2.event("sys/status/audio/liveend", "系统/状态/音频档位/关播时", "", reportJson)
        L.info(TAG, "onDestroy...")
        super.onDestroy()
        // Noise reduction is forced off and reported as off, whatever the user setting is.
        HYPublisher.enableDenoise(false)
        BaseApi.getApi(FeaturesReportApi::class.java)?.report("JZ", false)
    }

    fun setCallback(callback: IMusicCallback?) {
        mCallback = callback
    }

    @IASlot(executorID = 1)
    fun onClickDenoise(action: MusicActionEvent.NoiseReductionAction) {
        // Flips the stored denoise setting and applies it at once. Unlike onCreate, this does not
        // check the enableDenoiseSwitch property before enabling.
        val status = !MusicConfig.isOpenDenoise
        MusicConfig.isOpenDenoise = status
        HYPublisher.enableDenoise(status)
        ToastUtil3.showToast(if (status) R.string.denoise_open else R.string.denoise_close)
        updateMusicToolButton()
        BaseApi.getApi(FeaturesReportApi::class.java)?.report("JZ", status)
    }

    /**
     * Both observers are bound to owner's lifecycle, so they stop when it is destroyed; any change
     * to sound effect or voice type refreshes the button.
     */
    override fun observeSoundEffectAndAudioChange(owner: LifecycleOwner) {
        MusicConfig.soundEffectLiveData.observe(owner, Observer {
            updateMusicToolButton()
        })
        MusicConfig.audioChangeTypeLiveData.observe(owner, Observer {
            updateMusicToolButton()
        })
    }

    @IASlot(executorID = 1)
    fun micRemix(action: MusicActionEvent.MicRemixAction) {
        // Does nothing, not even the report, when the activity or its fragment manager is gone.
        mActivity?.get()?.supportFragmentManager?.run {
            MusicService.showMicRemixSet(this)
            try {
                val reportJson = JSONObject()
                reportJson.put("gid", LiveConfigManager.getInstance().getLiveId())
                StatReporter2.event("usr/click/accompaniment-entrance", "用户/点击/伴奏入口", "", reportJson.toString())
            } catch (e: Exception) {
                L.error(e.message)
            }
        }
    }

    @IASlot(executorID = 1)
    fun onMicRemixOpenRes(b : BooleanHolder?) {
        updateMusicToolButton()
    }

    /**
     * Builds the audio status snapshot used at live start and end. On any exception it logs and
     * returns an empty string, which is still sent as the event payload.
     */
    private fun getAudioReportString(): String {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("rotate", if (mOption.visible) "H" else "V")
            jsonObject.put("gid", LiveConfigManager.getInstance().getLiveId())
            jsonObject.put("music-value", MusicConfig.getInstance().getSecondVol())
            jsonObject.put("voice-value", LiveConfigManager.getInstance().getVoiceMixer())
            jsonObject.put("tone-value", MusicConfig.musicPitch)
            jsonObject.put("tuner", getAudioEffectTypeString(MusicConfig.getInstance().soundEffect))
            jsonObject.put("mixer", getAudioChangeTypeString(MusicConfig.audioChangeType))
            jsonObject.put("monitor", getMonitorStatusReportString())
            // voiceChangeGender 0 maps to "male", 2 maps to "auto", and any other value maps to
            // "female".
            jsonObject.put("recognize", if (MusicConfig.voiceChangeGender == 0) "male" else if (MusicConfig.voiceChangeGender == 2) "auto" else "female")
            jsonObject.toString()
        } catch (e: Exception) {
            L.error(e.message)
            ""
        }
    }

    /**
     * -1 means no sound effect and maps to "none". Otherwise the reverb enum name is used with its
     * first character removed, except kRecordStudio, which is reported as "oldrecord".
     */
    private fun getAudioEffectTypeString(type: Int): String {
        if (type == -1) {
            return "none"
        }
        val typeStr = IAudioCapture.ReverbType.valueOf(type).toString()
        return when (typeStr) {
            "kRecordStudio" -> {
                "oldrecord"
            }
            else -> {
                typeStr.substring(1)
            }
        }
    }

    private fun getAudioChangeTypeString(type: Int): String {
        // There is no -1 case here: the ChangePlusType name for the value is reported with its
        // leading character dropped.
        val typeStr = IAudioCapture.ChangePlusType.valueOf(type).toString()
        return typeStr.substring(1)
    }

    /**
     * The monitor is reported as "none" without a connected headset; otherwise it is "on" or "off"
     * from the monitor setting.
     */
    private fun getMonitorStatusReportString(): String {
        var monitiorStatus = "none"
        if (HeadSetUtils.isHeadSetConnected()) {
            monitiorStatus = if (MusicConfig.getInstance().isMonitor) "on" else "off"
        }
        return monitiorStatus
    }

    private fun showHasOpenMonitor() {
        // Shows the toast only when monitoring is on and a wired or Bluetooth headset is present.
        if (MusicConfig.getInstance().isMonitor && (MusicUtil.isWiredHeadsetOn() || MusicUtil.isBluetoothHeadsetOn())) {
            ToastUtil3.show(R.string.tips_monitor_open)
        }
    }

    private fun reportMute(isMuted: Boolean) {
        try {
            val reportJson = JSONObject()
            reportJson.put("rotate", if (mOption.visible) "H" else "V")
            reportJson.put("gid", LiveConfigManager.getInstance().getLiveId())
            // isMuted true maps to action "off". onMuteChange passes true when the mic is about to
            // be muted.
            reportJson.put("action", if (isMuted) "off" else "on")
            StatReporter2.event("usr/click/mute/live", "用户/点击/静音按钮/开播中", "", reportJson.toString())
        } catch (e: Exception) {
            L.error(e.message)
        }
    }

    /**
     * Clears the callback and deactivates the session before releasing it, then drops the
     * reference, so a second call does nothing.
     */
    private fun releaseMediaSession() {
        if (mMediaSession != null) {
            mMediaSession!!.setCallback(null)
            mMediaSession!!.isActive = false
            mMediaSession!!.release()
            mMediaSession = null
        }
    }
}
