/*
 * Keeps the motorcade gathering state for the room being watched: the latest gathering detail, a
 * gathering count and the current user's status for that gathering. Views bind to these through
 * three DependencyProperty fields. Updates come two ways. First, push notices registered in
 * onStart are routed by onCastPush to handlers, which check each notice against the presenter uid
 * and the stored gathering's ids. Second, a query sent by refresh on login, on network return or
 * on live-info dispatch overwrites all three values. Handlers often edit the stored detail object
 * in place and then call set and reNotify; leaving the channel clears everything, including a
 * one-shot request to open the panel automatically.
 */
package com.duowan.kiwi.motorcade.impl

import app.core.BindingHelper
import app.core.InteractStatus
import app.core.LoginResult
import app.core.MotorcadeProviderImpl
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.GatherMotorcadeReq
import com.duowan.HUYA.GatherMotorcadeRsp
import com.duowan.HUYA.MotorcadeGatherBeginNotice
import com.duowan.HUYA.MotorcadeGatherDetail
import com.duowan.HUYA.MotorcadeGatherEndNotice
import com.duowan.HUYA.MotorcadeGatherResponseNotice
import com.duowan.HUYA.MotorcadePKInviteNotice
import com.duowan.HUYA.MotorcadePKNotice
import com.duowan.HUYA.MotorcadeRaiseFlagNotice
import com.duowan.HUYA.QueryGatheringMotorcadeReq
import com.duowan.HUYA.QueryGatheringMotorcadeRsp
import com.duowan.ark.ArkProperties
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.common.event.MotorcadeEvent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.motorcade.api.IMotorcadeComponent
import com.duowan.kiwi.motorcade.api.IMotorcadeModule
import com.duowan.kiwi.motorcade.impl.wupfunction.WupFunction
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * Registered as a service. It works as a push watcher for six notice types and as a high-priority,
 * async live-info dispatcher, and it hands its provider to the props module, all while started.
 */
@Service
class MotorcadeModule : AbsXService(), IMotorcadeModule, IPushWatcher, ILiveInfoDispatcher {
    companion object {
        const val TAG = "MotorcadeModule"
    }

    /**
     * Latest gathering for the current presenter, or null when there is none. Handlers that change
     * fields on the held object call set and then reNotify so bound views are pushed the edited
     * object again.
     */
    private val sLatestMotorcadeGather = DependencyProperty<MotorcadeGatherDetail?>(null)
    /**
     * Gathering count, never below zero because every write goes through setMotorcadeGatherCount.
     * A begin notice adds one, an end notice subtracts one and a query response replaces it with
     * the server total.
     */
    private val sMotorcadeGatherCount = DependencyProperty(0)
    /**
     * The current user's status for the latest gathering. Handlers write 1 when the user started
     * or answered it and 0 otherwise, and the PK and flag toasts only show when this is 1.
     */
    private val sMotorcadeGatherStatus = DependencyProperty(0)
    /**
     * Passed to the props module in onStart.
     */
    private val mProvider = MotorcadeProviderImpl()
    /**
     * Pending auto-open request. Only jump type 2 is ever stored here, and
     * tryOpenMotorcadeMiniAppFragment consumes it once.
     */
    private var mAutoOpenJumpType = 0
    private var mAutoOpenUuid: String? = null

    /**
     * Answers by asking the motorcade component's UI.
     */
    override fun canMotorcadeMapVisible(): Boolean {
          return ServiceCenter2.getService(IMotorcadeComponent::class.java).getUI().canMotorcadeMapVisible()
      }

      override fun <V> unbindLatestMotorcadeGather(any: V) {
          BindingHelper.unbinding(any, sLatestMotorcadeGather)
      }

      /**
       * The gathering "list" binding is backed by the count property, not by a collection.
       */
      override fun <V> unbindMotorcadeGatherList(any: V) {
          BindingHelper.unbinding(any, sMotorcadeGatherCount)
      }

      override fun <V> unbindMotorcadeGatherStatus(any: V) {
          BindingHelper.unbinding(any, sMotorcadeGatherStatus)
      }

