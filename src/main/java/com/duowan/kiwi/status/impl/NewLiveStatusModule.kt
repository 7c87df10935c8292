/*
 * Tracks a live-playback status for each player and passes each accepted change to the alert
 * helpers registered for that player. Public play, network, live and channel callbacks set the
 * anchor-diving and living-end flags and then call onAlertUpdated. For player 0, onAlertUpdated
 * first checks the live-info begin flag; it then hands a runnable to the main thread that runs
 * filterLivingStatus against the last recorded status, records the new status and sends it to
 * every helper of that player. Helpers are kept in a two-level map keyed by player id and helper
 * type; createAlertHelper replays the recorded status to a new helper, and destroyAlertHelper
 * drops a player's entry once its last helper is gone. Most single-player methods act on player 0
 * and, where they need one helper, on the one getMainAlertHelper picks.
 */
package com.duowan.kiwi.status.impl

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListenerAdapter
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.status.api.AlertHelperStatusListener
import com.duowan.kiwi.status.api.AlertHelperType
import com.duowan.kiwi.status.api.AlertId
import com.duowan.kiwi.status.api.AlertSwitcherListener
import com.duowan.kiwi.status.api.ILiveStatusHelper
import com.duowan.kiwi.status.api.ILiveStatusModule
import com.duowan.kiwi.status.api.INewLiveStatusModule
import com.duowan.kiwi.status.api.LivingStatus
import com.duowan.kiwi.status.impl.debug.VideoFrameInfo
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import app.core.FlagHolder
import app.core.BaseAlertHelper
import app.core.FmAlertHelper
import app.core.FmFloatingAlertHelper
import app.core.LivingAlertHelper
import app.core.GameAlertHelper
import app.core.ImmerseAlertHelper
import app.core.LivingAlertHelper2
import app.core.ServiceCenter2
import app.core.StarShowAlertHelper
import app.core.VodAlertHelper
import app.core.MapUtils
import app.core.CollectionUtils

@Service
@Deprecated(message = "废弃")
class NewLiveStatusModule: AbsMockXService(), INewLiveStatusModule {

    companion object {
        private const val TAG = "NewLiveStatusModule"
    }

    /**
     * Helpers per player id, then per type. A player's inner map is created by createAlertHelper
     * and removed by destroyAlertHelper when it becomes empty. The outer keys are the players that
     * onNetworkStatusChanged and toggle2G3GPrompt broadcast to.
     */
    private val alertHelperCache = mutableMapOf<Long, MutableMap<AlertHelperType, BaseAlertHelper>>()
    /**
     * Holds the last status accepted by filterLivingStatus or written directly by setLivingStatus.
     * A player with no entry reads as InValid, which accepts any next status.
     */
    private val livingStatusCache = mutableMapOf<Long, LivingStatus>()
    /**
     * Players whose anchor is away. While a player is in this set, needShowAlert turns its
     * play-end and loading events into Live_Anchor_Diving, and onLiveBegin shows
     * Live_Anchor_Diving instead of loading.
     */
    private val anchorDivingCache = mutableSetOf<Long>()
    /**
     * Players whose live has ended. For player 0 this suppresses onPlayEnd and onPlayLoading until
     * onPlayBegin, onLiveBegin or a reset clears it, and it makes onChannelStarting post
     * Live_Stopped.
     */
    private val livingEndCache = mutableSetOf<Long>()

