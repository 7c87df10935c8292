/*
 * Tracks replay playback for a presenter who is not live, and shares that state with views through
 * dependency properties that receivers bind and unbind. fetchLivePlaybackInfo asks the server for
 * the replay list and stores the answer in mLivePlaybackInfo. playNextVideo then walks that list
 * from the vid given to setPlayingVid and posts an event naming the next video and a definition
 * that matches the current bitrate name. A live-begin event, or reaching the end of a non-looping
 * list, calls reset, which clears the four properties and three flags between pausing and resuming
 * the properties' observers.
 */
package com.duowan.kiwi.liveplayback.impl

import com.duowan.HUYA.GetLiveReplayInfoReq
import com.duowan.HUYA.GetLiveReplayInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.liveplayback.api.ILivePlaybackModule
import com.duowan.kiwi.liveplayback.api.LivePlaybackInfo
import com.duowan.kiwi.liveplayback.impl.wupfunction.WupFunction.WupUIWupFunction
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.BindingHelper
import app.core.ListUtils
import app.core.ServiceCenter2

@Service
public class LivePlaybackModule : AbsXService(), ILivePlaybackModule {

    /**
     * Each bind method attaches a receiver to one property through BindingHelper, and the matching
     * unbind method below detaches it.
     */
    public override fun <RECEIVER> bindIsPlaying(receiver: RECEIVER, binder: ViewBinder<RECEIVER, Boolean?>) {
        BindingHelper.bindingView(receiver, mIsPlayingDp, binder)
    }

    public override fun <RECEIVER> bindLivePlaybackBitrateInfo(receiver: RECEIVER, binder: ViewBinder<RECEIVER, Pair<Int?, String?>>) {
        BindingHelper.bindingView(receiver, mRecordBitrateInfo, binder)
    }

    public override fun <RECEIVER> bindLivePlaybackInfo(receiver: RECEIVER, binder: ViewBinder<RECEIVER, LivePlaybackInfo?>) {
        BindingHelper.bindingView(receiver, mLivePlaybackInfo, binder)
    }

    /**
     * Delegates with fromEndLivePush set to false.
     */
    public override fun fetchLivePlaybackInfo(presenterId: Long, ignoreAd: Boolean) {
        fetchLivePlaybackInfo(presenterId, ignoreAd, false)
    }

    public override fun fetchLivePlaybackInfo(presenterId: Long, ignoreAd: Boolean, fromEndLivePush: Boolean) {
        val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo()
        // Stops when there is no live info, when the presenter is live, or when the requested
        // presenter is not the one in the current channel, so replays are fetched only for this
        // channel's presenter while offline.
        if (liveInfo == null || liveInfo.isBeginLiving() || liveInfo.getPresenterUid() != presenterId) {
            KLog.info(TAG, "live info == null.")
            return
        }
        // During a refresh, a request goes out only while a replay is already playing; outside a
        // refresh the playing state is not checked.
        if (mIsRefreshingRecordInfo && !isPlaying()) {
            KLog.info(TAG, "live record not playing.")
            return
        }
        val req = GetLiveReplayInfoReq()
        req.lPid = liveInfo.getPresenterUid()
        req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule::class.java).getFreeFlag()
        // Anonymous request whose callbacks fire after the execute call at its end, which asks
        // with CacheType.NetOnly.
        object : WupUIWupFunction.GetLiveReplayInfo(req) {
            public override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                // On error, stores an info carrying only presenterId and ignoreAd, so bound views
                // get a fresh value rather than keeping the old one.
                mLivePlaybackInfo.set(LivePlaybackInfo(presenterId, ignoreAd = ignoreAd))
                KLog.error(TAG, error)
            }