      /**
       * Sends the gather request for the current user and the current presenter. A response with a
       * missing or non-zero return code shows the server message only if it is non-empty;
       * otherwise a success toast is shown. There is no state change either way.
       */
      override fun gatherMotorcade() {
          val req = GatherMotorcadeReq().apply {
              tId = WupHelper.getUserId()
              lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
          }
          KLog.info(TAG, "[gatherMotorcade] uid=${req.tId?.lUid},pid=${req.lPid}")
          val func = object : WupFunction.GatherMotorcade(req) {
              override fun onError(error: DataException?, fromCache: Boolean) {
                  super.onError(error, fromCache)
                  KLog.error(TAG, "[gatherMotorcade] onError ${error?.message}")
              }

              override fun onResponse(response: GatherMotorcadeRsp?, fromCache: Boolean) {
                  super.onResponse(response, fromCache)
                  // Elvis binds tighter than !=, so a null response becomes -1 and counts as a
                  // failure.
                  if (response?.iRetCode ?: -1 != 0) {
                      response?.sErrMsg?.takeIf { !FP.empty(it) }?.let { ToastUtil.showToast(it) }
                      return
                  }
                  ToastUtil.showToast(BaseApp.gContext.resources.getString(2131826271))
              }
          }
          func.execute()
          // The request is registered with the live-info module under the presenter uid it was
          // built for.
          ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(req.lPid, func)
      }

    /**
     * Applies a PK notice only when the user is in the channel, the notice is for the current
     * presenter, and both the gathering id and the motorcade id of "my motorcade" match the stored
     * gathering. A missing id anywhere in that chain rejects the notice.
     */
    private fun handleMotorcadePKNotice(pkNotice: MotorcadePKNotice) {
        KLog.info(TAG, "[handleMotorcadePKNotice] notice = $pkNotice")
        val liveInfoModule = ServiceCenter2.getService(ILiveInfoModule::class.java)
        if (!liveInfoModule.isInChannel || (liveInfoModule.liveInfo.presenterUid != pkNotice.lPid)) {
            KLog.error(TAG, "[handleMotorcadePKNotice] return cause not in channel or presenterUid not equal ${pkNotice.lPid}")
            return
        }
        val latestMotorcadeGatherInfo = getLatestMotorcadeGatherInfo()
        // Falls back to an empty name so the format call below still gets an argument.
        val opponentMotorcadeName = pkNotice.tPKInfo?.tOpponent?.tBaseInfo?.sName ?: ""
        val myMotorcadeId = pkNotice.tPKInfo?.tMyMotorcade?.tBaseInfo?.lMotorcadeId
        val myMotorcadeGatherId = pkNotice.tPKInfo?.tMyMotorcade?.lGatherId
        // A null id from the notice cannot match, so it is rejected here rather than compared.
        if (latestMotorcadeGatherInfo == null
            || (myMotorcadeGatherId == null || latestMotorcadeGatherInfo.lGatherId != myMotorcadeGatherId)
            || (myMotorcadeId == null || latestMotorcadeGatherInfo.lMotorcadeId != myMotorcadeId)
        ) {
            KLog.error(TAG, "[handleMotorcadePKNotice] return cause latestGatherInfo null")
            return
        }
        when (pkNotice.iNoticeType) {
            // Type 11 only toasts for a user whose status is 1. The status change below applies to
            // everyone.
            11 -> {
                val gatherStatus = sMotorcadeGatherStatus.get()
                if (gatherStatus != null && gatherStatus == 1) {
                    ToastUtil.showToast(BaseApp.gContext.resources.getString(2131824636, opponentMotorcadeName))
                }
            }
            else -> {}
        }

        // Type 11 becomes status 6 and type 13 becomes status 7; any other type keeps the current
        // value. For example, a type 13 notice on a gathering with iStatus 3 leaves it at 7.
        val newStatus = when (pkNotice.iNoticeType) {
            11 -> 6
            13 -> 7
            else -> latestMotorcadeGatherInfo.iStatus
        }
        KLog.info(TAG, "[handleMotorcadePKNotice] update status = ${InteractStatus.fromCode(newStatus)}")
        // Edits the stored object in place, so set is followed by reNotify to push the change to
        // bound views.
        latestMotorcadeGatherInfo.iStatus = newStatus
        sLatestMotorcadeGather.set(latestMotorcadeGatherInfo)
        sLatestMotorcadeGather.reNotify()
    }
    /**
     * Unlike the other handlers, this one checks only channel presence, not the presenter uid.
     * Type 1 toasts with the inviter's name, type 4 toasts with the invitee's name, and other
     * types do nothing.
     */
    private fun handleMotorcadePKInviteNotice(inviteNotice: MotorcadePKInviteNotice) {
        KLog.info(TAG, "[handleMotorcadePKInviteNotice] notice = $inviteNotice")
        if (!ServiceCenter2.getService(ILiveInfoModule::class.java).isInChannel) {
            KLog.error(TAG, "[handleMotorcadePKNotice] return cause not in channel")
            return
        }
        when (inviteNotice.iNoticeType) {
            1 -> {
                ToastUtil.showToast(BaseApp.gContext.resources.getString(2131824638, inviteNotice.sInviterName))
            }
            4 -> {
                ToastUtil.showToast(BaseApp.gContext.resources.getString(2131824637, inviteNotice.sInviteeName))
            }
        }
    }

