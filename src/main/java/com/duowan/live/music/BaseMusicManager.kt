/*
 * Base for music managers that fetch the music settings entry list on construction, filter and
 * sort it into mDataList, and later hand that list to the effect dialog when onSwitchMusic runs.
 * It owns an AtmosphereManager built from the activity and overlay options and forwards lifecycle,
 * callback and shortcut calls to it. Between onCreate and onDestroy it is registered with
 * ArkUtils, and its @IASlot methods handle atmosphere-menu, mute and volume actions. Subclasses
 * supply the audio, mute and tool-button reactions through the abstract hooks, which the mute and
 * volume paths call after shared audio state has been updated.
 */
package com.duowan.live.music

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.PresenterFunctionEntry
import com.duowan.ark.ArkUtils
import com.duowan.auk.signal.IASlot
import com.duowan.auk.util.L
import com.duowan.live.live.living.component.FunctionEntity
import com.duowan.live.music.action.MusicActionEvent
import com.duowan.live.music.atmosphere.AtmosphereCallback
import com.duowan.live.music.atmosphere.AtmosphereManager
import com.duowan.live.music.fragment.MusicEffectDialogFragment
import com.dallevex.live.action.CommActionEvent
import com.dallevex.live.api.IMicRemixService
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor
import com.dallevex.live.dynamicres.api.InterceptorCallback
import com.dallevex.live.interact.InteractNetHelper
import com.dallevex.live.interact.MenuHelper
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.service.IManager
import com.dallevex.liveconfig.api.LiveProperties
import com.dallevex.liveconfig.api.LiveSPConfig
import app.core.CrashSafeListUtil
import app.core.EarReturnConfig
import app.core.HeadSetUtils
import app.core.LiveConfigManager
import app.core.OverlayViewBuilder
import app.core.ServiceCenter
import app.core.StatReporter2
import java.lang.ref.WeakReference
import org.json.JSONObject

abstract class BaseMusicManager @JvmOverloads constructor(activity: FragmentActivity, option: OverlayViewBuilder, mGameId: Int = 0, mTemplateId: Int = 0) : IManager(), IBaseMusic {

    /**
     * Held weakly so the manager does not keep the activity alive; the dialog, menu and volume
     * paths return early once it has been collected.
     */
    val mActivity: WeakReference<FragmentActivity>? = WeakReference(activity)
    private val mAtmosphereManager: AtmosphereManager?
    val mOption: OverlayViewBuilder
    /**
     * Declared above the init block so its empty initializer runs before the fetch starts; if it
     * came after init, a callback answering during construction would have its list overwritten.
     * Replaced whole by the fetch callback.
     */
    private var mDataList = ArrayList<BaseComponentInfo>()

    var mGameId:Int = mGameId
    var mTemplateId:Int = mTemplateId

    /**
     * While not recording it picks the headset or speaker preference by whether a wired headset is
     * plugged, mapping a stored 0.0 to 1.0 (a stored 0.8 stays 0.8); while recording the value is
     * forced to 0.
     */
    private fun changeAudio() {
        if (!LiveConfigManager.getInstance().isRecording) {
            val sound = if (HeadSetUtils.isWiredHeadsetPlugged()) {
                LiveSPConfig.getAudioChangeWithHeadSet()
            } else {
                LiveSPConfig.getAudioChange()
            }
            LiveProperties.changeAudio.set(if (sound == 0.0f) 1.0f else sound)
        } else {
            LiveProperties.changeAudio.set(0f)
        }
    }

    /**
     * Runs after the property initializers above, so mOption is assigned before the container and
     * red-dot view are read, and the AtmosphereManager exists before the entry list request is
     * sent.
     */
    init {
        mOption = option
        val manager = mActivity?.get()?.supportFragmentManager
        val container = mOption.layout?.get()
        mAtmosphereManager = AtmosphereManager(activity, manager, container, mOption.enabled)
        getFunctionEntryList(mGameId, mTemplateId)
    }