    /**
     * Decides whether newStatus may replace the recorded status. Most old statuses accept
     * everything, and so does any status not listed, which falls to else with ret still true.
     * VIDEO_PAUSE, Gang_Up, Pay_Live and WatchTogether_Live give way only to the statuses listed
     * for them. For example, after a manual pause Video_Loading is rejected, so toogleMediaPause
     * and onGangUpResumeMedia write Video_Loading directly before posting.
     */
    private fun filterLivingStatus(playerId: Long, newStatus: LivingStatus, errorDesc: View?): Boolean {
        val oldStatus = getLivingStatus(playerId)
        KLog.info(TAG, "filterLivingStatus playerId:$playerId oldStatus:$oldStatus ,newStatus:$newStatus")
        var ret = true
        when (oldStatus) {
            LivingStatus.InValid -> ret = true
            LivingStatus.Video_Loading -> ret = true
            LivingStatus.Video_Start -> ret = true
            // A paused player keeps its pause alert until a stop, no-living, 2G/3G, gang-up, pay,
            // line-failure or watch-together status arrives. NetWorkUnavailable does not end a
            // pause, although it does end Gang_Up, Pay_Live and WatchTogether_Live.
            LivingStatus.VIDEO_PAUSE -> ret = (newStatus == LivingStatus.Live_Stopped
                    || newStatus == LivingStatus.No_Living
                    || newStatus == LivingStatus.Show_2G3G_Prompt
                    || newStatus == LivingStatus.Gang_Up
                    || newStatus == LivingStatus.Pay_Live
                    || newStatus == LivingStatus.GET_LINE_FAILED
                    || newStatus == LivingStatus.WatchTogether_Live)
            LivingStatus.Live_Start -> ret = true
            LivingStatus.Channel_Starting -> ret = true
            LivingStatus.Channel_Success -> ret = true
            // A recorded line failure survives a later Video_Stop_Not_Mobile from onPlayEnd but
            // gives way to any other status.
            LivingStatus.GET_LINE_FAILED -> ret = (newStatus != LivingStatus.Video_Stop_Not_Mobile)

            LivingStatus.ONLY_VOICE -> ret = true

            LivingStatus.Video_Stop_Not_Mobile -> ret = true

            LivingStatus.Gang_Up -> ret = (newStatus == LivingStatus.Live_Stopped
                    || newStatus == LivingStatus.No_Living
                    || newStatus == LivingStatus.NetWorkUnavailable
                    || newStatus == LivingStatus.Gang_Up
                    || newStatus == LivingStatus.Pay_Live
                    || newStatus == LivingStatus.WatchTogether_Live)
            LivingStatus.Pay_Live -> ret = (newStatus == LivingStatus.Live_Stopped
                    || newStatus == LivingStatus.No_Living
                    || newStatus == LivingStatus.NetWorkUnavailable
                    || newStatus == LivingStatus.Show_2G3G_Prompt
                    || newStatus == LivingStatus.Pay_Live)
            LivingStatus.WatchTogether_Live -> ret = (newStatus == LivingStatus.Live_Stopped
                    || newStatus == LivingStatus.No_Living
                    || newStatus == LivingStatus.NetWorkUnavailable
                    || newStatus == LivingStatus.Show_2G3G_Prompt
                    || newStatus == LivingStatus.WatchTogether_Live)

            LivingStatus.Copyright_Limit -> ret = (newStatus == LivingStatus.Copyright_Limit && errorDesc != null)
            else -> {}
        }
        return ret
    }

    /**
     * Returns null when the player has no helpers or none of that type.
     */
    private fun getAlertHelper(playerId: Long, alertHelperType: AlertHelperType): BaseAlertHelper? {
        return MapUtils.get(alertHelperCache, playerId, null)?.let { MapUtils.get(it, alertHelperType, null) }
    }

    private fun getLivingStatus(playerId: Long): LivingStatus {
        return MapUtils.get(livingStatusCache, playerId, LivingStatus.InValid)
    }

    /**
     * Scans every helper of the player and keeps the last one whose inner type is MAIN or SPECIAL.
     * With several such helpers, the one later in the map's insertion order wins; the result is
     * null when there is none.
     */
    private fun getMainAlertHelper(playerId: Long): BaseAlertHelper? {
        var mainAlertHelper: BaseAlertHelper? = null
        MapUtils.get(alertHelperCache, playerId, null)?.let {
            for (entry in it.entries) {
                if (entry.key.innerType == AlertHelperType.InnerType.MAIN
                        || entry.key.innerType == AlertHelperType.InnerType.SPECIAL) {
                    mainAlertHelper = entry.value
                }
            }
        }
        return mainAlertHelper
    }

    private fun isAnchorDiving(playerId: Long): Boolean {
        return CollectionUtils.contains(anchorDivingCache, playerId, false)
    }

    private fun isLivingEnd(playerId: Long): Boolean {
        return CollectionUtils.contains(livingEndCache, playerId, false)
    }