    /**
     * Accepts a flag notice only for the current presenter and only when both its motorcade id and
     * gathering id match the stored gathering. The stored status then always becomes 3, and admins
     * also get role 2.
     */
    private fun handleMotorcadeRaiseFlagNotice(flagNotice: MotorcadeRaiseFlagNotice) {
        KLog.info(TAG, "[handleMotorcadeRaiseFlagNotice]")
        if (flagNotice.lPid != ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid) {
            KLog.error(TAG, "[handleMotorcadeRaiseFlagNotice] return cause pid invalid")
            return
        }
        val gatherInfoLocal = getLatestMotorcadeGatherInfo()
        if (gatherInfoLocal == null
            || (gatherInfoLocal.lMotorcadeId != flagNotice.lMotorcadeId)
            || (gatherInfoLocal.lGatherId != flagNotice.lGatherId)
        ) {
            KLog.error(TAG, "[handleMotorcadeRaiseFlagNotice] return , cause notice invalid")
            return
        }
        // The user is an admin when the notice's admin list is non-empty and contains the current
        // uid. The empty-list fallback only satisfies the non-null parameter.
        val isAdmin = !FP.empty(flagNotice.vAdminUid) && ListUtils.contains(flagNotice.vAdminUid ?: ArrayList(), WupHelper.getUid())
        if (isAdmin && sMotorcadeGatherStatus.get() != null && sMotorcadeGatherStatus.get() == 1) {
            ToastUtil.showToast(BaseApp.gContext.resources.getString(2131824639))
        }
        gatherInfoLocal.iStatus = 3
        // Non-admins keep whatever role the stored detail already had.
        if (isAdmin) {
            gatherInfoLocal.iUserRole = 2
        }
        sLatestMotorcadeGather.set(gatherInfoLocal)
        sLatestMotorcadeGather.reNotify()
    }

    /**
     * Called after a panel open has been posted and when leaving the channel.
     */
    private fun resetAutoOpenParams() {
        mAutoOpenJumpType = 0
        mAutoOpenUuid = null
    }