    /**
     * Reports the click even if the activity is gone, then opens the dialog with whatever
     * mDataList holds; before the fetch answers, that is the empty initial list.
     */
    open fun onSwitchMusic() {
        reportAudioClick()
        val activity = mActivity?.get() ?: return
        val manager = activity.supportFragmentManager ?: return
        MusicEffectDialogFragment.getInstance(manager, mDataList).show(manager)
    }

    override fun onCreate() {
        super.onCreate()
        ArkUtils.register(this)
        mAtmosphereManager?.onCreate()
    }

    override fun onDestroy() {
        // Undoes the onCreate registration before the parent and the AtmosphereManager are
        // destroyed.
        ArkUtils.unregister(this)
        super.onDestroy()
        mAtmosphereManager?.onDestroy()
    }

    @IASlot(executorID = 1)
    fun onMenuAtmosphere(action: MusicActionEvent.MusicAtmosphereAction) {
        // With an interceptor present the menu opens only when its callback reports true, so false
        // or null leaves it closed; without one the menu opens directly. Both paths need a live
        // activity.
        val interceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor::class.java)
        val activity = mActivity?.get() ?: return
        if (interceptor != null) {
            interceptor.goToMusic(object : InterceptorCallback<Boolean> {
                override fun onCallback(isSuccess: Boolean?) {
                    if (isSuccess == true) {
                        mAtmosphereManager?.showAtmosphereMenu()
                    }
                }
            }, activity)
        } else {
            mAtmosphereManager?.showAtmosphereMenu()
        }
    }

    @IASlot(executorID = 1)
    fun onMuteChangeAction(action: CommActionEvent.MicOperationAction) {
        // changeAudio runs first so the subclass's onMuteChange sees the updated changeAudio
        // value.
        changeAudio()
        onMuteChange()
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setAtmosphereCallback(callback: AtmosphereCallback?): BaseMusicManager {
        mAtmosphereManager?.setCallback(callback)
        return this
    }

    override fun updateAtmosphereShortcut(isNeedShow: Boolean) {
        mAtmosphereManager?.updateAtmosphereShortcut(isNeedShow)
    }

    abstract fun onAudioChange(isOpen: Boolean)

    abstract fun onMuteChange()

    abstract fun updateMusicToolButton()

    private fun getFunctionEntryList(gameId: Int, templateId: Int) {
        val netHelper = InteractNetHelper(null)
        netHelper.getFunctionEntryList(MUSIC_SETTING, gameId, templateId, this, object : InteractNetHelper.IFunctionEntryCallback {
            override fun onFunctionEntryData(data: ArrayList<FunctionEntity>?) {
                L.info(TAG, "initItemList onFunctionEntryData:$data")
                // A null or empty reply keeps the previous mDataList and red dots as they are.
                if (data == null || data.isEmpty()) {
                    return;
                }
                val dataList = ArrayList<BaseComponentInfo>()

                for (entity in data) {
                    initItemList(dataList, entity.vEntry)
                }
                // Sorts by the elements' natural order before publishing, so the dialog and the
                // red-dot setup see the same ordering.
                dataList.sort()
                mDataList = dataList
                MenuHelper.initMenuRedPoint(mOption.redDotView.get(), dataList, 3)
            }
        })
    }

    @IASlot(executorID = 1)
    fun showVolume(action: MusicActionEvent.MicVolumeAction) {
        val activity = mActivity?.get() ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        // Each callback stores the audio flag in LiveConfigManager before notifying the subclass,
        // so onAudioChange runs after the flag is set.
        MusicService.showAudioControl(fragmentManager, object : AudioChangeCallBack {
            override fun onAudioOpen() {
                LiveConfigManager.getInstance().setFlagO(true)
                onAudioChange(true)
            }

            override fun onAudioClose() {
                LiveConfigManager.getInstance().setFlagO(false)
                onAudioChange(false)
            }
        })
        // The click report follows the request for the control; a JSON failure is only logged and
        // does not affect the control.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("gid", LiveConfigManager.getInstance().liveId)
            StatReporter2.event(
                    "usr/click/audio/live",
                    "用户/点击/音频按钮/开播中", "",
                    jsonObject.toString()
            )
        } catch (e: java.lang.Exception) {
            L.error(e.message)
        }
    }

    /**
     * Converts each entry into a ComponentInfo and appends it, reading optional portrait,
     * landscape, special-flag and numbered-title values from its extension JSON. MicRemix entries
     * are dropped unless the service exists, supports remix and is entered; NoiseReduction entries
     * are dropped while its config is off; MusicChange entries are dropped when the change-type
     * config is 0.
     */
    private fun initItemList(dataList: ArrayList<BaseComponentInfo>, data: ArrayList<PresenterFunctionEntry>?) {
        if (data == null || data.isEmpty()) {
            return
        }

        val micRemixService = ServiceCenter.getInstance().getService(IMicRemixService::class.java)
        // Evaluated once per call, not once per entry.
        val isSupportMicRemix = micRemixService != null && micRemixService.isSupportMicRemix && micRemixService.isMicRemixEnter
        for (entry: PresenterFunctionEntry in data) {
            var info = ComponentInfo(100, entry)
            val extend = entry.sExtContent
            // Entries without extension text skip both parsing and filtering and are always added.
            if (extend != null && extend.isNotEmpty()) {
                try {
                    val json = JSONObject(info.sExtContent)
                    if (json.has("disablePortrait")) {
                        info.disablePortrait = json.optInt("disablePortrait")
                    }
                    if (json.has("disableLandscape")) {
                        info.disableLandscape = json.optInt("disableLandscape")
                    }

                    if (json.has("specialFlag")) {
                        info.mSpecialFlag = json.optString("specialFlag")
                    }

                    info.mTitleList = MusicFunCons.getTitleListByJson(json)
                    if (MusicFunCons.MicRemix == info.mSpecialFlag && !isSupportMicRemix) {
                        continue
                    }

                    if (MusicFunCons.NoiseReduction == info.mSpecialFlag && !EarReturnConfig.noiseReduction.get()) {
                        continue
                    }

                    if (MusicFunCons.MusicChange == info.mSpecialFlag) {
                        val valueConfig = EarReturnConfig.changeType.get()
                        if (valueConfig != null && valueConfig == 0)
                            continue
                    }

                } catch (e: Exception) {
                    // A parse error is only logged; because the filters sit inside the try, such
                    // an entry is still added, unfiltered, with whatever fields were set before
                    // the error.
                    L.info(TAG, Log.getStackTraceString(e))
                }
            }
            CrashSafeListUtil.add(dataList, info)
        }
    }

    /**
     * Implemented inline by showVolume to route the audio control's open and close events.
     */
    interface AudioChangeCallBack {
        fun onAudioOpen()

        fun onAudioClose()
    }

    private fun reportAudioClick() {
        try {
            val jsonObject = JSONObject()
            // rotate is H when mOption.visible is true, otherwise V; gid is the current live id.
            jsonObject.put("rotate", if (mOption.visible) "H" else "V")
            jsonObject.put("gid", LiveConfigManager.getInstance().liveId)
            StatReporter2.event(
                    "usr/click/audio/live",
                    "用户/点击/音频按钮/开播中", "",
                    jsonObject.toString()
            )
        } catch (e: java.lang.Exception) {
            L.error(e.message)
        }
    }

    /**
     * TAG labels this class's log lines; MUSIC_SETTING is the key the entry list is requested
     * with.
     */
    companion object {
        const val TAG = "BaseMusicManager"
        const val MUSIC_SETTING = "music_setting_board"
    }
}