    /**
     * Returns true only when the caller may post its own status. For player 0 after live end, end
     * and loading events are stopped but play begin is not. No network schedules a recheck and may
     * post ONLY_VOICE. An absent anchor posts Live_Anchor_Diving unless playback just began.
     */
    private fun needShowAlert(playId: Long, isPlayBegin: Boolean, hasOpenVoicePlay: Boolean): Boolean {
        if (isLivingEnd(playId) && !isPlayBegin && playId == 0L) {
            KLog.warn(TAG, "current is not live begin status, return")
            return false
        }

        // This immediate check only schedules the alert; NetWorkUnavailable is posted only if the
        // network is still down when the delayed runnable runs.
        if (NetworkUtils.isNetworkAvailable().not()) {
            // recheck the network after a short delay
            ThreadUtils.runOnMainThread(Runnable {
                if (!NetworkUtils.isNetworkAvailable()) {
                    // One update is posted for each cached player whose status is not already
                    // NetWorkUnavailable. If nothing is cached yet, exactly one is posted for player 0.
                    if (livingStatusCache.isNotEmpty()) {
                        // The loop itself does not change livingStatusCache, because
                        // onAlertUpdated writes the status later from its own main-thread
                        // runnable.
                        for ((key, value) in livingStatusCache) {
                            if (value != LivingStatus.NetWorkUnavailable) {
                                onAlertUpdated(key, LivingStatus.NetWorkUnavailable, null)
                            }
                        }
                    } else {
                        // Updates for player 0 still pass the begin-living gate in onAlertUpdated,
                        // so this one is dropped while the live has not begun.
                        onAlertUpdated(0, LivingStatus.NetWorkUnavailable, null)
                    }
                } else {
                    KLog.info(TAG, "onVideoPlayerStatusChanged network available")
                }
            }, 1000)
            // Voice-only playback still gets its alert while the network is down, but returning
            // false skips the caller's own status.
            if (hasOpenVoicePlay) {
                onAlertUpdated(playId, LivingStatus.ONLY_VOICE, null)
            }
            return false
        }

        // Play begin is exempt, so a starting video is not hidden behind the diving alert.
        if (isAnchorDiving(playId) && !isPlayBegin) {
            KLog.info(TAG, "show Live_Anchor_Diving")
            onAlertUpdated(playId, LivingStatus.Live_Anchor_Diving, null)
            return false
        }
        return true
    }

    /**
     * Entry point for every status change. The begin-living check runs on the caller's thread.
     * Filtering, recording and sending to helpers happen in a runnable handed to the main thread,
     * so the recorded status is read when that runnable runs, not when this method is called.
     */
    private fun onAlertUpdated(playerId: Long, livingStatus: LivingStatus, errorDesc: View?) {
        val isBeginLiving = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isBeginLiving
        if (playerId == 0L && !isBeginLiving
                && livingStatus != LivingStatus.Live_Stopped
                && livingStatus != LivingStatus.No_Living
                && livingStatus != LivingStatus.Copyright_Limit) {
            KLog.info(TAG, "onAlertUpdated cancel, status=$livingStatus")
            return
        }
        KLog.info(TAG, "onAlertUpdated, status=$livingStatus, playId:$playerId")
        ThreadUtils.runOnMainThread(Runnable {
            val ret = filterLivingStatus(playerId, livingStatus, errorDesc)
            if (ret) {
                setLivingStatus(playerId, livingStatus)
                // The status is already recorded at this point, but helpers are not told about
                // Channel_Starting while the player reports it is playing, so a running video does
                // not get a connecting alert.
                if (playerId == 0L && livingStatus == LivingStatus.Channel_Starting) {
                    if (ServiceCenter2.getService(IHYPlayerComponent::class.java).getPlayer().isPlaying) {
                        KLog.info(TAG, "onAlertUpdated isPlaying")
                        return@Runnable
                    }
                }
                MapUtils.get(alertHelperCache, playerId, null)?.forEach {
                    val alertHelper = it.value
                    val alertHelperType = it.key
                    // A GameAlertHelper registered as GAME_LIVE skips a stop or no-living status
                    // that comes without an error view; the player's other helpers still receive
                    // it.
                    if ((livingStatus == LivingStatus.No_Living
                                    || livingStatus == LivingStatus.Live_Stopped)
                            && errorDesc == null
                            && alertHelper is GameAlertHelper
                            && alertHelperType == AlertHelperType.GAME_LIVE) {
                        KLog.warn(TAG, "onAlertUpdated mAlertHelper not match")
                    } else {
                        alertHelper.onAlertUpdated(playerId, livingStatus, errorDesc)
                    }
                }
            } else {
                // A rejected status is neither recorded nor sent to any helper.
                KLog.warn(TAG, "onAlertUpdated filterLivingStatus")
            }
        })
    }