            public override fun onResponse(response: GetLiveReplayInfoRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // A response with a null vInfo leaves the stored info unchanged and notifies
                // nobody.
                if (response.vInfo != null) {
                    // lSyncTime is scaled by 1000, for example 1700 becomes 1700000. iShowAd and
                    // iLoopPlay count as true only when equal to 1. The refresh flag is read when
                    // the response arrives, not when the request was made.
                    val info = LivePlaybackInfo(presenterId, response.sTitle ?: "", response.vInfo!!, response.lSyncTime * 1000, response.iShowAd == 1, response.iLoopPlay == 1, ignoreAd, mIsRefreshingRecordInfo, fromEndLivePush)
                    mLivePlaybackInfo.set(info)
                }
            }
        }.execute(CacheType.NetOnly)
    }

    /**
     * Returns -1 when no video has been set or after reset.
     */
    public override fun getPlayingVid(): Long = mPlayingVid.get()

    /**
     * True only while a non-looping list has not ended and the presenter is not live.
     */
    public override val isAllowToFetchLivingInfo: Boolean get() = !mIsPlayRecordEnd && !ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isBeginLiving()

    public override fun isPlaybackAfterAd(): Boolean = mIsPlayRecordAfterAd

    public override fun isPlaying(): Boolean = mIsPlayingDp.get()

    public override fun isRefreshingLivePlaybackInfo(): Boolean = mIsRefreshingRecordInfo

    /**
     * Runs on the main thread, so replay state from the offline period is dropped once the
     * presenter goes live.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public fun onBeginLiveNotify(notify: LiveChannelEvent.OnLiveBegin) {
        reset()
    }

    /**
     * Needs an offline presenter, a playing replay, no recorded end, a non-empty list and a
     * current vid found in that list; each failed check logs and returns without an event.
     */
    public override fun playNextVideo() {
        val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo()
        if (liveInfo == null || liveInfo.isBeginLiving()) {
            KLog.info(TAG, "playNextVideo live info == null.")
            return
        }

        if (!isPlaying()) {
            KLog.info(TAG, "playNextVideo live record not playing.")
            return
        }

        if (mIsPlayRecordEnd) {
            KLog.info(TAG, "playNextVideo already end.")
            return
        }

        val liveInfoGet = mLivePlaybackInfo.get()
        val videoInfos = liveInfoGet?.videoInfo
        if (videoInfos == null || videoInfos.isEmpty()) {
            KLog.info(TAG, "playNextVideo live playback video info == null or empty.")
            return
        }

        val nowVid = mPlayingVid.get()
        // When no entry has the playing vid, for example the initial -1, the index check below
        // stops the call.
        val current = videoInfos.firstOrNull() { nowVid != null && it.lVid == nowVid }

        val index = ListUtils.indexOf(videoInfos, current)
        if (index == -1) {
            KLog.info(TAG, "playNextVideo cant find current playing video.")
            return
        }

        //the last one
        if (index >= videoInfos.size - 1) {
            // With looping on, the list wraps around: with 3 videos and index 2, the first video
            // is posted.
            val isLoop = mLivePlaybackInfo.get()?.isLoop == true
            if (isLoop) {
                val first = ListUtils.get(videoInfos, 0, null)
                if (first != null) {
                    val defName = mRecordBitrateInfo.get()?.second ?: ""
                    // Picks the definition whose name equals the current bitrate name, or else the
                    // last one. For example, if the name is "HD" and no definition has it, the
                    // last definition is used. A null or empty definition list sends no event.
                    val definition = first.vDefinitions?.firstOrNull() { defName == it.sDefName } ?: first.vDefinitions?.lastOrNull()
                    definition?.let {
                        ArkUtils.send(LiveChannelEvent.OnRecordPlayNext(first.lVid, it.sUrl, it.iBitRate, it.sDefName, 0, first.vDefinitions))
                    }
                }
            } else {
                KLog.info(TAG, "playNextVideo record play end.")
                // reset runs first because it clears mIsPlayRecordEnd, which is then set so later
                // calls stop at the end check.
                reset()
                mIsPlayRecordEnd = true
                ArkUtils.send(LiveChannelEvent.OnRecordPlayEnd())
            }
            return
        }

        // index + 1 is in range here, since the last-entry case has already returned.
        val next = ListUtils.get(videoInfos, index + 1, null)
        if (next != null) {
            val defName = mRecordBitrateInfo.get()?.second ?: ""
            val definition = next.vDefinitions?.firstOrNull() { defName == it.sDefName } ?: next.vDefinitions?.lastOrNull()
            definition?.let {
                ArkUtils.send(LiveChannelEvent.OnRecordPlayNext(next.lVid, it.sUrl, it.iBitRate, it.sDefName, 0, next.vDefinitions))
            }
        }
    }

    public override fun reset() {
        // Every property is set between pausing and resuming its observers; the three flags are
        // plain fields and notify nobody.
        pauseDependencyProperties()
        mIsPlayingDp.set(false)
        // -1 matches mPlayingVid's initial value and means no video is playing.
        mPlayingVid.set(-1)
        mIsPlayRecordEnd = false
        mLivePlaybackInfo.set(null)
        mRecordBitrateInfo.set(null)
        mIsPlayRecordAfterAd = false
        mIsRefreshingRecordInfo = false
        resumeDependencyProperties()
    }

    public override fun setIsPlaying(isPlaying: Boolean) {
        mIsPlayingDp.set(isPlaying)
    }

    public override fun setIsRefreshingLivePlaybackInfo(isRefreshingRecordInfo: Boolean) {
        mIsRefreshingRecordInfo = isRefreshingRecordInfo
    }

    /**
     * A null name is stored as "". Pair equality is by value, so setting the same pair again, such
     * as (1000, "HD") twice, still notifies observers through reNotify.
     */
    public override fun setLivePlaybackBitrateInfo(bitrate: Int, bitrateName: String?) {
        val oldInfo = mRecordBitrateInfo.get()
        val newInfo = Pair(bitrate, bitrateName ?: "")
        mRecordBitrateInfo.set(newInfo)
        if (newInfo == oldInfo) {
            mRecordBitrateInfo.reNotify()
        }
    }

    /**
     * Replaces the info directly, without the live and presenter checks that fetchLivePlaybackInfo
     * makes.
     */
    public override fun setLivePlaybackInfo(recordInfo: LivePlaybackInfo?) {
        mLivePlaybackInfo.set(recordInfo)
    }

    public override fun setPlaybackAfterAd(playRecordAfterAd: Boolean) {
        mIsPlayRecordAfterAd = playRecordAfterAd
    }

    public override fun setPlayingVid(vid: Long) {
        mPlayingVid.set(vid)
    }

    public override fun <RECEIVER> unbindIsPlaying(receiver: RECEIVER) {
        BindingHelper.unbinding(receiver, mIsPlayingDp)
    }

    public override fun <RECEIVER> unbindLivePlaybackBitrateInfo(receiver: RECEIVER) {
        BindingHelper.unbinding(receiver, mRecordBitrateInfo)
    }

    public override fun <RECEIVER> unbindLivePlaybackInfo(receiver: RECEIVER) {
        BindingHelper.unbinding(receiver, mLivePlaybackInfo)
    }

    private fun pauseDependencyProperties() {
        pauseDependencyProperty(mIsPlayingDp)
        pauseDependencyProperty(mPlayingVid)
        pauseDependencyProperty(mLivePlaybackInfo)
        pauseDependencyProperty(mRecordBitrateInfo)
    }

    /**
     * Skips a null property, a null observer list and null observers; resumeDependencyProperty
     * does the same.
     */
    private fun pauseDependencyProperty(dependencyProperty: DependencyProperty<*>?) {
        dependencyProperty?.getObservers()?.forEach { observer ->
            observer?.let {
                it.pause()
            }
        }
    }

    private fun resumeDependencyProperties() {
        resumeDependencyProperty(mIsPlayingDp)
        resumeDependencyProperty(mPlayingVid)
        resumeDependencyProperty(mLivePlaybackInfo)
        resumeDependencyProperty(mRecordBitrateInfo)
    }

    private fun resumeDependencyProperty(dependencyProperty: DependencyProperty<*>?) {
        dependencyProperty?.getObservers()?.forEach { observer ->
            observer?.let {
                it.resume()
            }
        }
    }

    /**
     * Bound through bindIsPlaying; starts false and is set back to false by reset.
     */
    @JvmField
    val mIsPlayingDp = DependencyProperty<Boolean>(false)
    //video play by this.
    @JvmField
    val mPlayingVid = DependencyProperty<Long>(-1L)
    /**
     * Holds the bitrate and definition name; playNextVideo matches the name against each video's
     * definitions. It starts unset and reset sets it to null.
     */
    @JvmField
    val mRecordBitrateInfo = DependencyProperty<Pair<Int?, String?>>()
    /**
     * Latest replay info from a fetch or the setter; its video list drives playNextVideo.
     */
    @JvmField
    val mLivePlaybackInfo = DependencyProperty<LivePlaybackInfo>()
    @JvmField
    val TAG = "LivePlaybackModule"
    /**
     * Set through setPlaybackAfterAd and cleared by reset.
     */
    @JvmField
    var mIsPlayRecordAfterAd = false
    /**
     * Set only when a non-looping list ends; it blocks playNextVideo and makes
     * isAllowToFetchLivingInfo false until reset.
     */
    @JvmField
    var mIsPlayRecordEnd = false
    // 是否正在重新刷新回看信息.
    @JvmField
    var mIsRefreshingRecordInfo = false

}
