/*
 * Holds the current user's match badge state for the room being watched: the team medal in use,
 * the total level, a level-to-color configuration, a color list derived from it, and the match
 * pass. Three server queries fill these observable properties when live info arrives or login
 * succeeds. A cast push can also replace the match pass, and leaving the room or logging out
 * resets all five. On start the service binds itself to its own color config and level, so a
 * change to either rebuilds the derived color list; onStop undoes those bindings and the push and
 * dispatcher registrations. Callers observe each property through bind/unbind pairs or read it
 * through getters.
 */
package com.duowan.kiwi.badge

import app.core.ColorUtils3
import app.core.BindingHelper
import app.core.LoginResult
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.QueryMatchPassReq
import com.duowan.HUYA.QueryMatchPassRsp
import com.duowan.HUYA.TeamMedalConfigReq
import com.duowan.HUYA.TeamMedalConfigRsp
import com.duowan.HUYA.UserTeamMedalInfo
import com.duowan.HUYA.UserTeamMedalListReq
import com.duowan.HUYA.UserTeamMedalListRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.badge.wupfunction.MatchBadgeWupFunction
import com.duowan.kiwi.badge.wupfunction.MatchPassWupFunction
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

@Service
class MatchBadgeModule : AbsXService(), IMatchBadgeModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    companion object {
        const val TAG = "MatchBadgeModule"
    }

    /**
     * Medal in use. queryUserTeamMedalList sets it only when an entry matches the in-use medal id,
     * and otherwise resets it; updateCurrentUserTeamMedalInfo copies its lLevel into
     * mCurrentLevel.
     */
    @JvmField
    val mCurrentUserTeamMedalInfo: DependencyProperty<UserTeamMedalInfo?> = DependencyProperty(null)
    /**
     * Starts at 0. getCurrentLevel unwraps it with !!, so it relies on this property holding a
     * non-null value.
     */
    @JvmField
    val mCurrentLevel: DependencyProperty<Int> = DependencyProperty(0)
    /**
     * Pairs of (opaque color, level threshold), sorted ascending by threshold in
     * queryTeamMedalConfig.
     */
    @JvmField
    val mColorListConfig: DependencyProperty<List<Pair<Int, Int>>?> = DependencyProperty(null)
    /**
     * Triples of (color, threshold, reached). Only calculateColorList writes them, and reset
     * clears them.
     */
    @JvmField
    val mColorList: DependencyProperty<List<Triple<Int, Int, Boolean>>?> = DependencyProperty(null)
    /**
     * Latest match pass response. queryMatchPass sets it, including null on error, and so do
     * pushes that match this user and presenter.
     */
    @JvmField
    val mCurrentMatchPass: DependencyProperty<QueryMatchPassRsp?> = DependencyProperty(null)


    /**
     * Runs on the child worker thread chosen at registration in onStart, and reruns every query
     * for the new room.
     */
    override fun onLivingInfoDispatched(event: LiveChannelEvent.GetLivingInfoEvent, priority: ILiveInfoModule.ILiveInfoDispatcher.Priority) {
        KLog.info(TAG, "onGetLivingInfo")
        query()
    }

    override fun onStart() {
        super.onStart()
        // These self-bindings tie the color list to both inputs. A new config rebuilds the list
        // and refreshes the input bar style; a new level only rebuilds the list.
        bindColorListConfig(this, object : ViewBinder<IMatchBadgeModule, List<Pair<Int, Int>?>?>() {
            override fun bindView(view: IMatchBadgeModule?, vo: List<Pair<Int, Int>?>?): Boolean {
                calculateColorList()
                updateMessageStyleBar()
                return true
            }
        })
        bindCurrentLevel(this, object : ViewBinder<IMatchBadgeModule, Int?>() {
            override fun bindView(view: IMatchBadgeModule?, vo: Int?): Boolean {
                calculateColorList()
                return true
            }
        })

        // 1030550: push of match pass updates
        ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(this, 1030550, QueryMatchPassRsp::class.java)
        // Removal in onStop passes the same Middle priority, so the two calls must stay in step.
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(
            this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle,
            ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child,
            "赛事徽章：$TAG"
        )
    }

    override fun onStop() {
        super.onStop()
        unbindColorListConfig(this)
        unbindCurrentLevel(this)

        ServiceCenter2.getService(ITransmitService::class.java).pushService().unRegCastProto(this)
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(
            this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle
        )
    }

    override fun <V> bindCurrentUserTeamMedalInfo(any: V, viewBinder: ViewBinder<V, UserTeamMedalInfo?>) {
        BindingHelper.bindingView(any, mCurrentUserTeamMedalInfo, viewBinder)
    }

    override fun <V> bindCurrentLevel(any: V, viewBinder: ViewBinder<V, Int?>) {
        BindingHelper.bindingView(any, mCurrentLevel, viewBinder)
    }

    override fun <V> bindColorListConfig(any: V, viewBinder: ViewBinder<V, List<Pair<Int, Int>?>?>) {
        // The cast lets the binder's nullable-element list type bind to the stored property.
        BindingHelper.bindingView(any, mColorListConfig as DependencyProperty<List<Pair<Int, Int>?>?>, viewBinder)
    }

    override fun <V> bindColorList(any: V, viewBinder: ViewBinder<V, List<Triple<Int, Int, Boolean>>?>) {
        BindingHelper.bindingView(any, mColorList, viewBinder)
    }

    override fun <V> bindCurrentMatchPass(any: V, viewBinder: ViewBinder<V, QueryMatchPassRsp?>) {
        BindingHelper.bindingView(any, mCurrentMatchPass, viewBinder)
    }

    override fun <V> unbindCurrentUserTeamMedalInfo(any: V) {
        BindingHelper.unbinding(any, mCurrentUserTeamMedalInfo)
    }

    override fun <V> unbindCurrentLevel(any: V) {
        BindingHelper.unbinding(any, mCurrentLevel)
    }

    override fun <V> unbindColorListConfig(any: V) {
        BindingHelper.unbinding(any, mColorListConfig)
    }

    override fun <V> unbindColorList(any: V) {
        BindingHelper.unbinding(any, mColorList)
    }

    override fun <V> unbindCurrentMatchPass(any: V) {
        BindingHelper.unbinding(any, mCurrentMatchPass)
    }

    override fun getCurrentUserTeamMedalInfo(): UserTeamMedalInfo? {
        return mCurrentUserTeamMedalInfo.get()
    }

    override fun getCurrentLevel(): Int {
        // Throws if the level property ever holds null.
        return mCurrentLevel.get()!!
    }

    override fun getColorListConfig(): List<Pair<Int, Int>>? {
        return mColorListConfig.get()
    }

    override fun getCurrentMatchPass(): QueryMatchPassRsp? {
        return mCurrentMatchPass.get()
    }

    override fun isMatchPassAvaliable(): Boolean {
        // True only for a non-null response with iIsShowRoom equal to 1 and a non-empty sLogo. For
        // example, iIsShowRoom 1 with an empty logo gives false, and a null response gives false.
        return getCurrentMatchPass()?.run { iIsShowRoom == 1 && !FP.empty(sLogo) } ?: false
    }

    /**
     * A null argument clears the medal but leaves the current level as it was.
     */
    override fun updateCurrentUserTeamMedalInfo(userTeamMedalInfo: UserTeamMedalInfo?) {
        KLog.info(TAG, "updateCurrentUserTeamMedalInfo: %s", userTeamMedalInfo)
        mCurrentUserTeamMedalInfo.set(userTeamMedalInfo)
        userTeamMedalInfo?.run {
            mCurrentLevel.set(lLevel)
        }
    }

    /**
     * The level is set first. The held medal object is then changed in place, and because the
     * stored reference stays the same, reNotify pushes the new lLevel to medal binders.
     */
    override fun upgradeLevel(currentLevel: Int) {
        KLog.info(TAG, "upgradeLevel: %s", currentLevel)
        mCurrentLevel.set(currentLevel)
        mCurrentUserTeamMedalInfo.get()?.run {
            lLevel = currentLevel
            mCurrentUserTeamMedalInfo.reNotify()
        }
    }

    /**
     * Unlike updateCurrentUserTeamMedalInfo, only the level is taken, and the stored medal is left
     * untouched.
     */
    override fun receiveNewUserTeamMedalInfo(userTeamMedalInfo: UserTeamMedalInfo?) {
        KLog.info(TAG, "receiveNewUserTeamMedalInfo: %s", userTeamMedalInfo)
        userTeamMedalInfo?.run {
            mCurrentLevel.set(lLevel)
        }
    }

    /**
     * Fills the widget prefix's placeholders: every "<level>" becomes lLevel and every "<ua>"
     * becomes the medal id, matched case-sensitively. For example, prefix "a/<level>_<ua>" with
     * level 3 and id 42 gives "a/3_42". A null info or an empty prefix returns "".
     */
    override fun parseTeamMedalUrl(userTeamMedalInfo: UserTeamMedalInfo?): String {
        userTeamMedalInfo?.run {
            if (tTeamMedalInfo?.sTeamWidgetPrefix.isNullOrEmpty()) {
                return ""
            }
            val teamMedalUrlPrefix = tTeamMedalInfo.sTeamWidgetPrefix
            val teamMedalUrl = teamMedalUrlPrefix.replace("<level>", lLevel.toString(), false)
                .replace("<ua>", tTeamMedalInfo.lTeamMedalId.toString(), false)

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "parseTeamMedalUrl, teamMedalUrlPrefix: %s, teamMedalUrl: %s", teamMedalUrlPrefix, teamMedalUrl)
            }

            return teamMedalUrl
        }
        return ""
    }

    /**
     * Other message types, and payloads of the wrong class, are ignored.
     */
    override fun onCastPush(msgType: Int, protocol: Any?) {
        when (msgType) {
            1030550 -> if (protocol is QueryMatchPassRsp) {
                handleMatchPassChanged(protocol)
            }
        }
    }

    private fun handleMatchPassChanged(rsp: QueryMatchPassRsp) {
        KLog.info(TAG, "handleMatchPassChanged rsp = $rsp")
        // The push is applied only when its uid is the logged-in user and its pid is the current
        // presenter, so pushes for another user or room are dropped.
        if (rsp.lUid == WupHelper.getUserId().lUid && rsp.lPid == ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid) {
            mCurrentMatchPass.set(rsp)
        }
    }

    /**
     * A successful login reruns the queries, while logout and leaving the channel both clear all
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginSuccess(loginResult: LoginResult) {
        KLog.info(TAG, "onLoginSuccess")
        query()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginOut(loginOut: EventLogin.LoginOut) {
        KLog.info(TAG, "onLoginOut")
        reset()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLiveLeave(event: LiveChannelEvent.OnLeaveChannel) {
        KLog.info(TAG, "onLiveLeave")
        reset()
    }

    /**
     * Puts every property back to its default, so nothing from a previous room or account stays
     * visible.
     */
    private fun reset() {
        KLog.info(TAG, "reset")
        mCurrentUserTeamMedalInfo.reset()
        mCurrentLevel.reset()
        mColorListConfig.reset()
        mColorList.reset()
        mCurrentMatchPass.reset()
    }

    /**
     * The match pass is queried in every room. The medal config and the medal list are queried
     * only in match rooms, so state from a non-match room depends on the reset done when the
     * previous room was left.
     */
    private fun query() {
        KLog.info(TAG, "query")
        queryMatchPass()
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isMatchLiveRoom) {
            queryTeamMedalConfig()
            queryUserTeamMedalList()
        }
    }

    private fun queryTeamMedalConfig() {
        KLog.info(TAG, "queryTeamMedalConfig")
        // Both medal queries skip when there is no presenter (uid 0) or the user is logged out.
        // queryMatchPass has neither guard.
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid == 0L) {
            KLog.warn(TAG, "queryTeamMedalConfig return, cause: invalid presenterUid")
            return
        }
        if (!ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().isLogin) {
            KLog.warn(TAG, "queryTeamMedalConfig return, cause: logout")
            return
        }

        val req = TeamMedalConfigReq()
        req.tUserId = WupHelper.getUserId()
        req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
        // Tied to the presenter uid through registerRequest after execution.
        val function: HttpFunction<TeamMedalConfigRsp> = object : MatchBadgeWupFunction.QueryTeamMedalConfig(req) {
            override fun onResponse(response: TeamMedalConfigRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                val colorList = ArrayList<Pair<Int, Int>>()
                // Each map key is a color forced to full opacity, and each value is its level
                // threshold. A null response or map yields an empty list, which is still stored,
                // so the input bar flag becomes true.
                response?.mColourLevelInfo?.forEach {
                    ListUtils.add(colorList, Pair(ColorUtils3.withOpaqueAlpha(it.key), it.value))
                }
                // Ascending by level. For example, thresholds 10, 1, 5 become 1, 5, 10, which is
                // the order calculateColorList keeps.
                colorList.sortWith { o1, o2 ->
                    when {
                        o1.second > o2.second -> 1
                        o1.second < o2.second -> -1
                        else -> 0
                    }
                }
                mColorListConfig.set(colorList)
                KLog.info(TAG, "queryTeamMedalConfig success, mColorListConfig: %s", mColorListConfig)
            }

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "queryTeamMedalConfig failed")
            }
        }
        function.execute()
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(req.lPid, function)
    }

    private fun queryUserTeamMedalList() {
        KLog.info(TAG, "queryUserTeamMedalList")
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid == 0L) {
            KLog.warn(TAG, "queryUserTeamMedalList return, cause: invalid presenterUid")
            return
        }
        if (!ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().isLogin) {
            KLog.warn(TAG, "queryUserTeamMedalList return, cause: logout")
            return
        }

        val req = UserTeamMedalListReq()
        req.tUserId = WupHelper.getUserId()
        req.lToUid = ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().uid
        req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
        val function: HttpFunction<UserTeamMedalListRsp> = object : MatchBadgeWupFunction.QueryUserTeamMedalList(req) {
            override fun onResponse(response: UserTeamMedalListRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // A null response keeps the previous medal and level.
                if (response == null) {
                    KLog.error(TAG, "queryUserTeamMedalList failed")
                    return
                }
                // The level comes from the user's total match level, with 0 when that info is
                // absent. It is set before the medal is chosen, and the chosen medal's own lLevel
                // is not copied here.
                mCurrentLevel.set(response.tUserMatchInfo?.iTotalLevel ?: 0)
                // The first non-null entry whose medal id equals lUsingTeamMedalId wins. An id of
                // 0 or less, an empty list, or no match falls through and resets the medal.
                if (response.lUsingTeamMedalId > 0 && !ListUtils.empty(response.vUserTeamMedalInfo)) {
                    for (info in response.vUserTeamMedalInfo) {
                        if (info != null && info.tTeamMedalInfo != null && info.tTeamMedalInfo.lTeamMedalId == response.lUsingTeamMedalId) {
                            KLog.info(TAG, "queryUserTeamMedalList success, currentUserTeamMedalInfo: %s, currentLevel: %s", info, mCurrentLevel.get())
                            mCurrentUserTeamMedalInfo.set(info)
                            return
                        }
                    }
                }

                KLog.info(TAG, "queryUserTeamMedalList success, currentUserTeamMedalInfo: null, currentLevel: %s", mCurrentLevel.get())
                mCurrentUserTeamMedalInfo.reset()
            }

            // Errors leave the existing level and medal untouched.
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "queryUserTeamMedalList failed")
            }
        }
        function.execute()
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(req.lPid, function)
    }

    private fun queryMatchPass() {
        KLog.info(TAG, "queryMatchPass")
        val req = QueryMatchPassReq()
        req.tId = WupHelper.getUserId()
        req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
        val function: HttpFunction<QueryMatchPassRsp> = object : MatchPassWupFunction.QueryMatchPass(req) {
            override fun onResponse(response: QueryMatchPassRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // A null response clears the pass, just as an error does.
                mCurrentMatchPass.set(response)
            }

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                mCurrentMatchPass.set(null)
            }
        }
        function.execute()
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(req.lPid, function)
    }

    /**
     * Marks each configured threshold as reached when it is at or below the current level. For
     * example, config thresholds 1, 5, 10 at level 5 give flags true, true, false. A null or empty
     * config resets the list instead.
     */
    private fun calculateColorList() {
        KLog.info(TAG, "calculateColorList")
        val config = mColorListConfig.get()
        if (ListUtils.empty(config) || config == null) {
            mColorList.reset()
            return
        }

        val currentLevel = mCurrentLevel.get()
        val colorList = ArrayList<Triple<Int, Int, Boolean>>()
        for (pair in config) {
            // Null pairs are skipped, so the output can be shorter than the config.
            pair?.run {
                ListUtils.add(colorList, Triple(first, second, second <= currentLevel))
            }
        }
        mColorList.set(colorList)
        KLog.info(TAG, "calculateColorList, currentLevel: %s, colorList: %s", currentLevel, colorList)
    }

    private fun updateMessageStyleBar() {
        KLog.info(TAG, "updateMessageStyleBar")
        // Passes true when the color config is null or empty and false once colors exist.
        ServiceCenter2.getService(IInputBarModule::class.java).setIsFansMessageStyleBar(ListUtils.empty(mColorListConfig.get()))
    }

    private fun morkColors(): Map<Int, Int> {
        return HashMap<Int, Int>().apply {
            MapUtils.put(this, 1001, 1)
            MapUtils.put(this, 1005, 5)
            MapUtils.put(this, 10010, 10)
            MapUtils.put(this, 10015, 15)
            MapUtils.put(this, 10020, 20)
        }
    }
}