    /**
     * When the live has already ended, a channel start shows the stopped alert instead of a
     * connecting one.
     */
    private fun onChannelStarting(playerId: Long) {
        if (isLivingEnd(playerId)) {
            onAlertUpdated(playerId, LivingStatus.Live_Stopped, null)
        } else {
            onAlertUpdated(playerId, LivingStatus.Channel_Starting, null)
        }
    }

    private fun setAnchorDiving(playerId: Long, isDiving: Boolean) {
        if (isDiving) {
            CollectionUtils.add(anchorDivingCache, playerId)
        } else {
            CollectionUtils.remove(anchorDivingCache, playerId)
        }
    }

    private fun setLivingEnd(playerId: Long, isEnd: Boolean) {
        if (isEnd) {
            CollectionUtils.add(livingEndCache, playerId)
        } else {
            CollectionUtils.remove(livingEndCache, playerId)
        }
    }

    private fun setLivingStatus(playerId: Long, livingStatus: LivingStatus) {
        MapUtils.put(livingStatusCache, playerId, livingStatus)
    }

    override fun getAlertHelperType(): AlertHelperType {
        return AlertHelperType.INVALID_LIVE
    }

    /**
     * A new LiveStatusHelper is built on every call.
     */
    override fun getLiveStatusHelper(): ILiveStatusHelper {
        return LiveStatusHelper()
    }

    //FIXME MULTI ALERT
    override fun addOnAlertVisibleListener(listener: ILiveStatusModule.OnAlertVisibleListener?) {
        // Attaches to player 0's main helper only; when there is no such helper, nothing is
        // attached.
        getMainAlertHelper(0)?.addOnAlertVisibleListener(listener)
    }

    //FIXME MULTI ALERT
    override fun createAlertHelper(playerId: Long, alertHelperType: AlertHelperType,
                                   parent: FrameLayout?, listener: AlertSwitcherListener?,
                                   statusListener: AlertHelperStatusListener?) {
        // Any existing helper for the same player and type is destroyed first, so each player
        // holds at most one helper per type.
        destroyAlertHelper(playerId, alertHelperType)
        // Game, teenager and U3D types share GameAlertHelper. An unmatched type is reported
        // through crashIfDebug and yields null.
        val newHelper: BaseAlertHelper? = when (alertHelperType) {
            AlertHelperType.GAME_LIVE, AlertHelperType.TEENAGER_LIVE, AlertHelperType.U3D_LIVE -> GameAlertHelper(playerId)
            AlertHelperType.MOBILE_LIVE -> LivingAlertHelper2(playerId)
            AlertHelperType.MOBILE_STAR_SHOW_LIVE -> StarShowAlertHelper(playerId)
            AlertHelperType.FLOATING_LIVE -> LivingAlertHelper(playerId)
            AlertHelperType.FM_LIVE -> FmAlertHelper(playerId)
            AlertHelperType.FM_FLOATING_LIVE -> FmFloatingAlertHelper(playerId)
            AlertHelperType.REAL_TIME_LIVE -> VodAlertHelper(playerId)
            AlertHelperType.MULTISCREEN -> MultiscreenAlertHelper(playerId)
            AlertHelperType.IMMERSE_LIVE -> ImmerseAlertHelper(playerId)
            else -> {ArkUtils.crashIfDebug(TAG, "createAlertHelper AlertHelperType not match"); null}
        }
        // The new helper is connected and then handed the player's recorded status directly,
        // bypassing filterLivingStatus and the main-thread post. A player with no status yet gives
        // it InValid.
        newHelper?.connect(alertHelperType, parent, listener, statusListener)
        val livingStatus = getLivingStatus(playerId)
        newHelper?.onAlertUpdated(playerId, livingStatus, null)

        // The inner map is created when a player gets its first helper.
        var typeMap = MapUtils.get(alertHelperCache, playerId, null)
        if (typeMap == null) {
            typeMap = mutableMapOf()
            MapUtils.put(alertHelperCache, playerId, typeMap)
        }
        MapUtils.put(typeMap, alertHelperType, newHelper)
    }

    /**
     * Destroys the removed helper, and drops the player's whole entry once its last helper is gone
     * so the broadcast loops stop visiting that player.
     */
    override fun destroyAlertHelper(playerId: Long, alertHelperType: AlertHelperType) {
        MapUtils.get(alertHelperCache, playerId, null)?.run {
            MapUtils.remove(this, alertHelperType)?.apply { destroy() }
            if (isEmpty()) {
                MapUtils.remove(alertHelperCache, playerId)
            }
        }
    }