    /**
     * Posts the panel-open event 200 ms later on the main thread, but only when a non-empty uuid
     * with jump type 2 is pending. If that check fails, the pending values are kept for a later
     * dispatch.
     */
    private fun tryOpenMotorcadeMiniAppFragment() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[tryOpenMotorcadeMiniAppFragment]")
        }
        // Copied to a local before the reset below, so the delayed lambda still sends the uuid
        // after the fields are cleared.
        val uuid = mAutoOpenUuid
        if (FP.empty(uuid) || mAutoOpenJumpType != 2) {
            KLog.error(TAG, "[tryOpenMotorcadeMiniAppFragment] uuid jumpType invalid")
            return
        }
        BaseApp.runOnMainThreadDelayed({
            ArkUtils.send(MotorcadeEvent.ShowMotorcadePanel(uuid))
        }, 200L)
        // Clearing right away makes each setAutoOpenInteractiveId call open the panel at most
        // once.
        resetAutoOpenParams()
    }

    /**
     * Resets only the three bound properties; the auto-open fields are cleared separately.
     */
    private fun reset() {
        sLatestMotorcadeGather.reset()
        sMotorcadeGatherCount.reset()
        sMotorcadeGatherStatus.reset()
    }

    private fun setMotorcadeGatherCount(count: Int) {
        // Clamps at zero: an end notice arriving at count 0 computes -1 and stores 0.
        sMotorcadeGatherCount.set(kotlin.math.max(0, count))
    }

    private fun setMotorcadeGatherStatus(status: Int) {
        sMotorcadeGatherStatus.set(status)
    }

    /**
     * Sends the query unless a check is requested and live info has not arrived yet. Login and
     * network callbacks ask for the check; live-info dispatch skips it because the info has just
     * been delivered.
     */
    private fun refresh(shouldCheckLiveInfo: Boolean, source: String) {
        KLog.info(TAG, "refresh from [$source], shouldCheck = $shouldCheckLiveInfo")
        if (shouldCheckLiveInfo.not() || ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isLiveInfoArrived) {
            queryGatheringMotorcade()
        }
    }

    override fun <V> bindLatestMotorcadeGather(any: V, viewBinder: ViewBinder<V, MotorcadeGatherDetail?>) {
        BindingHelper.bindingView(any, sLatestMotorcadeGather, viewBinder)
    }

    override fun <V> bindMotorcadeGatherList(any: V, viewBinder: ViewBinder<V, Int>) {
        BindingHelper.bindingView(any, sMotorcadeGatherCount, viewBinder)
    }

    override fun <V> bindMotorcadeGatherStatus(any: V, viewBinder: ViewBinder<V, Int>) {
        BindingHelper.bindingView(any, sMotorcadeGatherStatus, viewBinder)
    }

    /**
     * Each message type goes to its handler only when the payload is the class registered for that
     * type in onStart. Other types, or a mismatched payload, are ignored.
     */
    override fun onCastPush(msgType: Int, protocol: Any?) {
        when (msgType) {
            2000001 -> {
                if (protocol is MotorcadeGatherBeginNotice) {
                    handleMotorcadeGatherBeginNotice(protocol)
                }
            }
            2000002 -> {
                if (protocol is MotorcadeGatherEndNotice) {
                    handleMotorcadeGatherEndNotice(protocol)
                }
            }
            2000003 -> {
                if (protocol is MotorcadeGatherResponseNotice) {
                    handleMotorcadeGatherResponseNotice(protocol)
                }
            }
            2000021 -> {
                if (protocol is MotorcadeRaiseFlagNotice) {
                    handleMotorcadeRaiseFlagNotice(protocol)
                }
            }
            2000022 -> {
                if (protocol is MotorcadePKInviteNotice) {
                    handleMotorcadePKInviteNotice(protocol)
                }
            }
            2000023 -> {
                if (protocol is MotorcadePKNotice) {
                    handleMotorcadePKNotice(protocol)
                }
            }
            else -> {}
        }
    }

    /**
     * Registers the six push types, gives the props module this module's provider, and adds this
     * object as a high-priority live-info dispatcher running on an async thread. onStop undoes the
     * push and dispatcher registrations.
     */
    override fun onStart() {
        super.onStart()
        ServiceCenter2.getService(ITransmitService::class.java).pushService()
                .regCastProto(this, 2000001, MotorcadeGatherBeginNotice::class.java)
        ServiceCenter2.getService(ITransmitService::class.java).pushService()
                .regCastProto(this, 2000002, MotorcadeGatherEndNotice::class.java)
        ServiceCenter2.getService(ITransmitService::class.java).pushService()
                .regCastProto(this, 2000003, MotorcadeGatherResponseNotice::class.java)
        ServiceCenter2.getService(ITransmitService::class.java).pushService()
                .regCastProto(this, 2000021, MotorcadeRaiseFlagNotice::class.java)
        ServiceCenter2.getService(ITransmitService::class.java).pushService()
                .regCastProto(this, 2000022, MotorcadePKInviteNotice::class.java)
        ServiceCenter2.getService(ITransmitService::class.java).pushService()
                .regCastProto(this, 2000023, MotorcadePKNotice::class.java)
        ServiceCenter2.getService(IPropsComponent::class.java).propsModule.setMotorcadeProvider(mProvider)
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(this, ILiveInfoDispatcher.Priority.High, ILiveInfoDispatcher.WorkThread.Async, "召车令：MotorcadeModule")
    }

    override fun onStop() {
        super.onStop()
        ServiceCenter2.getService(ITransmitService::class.java).pushService().unRegCastProto(this)
        // Removal uses the same priority used in onStart.
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(this, ILiveInfoDispatcher.Priority.High)
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun onLoginSuccess(success: LoginResult) {
        // Re-queries after login, but only once live info has arrived.
        refresh(true, "onLoginSuccess")
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun onLeaveChannel(leaveChannel: LiveChannelEvent.OnLeaveChannel) {
        // Clears the gathering state and any pending auto-open so nothing carries over to the next
        // room.
        reset()
        resetAutoOpenParams()
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onNetworkChanged(set: ArkProperties.NetworkAvailableSet<Boolean>?) {
        // Only a change to available triggers a refresh; losing the network or a null event does
        // nothing.
        if (set?.newValue == true) {
            refresh(true, "onNetworkChanged")
        }
    }

    /**
     * Takes a new gathering for the current presenter unless the stored one ends later. For
     * example, a stored lEndTime of 500 against a notice's 400 is ignored, while an equal or later
     * end replaces it. A notice with no detail compares as end time 0, and it still replaces the
     * stored gathering when there is none.
     */
    private fun handleMotorcadeGatherBeginNotice(beginNotice: MotorcadeGatherBeginNotice) {
        KLog.info(TAG, "[handleMotorcadeGatherBeginNotice] rsp=$beginNotice")
        if (beginNotice.lPid != ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid) {
            KLog.error(TAG, "[handleMotorcadeGatherBeginNotice] return not current anchor")
            return
        }
        val old = getLatestMotorcadeGatherInfo()
        if (old != null && old.lEndTime > (beginNotice.tDetailInfo?.lEndTime ?: 0L)) {
            return
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[handleMotorcadeGatherBeginNotice] old=null")
        }
        sLatestMotorcadeGather.set(beginNotice.tDetailInfo)
        // Adds one to the count and marks status 1 only if the current user is the one who started
        // this gathering.
        setMotorcadeGatherCount(sMotorcadeGatherCount.get() + 1)
        if (beginNotice.tDetailInfo?.lGatherUid == WupHelper.getUid()) {
            setMotorcadeGatherStatus(1)
        } else {
            setMotorcadeGatherStatus(0)
        }
    }

    /**
     * Applies a successful query response. A total of zero or less returns early and leaves the
     * existing state untouched. Otherwise it stores the detail and total, and sets status from
     * iResponse: 0 and 1 are copied, and any other value keeps the old status.
     */
    private fun handleMotorcadeGatherBeginNotice1(rsp: QueryGatheringMotorcadeRsp?) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[handleMotorcadeGatherBeginNotice1] rsp=$rsp")
        }
        val totalCount = rsp?.iTotalCount ?: 0
        if (totalCount <= 0) {
            KLog.error(TAG, "[handleMotorcadeGatherBeginNotice1] totalCount = $totalCount")
            return
        }
        sLatestMotorcadeGather.set(rsp?.tDetailInfo)
        setMotorcadeGatherCount(rsp?.iTotalCount ?: 0)
        when (rsp?.iResponse ?: 0) {
            0 -> {
                setMotorcadeGatherStatus(0)
            }
            1 -> {
                setMotorcadeGatherStatus(1)
            }
        }
    }

    /**
     * Handles a gathering ending for the current presenter. With nothing stored, everything is
     * reset. When the ended gathering is the stored one, a valid next gathering (non-null, with
     * positive motorcade and gathering ids) replaces it, with status 1 only if iNextResponse is 1;
     * otherwise everything is reset and the count is not decremented.
     */
    private fun handleMotorcadeGatherEndNotice(gatherEndNotice: MotorcadeGatherEndNotice) {
        KLog.info(TAG, "[handleMotorcadeGatherEndNotice] notice=$gatherEndNotice")
        if (gatherEndNotice.lPid != ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid) {
            KLog.error(TAG, "[handleMotorcadeGatherEndNotice] return not current anchor")
            return
        }
        val latestMotorcadeGatherLocal = getLatestMotorcadeGatherInfo()
        if (latestMotorcadeGatherLocal == null) {
            KLog.error(TAG, "[handleMotorcadeGatherEndNotice] return not latest motorcadeGather")
            reset()
            return
        }
        if ((latestMotorcadeGatherLocal.lGatherId == gatherEndNotice.lGatherId)
            && (latestMotorcadeGatherLocal.lMotorcadeId == gatherEndNotice.lMotorcadeId)
        ) {
            if (gatherEndNotice.tNextDetailInfo == null || (gatherEndNotice.tNextDetailInfo?.lMotorcadeId ?: 0L) <= 0L || (gatherEndNotice.tNextDetailInfo?.lGatherId ?: 0L) <= 0L) {
                reset()
                return
            } else {
                sLatestMotorcadeGather.set(gatherEndNotice.tNextDetailInfo)
                if (gatherEndNotice.iNextResponse == 1) {
                    setMotorcadeGatherStatus(1)
                } else {
                    setMotorcadeGatherStatus(0)
                }
            }
        }
        // Reached both when a next gathering replaced the stored one and when the ended gathering
        // was a different one. For example, count 3 with an end notice for another gathering gives
        // 2 and keeps the stored detail.
        setMotorcadeGatherCount(sMotorcadeGatherCount.get() - 1)
    }

    /**
     * Marks status 1 when the response notice is for the stored gathering and the responder is the
     * current user. Every other case leaves the status as it is.
     */
    private fun handleMotorcadeGatherResponseNotice(gatherResponseNotice: MotorcadeGatherResponseNotice) {
        KLog.info(TAG, "[handleMotorcadeGatherResponseNotice] notice=$gatherResponseNotice")
        if (gatherResponseNotice.lPid != ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid) {
            KLog.error(TAG, "[handleMotorcadeGatherResponseNotice] return not current anchor")
            return
        }
        // 判断是否接单
        val latestMotorcadeGatherLocal = getLatestMotorcadeGatherInfo()
        if (latestMotorcadeGatherLocal == null) {
            KLog.error(TAG, "[handleMotorcadeGatherResponseNotice] return latestMotorcadeGather null")
            return
        }
        if ((latestMotorcadeGatherLocal.lMotorcadeId == gatherResponseNotice.lMotorcadeId)
            && (latestMotorcadeGatherLocal.lGatherId == gatherResponseNotice.lGatherId)
            && (gatherResponseNotice.lResponseUid == WupHelper.getUid())
        ) {
            setMotorcadeGatherStatus(1)
        }
    }

    /**
     * Queries the presenter's current gathering for this user. A successful response goes to
     * handleQueryGatheringMotorcadeResponse; a failure only shows a non-empty server message and
     * keeps the current state.
     */
    private fun queryGatheringMotorcade() {
        KLog.info(TAG, "[queryGatheringMotorcade]")
        val req = QueryGatheringMotorcadeReq().apply {
            tId = WupHelper.getUserId()
            lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        }
        val func = object : WupFunction.QueryGatheringMotorcade(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "[queryGatheringMotorcade] onError ${error?.message}")
            }

            override fun onResponse(response: QueryGatheringMotorcadeRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // As in gatherMotorcade, a null response counts as return code -1, which is a
                // failure.
                if (response?.iRetCode ?: -1 != 0) {
                    response?.sErrMsg?.takeIf { !FP.empty(it) }?.run { ToastUtil.showToast(this) }
                    return
                }
                handleQueryGatheringMotorcadeResponse(response)
            }
        }
        func.execute()
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(req.lPid, func)
    }

    private fun handleQueryGatheringMotorcadeResponse(response: QueryGatheringMotorcadeRsp?) {
        KLog.info(TAG, "[handleQueryGatheringMotorcadeResponse]")
        // Query results go through the same path as the snapshot handler above.
        handleMotorcadeGatherBeginNotice1(response)
    }

    /**
     * Only jump type 2 is stored. Any other type is ignored and leaves an earlier pending request
     * in place.
     */
    override fun setAutoOpenInteractiveId(jumpType: Int, interactiveId: String?) {
        KLog.debug(TAG, "[setAutoOpenInteractiveId] jumpType = $jumpType, interactiveId = $interactiveId")
        if (jumpType == 2) {
            mAutoOpenJumpType = jumpType
            mAutoOpenUuid = interactiveId
        }
    }

    /**
     * Handlers read through this and then edit the returned detail's fields directly.
     */
    override fun getLatestMotorcadeGatherInfo(): MotorcadeGatherDetail? {
        return sLatestMotorcadeGather.get()
    }

    /**
     * Runs when live info for a joined room is delivered. It queries without the arrival check,
     * then tries the pending auto-open.
     */
    override fun onLivingInfoDispatched(event: LiveChannelEvent.GetLivingInfoEvent, priority: ILiveInfoDispatcher.Priority) {
        refresh(false, "onJoinChannel")
        tryOpenMotorcadeMiniAppFragment()
    }
}
