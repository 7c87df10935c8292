/*
 * Fetches rank items for the current presenter's room and merges them with separately supplied
 * activity data into one observable RankSwitcherData. A request starts when live info is
 * dispatched or the network becomes available. A response is stored only while its pid still
 * matches the current presenter, and leaving the channel clears it. A change to the stored
 * response, or a call to setActivityData, posts a delayed message to a main-looper handler, which
 * merges the latest values of both properties when the message runs. onStart registers the event
 * subscription, the response binding and the live-info dispatcher; onStop removes all three.
 */
package com.duowan.kiwi.ranklist.rankinteraction

import android.os.Handler
import android.os.Looper
import android.os.Message

import app.core.BindingHelper
import app.core.ServiceCenter2

import com.duowan.HUYA.CornerMark
import com.duowan.HUYA.GetMatchPresenterListRsp
import com.duowan.HUYA.GetRoomRankItemByPidReq
import com.duowan.HUYA.GetRoomRankItemByPidRsp
import com.duowan.HUYA.RoomRankItem
import com.duowan.ark.ArkProperties
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.liveinfo.api.ILiveInfo
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.ranklist.api.IRankInteractionModule
import com.duowan.kiwi.ranklist.api.event.RankEvents
import com.duowan.kiwi.ranklist.api.rankinteraction.RankSwitcherData
import com.duowan.kiwi.ranklist.wupfunction.WupFunction
import com.dallevex.mtp.data.exception.DataException

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.lang.ref.WeakReference

class RankInteractionModule : IRankInteractionModule, ILiveInfoModule.ILiveInfoDispatcher {

    companion object {
        private const val TAG = "RankInteractionModule"
        /**
         * Message code for the delayed merge; SWITCHER_DATA_DELAY is its delay in milliseconds.
         * Every send posts its own message, and each handled message reads whatever values are
         * current at that moment.
         */
        private const val SWITCHER_DATA = 2
        private const val SWITCHER_DATA_DELAY = 300L
    }

    /**
     * Holds only the reply for the presenter current at reply time; it returns to null on leaving
     * the channel, on an error or on a null response for that presenter.
     */
    private val mGetRoomRankItemByPidRsp = DependencyProperty<GetRoomRankItemByPidRsp>(null)
    private val mActivityData = DependencyProperty<GetMatchPresenterListRsp>(null)
    private val mRankSwitcherData = DependencyProperty(RankSwitcherData(null, null))
    /**
     * The handler runs on the main looper, so merges reach the main thread even though requests
     * and bus events arrive on other threads.
     */
    private val mRankHandler = RankInteractionHandler(this)