    /**
     * Null when the player has no helpers.
     */
    override fun getAlertHelperTypes(playerId: Long): MutableSet<AlertHelperType>? {
        return MapUtils.get(alertHelperCache, playerId, null)?.keys
    }

    /**
     * Falls back to AlertId.InValid when player 0 has no main helper.
     */
    override fun getCurrentAlertId(): AlertId {
        val alertHelper = getMainAlertHelper(0)
        return alertHelper?.currentAlertId ?: AlertId.InValid
    }

    override fun hideAlert() {
        getMainAlertHelper(0)?.hideAlert()
    }

    //FIXME MULTI ALERT
    override fun initChannelStatus(isPlaying: Boolean) {
        // Only the diving flag is cleared; the living-end flag is kept, so onChannelStarting below
        // still posts Live_Stopped after a live end. Nothing is posted when already playing.
        setAnchorDiving(0, false)
        isLiveVodMode = false
        if (isPlaying.not()) {
            if (NetworkUtils.isNetworkAvailable()) {
                onChannelStarting(0, )
            } else {
                onAlertUpdated(0, LivingStatus.NetWorkUnavailable, null)
            }
        }
    }

    override fun isAlertVisible(): Boolean {
        return getMainAlertHelper(0)?.isAlertVisible ?: false
    }

    override fun isLiveVodMode(): Boolean {
        return false
    }

    //FIXME MULTI ALERT
    override fun onAudioPlayStatusChanged(isRealNeedVoicePlay: Boolean) {
        (getMainAlertHelper(0) as? GameAlertHelper)?.onAudioPlayStatusChanged(isRealNeedVoicePlay)
    }

    //FIXME MULTI ALERT
    override fun onCopyRightLimit(errorDesc: View?) {
        KLog.info(TAG, "enter onCopyRightLimit")
        onAlertUpdated(0, LivingStatus.Copyright_Limit, errorDesc)
    }

    //FIXME MULTI ALERT
    override fun onGangUpResumeMedia() {
        // Writes Video_Loading before posting, because a recorded Gang_Up would otherwise make
        // filterLivingStatus reject Video_Loading.
        setLivingStatus(0, LivingStatus.Video_Loading)
        onAlertUpdated(0, LivingStatus.Video_Loading, null)
    }

    //FIXME MULTI ALERT
    override fun onJoinChannelSuccess() {
        onAlertUpdated(0, LivingStatus.Channel_Success, null)
    }

    //FIXME MULTI ALERT
    override fun onLiveBegin() {
        // Clears the end flag first so needShowAlert stops suppressing play events. Live_Start is
        // posted before the diving or loading status.
        setLivingEnd(0, false)
        KLog.info(TAG, "onBeginLiveNotify, show loading")
        onAlertUpdated(0, LivingStatus.Live_Start, null)
        if (isAnchorDiving(0)) {
            onAlertUpdated(0, LivingStatus.Live_Anchor_Diving, null)
        } else {
            onVideoLoading()
        }
    }

    //FIXME MULTI ALERT
    override fun onLiveEnd(errorDesc: View?) {
        // Marking the live as ended makes later onPlayEnd and onPlayLoading calls for player 0
        // return early in needShowAlert until onPlayBegin or onLiveBegin clears the flag.
        setAnchorDiving(0L, false)
        isLiveVodMode = false
        setLivingEnd(0, true)
        onAlertUpdated(0, LivingStatus.Live_Stopped, errorDesc)
    }

    override fun onNetworkStatusChanged(isAvailable: Boolean, isPlaying: Boolean) {
        // Because of the break, network loss is posted only to the first player in helper-map
        // order. When the network is back, each player either restarts its channel status (not
        // playing) or hides its alert (playing).
        if (alertHelperCache.isNotEmpty()) {
            for (playerId in alertHelperCache.keys) {
                if (!isAvailable) {
                    onAlertUpdated(playerId, LivingStatus.NetWorkUnavailable, null)
                    break // FIXME support multi player
                } else if (!isPlaying) {
                    onChannelStarting(playerId)
                } else {
                    onAlertUpdated(playerId, LivingStatus.Hidden, null)
                }
            }
        }
    }

    //FIXME MULTI ALERT
    override fun onNullLiveInfo(errorDesc: View?) {
        // Nothing is posted when the network is unavailable.
        if (NetworkUtils.isNetworkAvailable()) {
            KLog.info(TAG, "enter onNullLiveInfo")
            onAlertUpdated(0, LivingStatus.GET_LINE_FAILED, errorDesc)
        }
    }

    /**
     * The single-player play callbacks forward to the per-player overloads with player 0.
     */
    override fun onPlayBegin(hasOpenVoicePlay: Boolean) {
        onPlayBegin(0, hasOpenVoicePlay)
    }

    override fun onPlayEnd(hasOpenVoicePlay: Boolean) {
        onPlayEnd(0, hasOpenVoicePlay)
    }

    override fun onPlayLoading(hasOpenVoicePlay: Boolean) {
        onPlayLoading(0, hasOpenVoicePlay)
    }

    override fun onRetryFail() {
    }

    /**
     * Registers a multi-stream switch listener for player 0: only a manual switch posts
     * Cdn_Switching, and slow decoding posts Video_Omx_Slow.
     */
    override fun onStart() {
        super.onStart()
        ServiceCenter2.getService(ILiveComponent::class.java).multiLineModule.addMultiStreamSwitchListener(object : IMultiStreamSwitchListenerAdapter(){
            override fun onSwitchFinish(isAutoSwitch: Boolean) {
                super.onSwitchFinish(isAutoSwitch)
                if (!isAutoSwitch) {
                    onAlertUpdated(0, LivingStatus.Cdn_Switching, null)
                }
            }

            override fun onVideoDecodeSlow(bitRate: Int) {
                super.onVideoDecodeSlow(bitRate)
                onAlertUpdated(0, LivingStatus.Video_Omx_Slow, null)
            }
        })
    }

    //FIXME MULTI ALERT
    override fun onTVPlayStatusChanged(tvPlay: Boolean) {
        (getMainAlertHelper(0) as? GameAlertHelper)?.onTvPlayingChanged(tvPlay)
    }

    //FIXME MULTI ALERT 自身对playerId == 0进行了修改
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onTemplateChange(templateSwitch: FlagHolder) {
        // Runs on the main thread; a disabled flag resets player 0's status and main helper
        // without destroying the helper.
        if (templateSwitch.enabled.not()) {
            resetLiveStatus(false)
        }
    }

    //FIXME MULTI ALERT
    override fun onVideoLoading() {
        onVideoLoading(0)
    }

    //FIXME MULTI ALERT
    override fun onlyHideAlertStatusIfNeed(hide: Boolean) {
        getMainAlertHelper(0)?.onlyHideAlertStatusIfNeed(hide)
    }

    /**
     * Does nothing when the player has no helper of that type.
     */
    override fun pauseAlertHelper(playerId: Long, alertHelperType: AlertHelperType) {
        KLog.info(TAG, "pauseAlertHelper playerId=${playerId}, alertHelperType=${alertHelperType}")
        getAlertHelper(playerId, alertHelperType)?.pause()
    }

    //FIXME MULTI ALERT
    override fun refreshAlert(alertId: AlertId, status: Any?) {
        getMainAlertHelper(0)?.refreshAlert(alertId, status)
    }