    private fun getRoomRankItemByPid(pid: Long, gameId: Int, cornerMask: ArrayList<CornerMark>?) {
        KLog.info(TAG, "[getRoomRankItemByPid] pid:$pid, gameId:$gameId")
        val req = GetRoomRankItemByPidReq().apply {
            tId = WupHelper.getUserId()
            lPid = pid
            iGameId = gameId
            vCornerMark = cornerMask
        }
        val obj = object : WupFunction.GetRoomRankItemByPid(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                // The presenter is read again when the reply arrives, so a late reply or error for
                // a room already left cannot overwrite or clear the state of the new room.
                val curPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
                KLog.info(TAG, "[getRoomRankItemByPid] pid:$pid, curPid:$curPid error: ${error?.message}")
                if (curPid == pid) mGetRoomRankItemByPidRsp.reset()
            }

            override fun onResponse(response: GetRoomRankItemByPidRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                val curPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
                KLog.info(TAG, "[getRoomRankItemByPid] pid:$pid, curPid:$curPid response: $response")
                if (curPid == pid) {
                    if (response == null) {
                        mGetRoomRankItemByPidRsp.reset()
                    } else {
                        mGetRoomRankItemByPidRsp.set(response)
                    }
                }
            }
        }
        obj.execute(CacheType.NetOnly)
        // Hands the request to the live-info module, keyed by the pid it was made for.
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(pid, obj)
    }

    /**
     * Builds a fresh RankSwitcherData on every call, so bound views are notified even when the
     * contents are unchanged.
     */
    private fun onSwitcherChanged(activityData: GetMatchPresenterListRsp?, rankData: ArrayList<RoomRankItem>?) {
        KLog.info(TAG, "onSwitcherChanged: activitySize=${activityData?.vList?.size}, rankSize=${rankData?.size}")
        mRankSwitcherData.set(RankSwitcherData(activityData, rankData))
    }

    override fun <V> bindRankSwitcherData(v: V, viewBinder: ViewBinder<V, RankSwitcherData>) {
        BindingHelper.bindingView(v, mRankSwitcherData, viewBinder)
    }

    override fun getRankSwitcherData(): RankSwitcherData {
        return mRankSwitcherData.get()
    }

    /**
     * Runs on a background thread from the event bus; after the reset, the response binding
     * triggers a merge that carries null rank items.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    fun onLeaveChannel(info: LiveChannelEvent.OnLeaveChannel?) {

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLiveInfoChange")
        }
        mGetRoomRankItemByPidRsp.reset()

    }

    override fun onLivingInfoDispatched(info: LiveChannelEvent.GetLivingInfoEvent, priority: ILiveInfoModule.ILiveInfoDispatcher.Priority) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLiveInfoChange")
        }
        tryGetRoomRankItemByPid(info.liveInfo)
    }

    @Subscribe(threadMode = ThreadMode.Async)
    fun onNetworkStatusChanged(set: ArkProperties.NetworkAvailableSet<Boolean>) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onNetworkStatusChanged: isAvailable: ${set.newValue}")
        }
        if (set.newValue) { // 网络可用
            tryGetRoomRankItemByPid(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo)
        }
    }

    override fun onStart() {
        ArkUtils.register(this)
        // The module binds itself as the view, so every value delivered for the rank response,
        // including a reset, schedules a merge instead of merging straight away.
        bindGetRoomRankItemByPidRsp(this, object : ViewBinder<RankInteractionModule, GetRoomRankItemByPidRsp>() {
            override fun bindView(view: RankInteractionModule?, rsp: GetRoomRankItemByPidRsp?): Boolean {
                mRankHandler.sendEmptyMessageDelayed(SWITCHER_DATA, SWITCHER_DATA_DELAY)
                return true
            }
        })
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "直播间排行通道：${TAG}")
    }

    override fun onStop() {
        unbindGetRoomRankItemByPidRsp(this)
        ArkUtils.unregister(this)
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal)
    }

    /**
     * A one-shot lookup, separate from the shared state: it sends no corner marks and does no
     * presenter check. It reports through RankEvents, with a success flag of true on a response,
     * even a null one, and false with a null payload on an error.
     */
    override fun queryRoomRankItemByPid(pid: Long, gameId: Int) {
        KLog.info(TAG, "[queryRoomRankItemByPid] pid:$pid, gameId:$gameId")
        val req = GetRoomRankItemByPidReq().apply {
            tId = WupHelper.getUserId()
            lPid = pid
            iGameId = gameId
        }
        object : WupFunction.GetRoomRankItemByPid(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.info(TAG, "[queryRoomRankItemByPid] pid:$pid, error: ${error?.message}")
                ArkUtils.send(RankEvents.GetRoomRankItemByPid(null, false))
            }

            override fun onResponse(response: GetRoomRankItemByPidRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                KLog.info(TAG, "[queryRoomRankItemByPid] response: $response")
                ArkUtils.send(RankEvents.GetRoomRankItemByPid(response, true))
            }
        }.execute(CacheType.NetOnly)
    }

    override fun setActivityData(activityData: GetMatchPresenterListRsp?) {
        mActivityData.set(activityData)
        // The merge is delayed, so activity data set before the rank reply arrives is still
        // published now, and published again once the reply lands.
        mRankHandler.sendEmptyMessageDelayed(SWITCHER_DATA, SWITCHER_DATA_DELAY)
    }

    override fun <V : Any?> unbindRankSwitcherData(v: V) {
        BindingHelper.unbinding(v, mRankSwitcherData)
    }

    /**
     * A null liveInfo gives pid 0 and gameId -1, so no request is sent. The corner marks are
     * copied into a new ArrayList before they go into the request.
     */
    private fun tryGetRoomRankItemByPid(liveInfo: ILiveInfo?) {
        val pid: Long = liveInfo?.getPresenterUid() ?: 0
        val gameId: Int = liveInfo?.getGameId() ?: -1
        val cornerMask = if (null != liveInfo?.getCornerMask()) ArrayList<CornerMark>(liveInfo.getCornerMask()) else null
        KLog.info(TAG, "[tryGetRoomRankItemByPid] pid:$pid gameId:$gameId cornerMask:${cornerMask}")
        if (pid != 0L) {
            getRoomRankItemByPid(pid, gameId, cornerMask)
        } else if (ArkValue.debuggable()) {
            KLog.debug(TAG, "presenter id is 0")
        }
    }

    private fun <V : Any?> bindGetRoomRankItemByPidRsp(v: V, viewBinder: ViewBinder<V, GetRoomRankItemByPidRsp>) {
        BindingHelper.bindingView(v, mGetRoomRankItemByPidRsp, viewBinder)
    }

    private fun <V : Any?> unbindGetRoomRankItemByPidRsp(v: V) {
        BindingHelper.unbinding(v, mGetRoomRankItemByPidRsp)
    }

    /**
     * Holds the module only weakly, so delayed messages still in the queue do not keep it alive;
     * if the module has been collected, the message is dropped.
     */
    class RankInteractionHandler(module: RankInteractionModule) : Handler(Looper.getMainLooper()) {
        var mWRRanker: WeakReference<RankInteractionModule> = WeakReference<RankInteractionModule>(module)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SWITCHER_DATA -> {
                    mWRRanker.get()?.apply {
                        // The rank list is null when no response is stored, so views can receive
                        // activity data together with a null rank list.
                        onSwitcherChanged(mActivityData.get(), mGetRoomRankItemByPidRsp.get()?.vItems)
                    }
                }
            }
        }
    }
}