    /**
     * Looks the frame-info fragment up by tag. Any failure, including a tagged fragment that is
     * not a VideoFrameInfo, is logged rather than thrown; commitAllowingStateLoss lets the removal
     * run after the host's state is saved.
     */
    override fun removeDebugVideoFrameInfo(fm: FragmentManager?) {
        try {
            if (fm?.findFragmentByTag("VideoFrameInfo") != null) {
                fm.beginTransaction().remove(fm.findFragmentByTag("VideoFrameInfo") as VideoFrameInfo).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            KLog.error(TAG, "removeDebugVideoFrameInfo error ", e)
        }
    }

    //FIXME MULTI ALERT
    override fun removeOnAlertVisibleListener(listener: ILiveStatusModule.OnAlertVisibleListener?) {
        getMainAlertHelper(0)?.removeOnAlertVisibleListener(listener)
    }

    //FIXME MULTI ALERT
    override fun resetLiveStatus(needDestroy: Boolean) {
        KLog.info(TAG, "resetLiveStatus needDestroy=%b", needDestroy)
        // Clears both flags and forces player 0's status to InValid without filtering, so the next
        // status is accepted whatever was shown before.
        setAnchorDiving(0, false)
        isLiveVodMode = false
        setLivingEnd(0, false)
        setLivingStatus(0, LivingStatus.InValid)
        // With no main helper, only the flags and status are reset.
        val helper = getMainAlertHelper(0) ?: return
        // Either destroys the main helper, or cancels its alert and hands it InValid directly
        // without going through onAlertUpdated.
        if (needDestroy) {
            destroyAlertHelper(0, helper.alertHelperType)
        } else {
            helper.cancelAlert()
            helper.onAlertUpdated(LivingStatus.InValid, null)
        }
    }

    /**
     * Only a MOBILE_LIVE helper of player 0 receives the selection; other types are ignored.
     */
    override fun selectAlertType(alertHelperType: AlertHelperType?, currentItemIndex: Int) {
        if (alertHelperType == AlertHelperType.MOBILE_LIVE) {
            getAlertHelper(0, alertHelperType)?.selectAlertTypeInfo(currentItemIndex)
        }
    }

    //FIXME MULTI ALERT
    override fun setBackgroundBitmap(bitmap: Bitmap?) {
        getMainAlertHelper(0)?.setBackgroundBitmap(bitmap)
    }

    //FIXME MULTI ALERT
    override fun setGangUp(errorDesc: View?) {
        // Clears both flags so play events after a gang-up are not suppressed. Once recorded,
        // Gang_Up holds until a stop, no-living, network, gang-up, pay or watch-together status.
        setAnchorDiving(0, false)
        isLiveVodMode = false
        setLivingEnd(0, false)
        onAlertUpdated(0, LivingStatus.Gang_Up, errorDesc)
    }

    override fun setIsAnchorDiving(mIsAnchorDiving: Boolean) {
        setAnchorDiving(0, mIsAnchorDiving)
    }

    override fun setLiveVodMode(isLiveVodMode: Boolean) {
        (getMainAlertHelper(0) as? GameAlertHelper)?.setVodPlaying(isLiveVodMode)
    }

    //FIXME MULTI ALERT
    override fun setNotLiving(errorDesc: View?) {
        // Like onLiveEnd, this marks the live as ended, so later end and loading events for player
        // 0 are suppressed.
        setAnchorDiving(0, false)
        isLiveVodMode = false
        setLivingEnd(0, true)
        onAlertUpdated(0, LivingStatus.No_Living, errorDesc)
    }

    /**
     * A recorded Pay_Live accepts only a stop, no-living, network, 2G/3G prompt or another
     * Pay_Live.
     */
    override fun setPayLive(errorDesc: View?) {
        setAnchorDiving(0, false)
        isLiveVodMode = false
        setLivingEnd(0, false)
        onAlertUpdated(0, LivingStatus.Pay_Live, errorDesc)
    }

    //FIXME MULTI ALERT
    override fun setWatchTogetherLive(errorDesc: View?) {
        setAnchorDiving(0, false)
        setLivingEnd(0, false)
        onAlertUpdated(0, LivingStatus.WatchTogether_Live, errorDesc)
    }

    /**
     * Adds the frame-info fragment only when a manager is given and no fragment with that tag
     * exists, so repeated calls add at most one.
     */
    override fun showDebugVideoFrameInfo(fm: FragmentManager?, contentId: Int) {
        if (fm != null && fm.findFragmentByTag("VideoFrameInfo") == null) {
            val info = VideoFrameInfo()

            fm.beginTransaction().add(contentId, info, "VideoFrameInfo").commitAllowingStateLoss()
            KLog.info(TAG, "showDebugVideoFrameInfo finish")
        }
    }

    //FIXME MULTI ALERT
    override fun toggle2G3GPrompt(show2G3GPrompt: Boolean) {
        // Posted to every player that has helpers; with no helpers, nothing happens.
        val status = if (show2G3GPrompt) LivingStatus.Show_2G3G_Prompt else LivingStatus.Hide_2G3G_Prompt
        if (alertHelperCache.isNotEmpty()) {
            for (playerId in alertHelperCache.keys) {
                onAlertUpdated(playerId, status, null)
            }
        }
    }

    /**
     * Defaults to showing the loading alert after a non-manual toggle.
     */
    override fun toogleMediaPause(isManual: Boolean) {
        toogleMediaPause(isManual, true)
    }

    override fun updateAlertType(alertHelperType: AlertHelperType, currentItemIndex: Int, activityId: Long, imgUrl: String?, preloadImgOrder: Int) {
        if (alertHelperType == AlertHelperType.MOBILE_LIVE) {
            getAlertHelper(0, alertHelperType)?.updateAlertTypeInfo(currentItemIndex, activityId, imgUrl, preloadImgOrder)
        }
    }

    /**
     * Targets one helper by player and type; nothing happens when it is absent.
     */
    override fun addOnAlertVisibleListener(playerId: Long, alertHelperType: AlertHelperType, listener: ILiveStatusModule.OnAlertVisibleListener?) {
        getAlertHelper(playerId, alertHelperType)?.addOnAlertVisibleListener(listener)
    }

    /**
     * needShowAlert is called with isPlayBegin true, so the live-end and diving checks do not
     * block it; only a lost network does. The end flag is then cleared before Video_Start is
     * posted.
     */
    override fun onPlayBegin(playId: Long, hasOpenVoicePlay: Boolean) {
        if (!needShowAlert(playId, true, hasOpenVoicePlay)) {
            return
        }
        setLivingEnd(playId, false)
        onAlertUpdated(playId, LivingStatus.Video_Start, null)
    }

    override fun onPlayEnd(playId: Long, hasOpenVoicePlay: Boolean) {
        if (!needShowAlert(playId, false, hasOpenVoicePlay)) {
            return
        }
        if (hasOpenVoicePlay) {
            onAlertUpdated(playId, LivingStatus.ONLY_VOICE, null)
            return
        }
        // Picks the stop status by whether the player has a MOBILE_LIVE helper. For example,
        // player 3 with such a helper gets Video_Stop_Mobile, while one without gets
        // Video_Stop_Not_Mobile, which a recorded GET_LINE_FAILED then rejects.
        val alertHelper = getAlertHelper(playId, AlertHelperType.MOBILE_LIVE)
        if (alertHelper != null) {
            onAlertUpdated(playId, LivingStatus.Video_Stop_Mobile, null)
        } else {
            onAlertUpdated(playId, LivingStatus.Video_Stop_Not_Mobile, null)
        }
    }

    override fun onPlayLoading(playId: Long, hasOpenVoicePlay: Boolean) {
        if (!needShowAlert(playId, false, hasOpenVoicePlay)) {
            return
        }
        // Voice-only playback shows ONLY_VOICE instead of the loading alert.
        if (hasOpenVoicePlay) {
            onAlertUpdated(playId, LivingStatus.ONLY_VOICE, null)
            return
        }
        onVideoLoading(playId)
    }

    override fun onVideoLoading(playId: Long) {
        onAlertUpdated(playId, LivingStatus.Video_Loading, null)
    }

    override fun removeOnAlertVisibleListener(playerId: Long, alertHelperType: AlertHelperType, listener: ILiveStatusModule.OnAlertVisibleListener?) {
        getAlertHelper(playerId, alertHelperType)?.removeOnAlertVisibleListener(listener)
    }

    /**
     * Unlike the single-player overload, this sets the bitmap on every helper of the player, not
     * only the main one.
     */
    override fun setBackgroundBitmap(playerId: Long, bitmap: Bitmap?) {
        MapUtils.get(alertHelperCache, playerId, null)?.forEach {
            it.value.setBackgroundBitmap(bitmap)
        }
    }

    override fun destroyAlertHelper(playId: Long, alertHelperType: AlertHelperType, ignoreFloating: Boolean) {
        destroyAlertHelper(playId, alertHelperType)
    }

    /**
     * A manual pause posts VIDEO_PAUSE, which filterLivingStatus then holds until a blocking
     * status arrives. Otherwise, unless the line has failed, Video_Loading is written straight
     * into the cache so the next update passes the filter even after a pause. With no network
     * NetWorkUnavailable is posted; otherwise loading is posted only when isShowLoading is set.
     */
    override fun toogleMediaPause(isManual: Boolean, isShowLoading: Boolean) {
        if (isManual) {
            onAlertUpdated(0, LivingStatus.VIDEO_PAUSE, null)
        } else if (getLivingStatus(0) != LivingStatus.GET_LINE_FAILED) {
            setLivingStatus(0, LivingStatus.Video_Loading)
            val isNetworkAvailable = NetworkUtils.isNetworkAvailable()
            if (!isNetworkAvailable) {
                onAlertUpdated(0, LivingStatus.NetWorkUnavailable, null)
            } else if (isShowLoading) {
                onVideoLoading()
            }
        }
    }

}
