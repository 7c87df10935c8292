/*
 * Drives a private-message conversation screen for one session. onCreate copies the session fields
 * from the fragment arguments into msgSession, fills in the rest from services, the network and
 * the local DB, then loads history one page at a time and prepends each page to mLoadedItemList
 * and viewData. Event-bus handlers listen for new messages, relation changes and notify-setting
 * changes, drop any event whose id does not match msgSession.msgSessionId, and push the changes to
 * the fragment. The online state is polled every 60 seconds until onDestroy sets destroyed. List
 * flushes are held back until the first setPullViewTopOffset call clears
 * waitForAccompanyFragmentMeasure.
 */
package com.dallevex.pitaya.im.impl.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.Fragment
import app.core.BooleanFlag3
import app.core.MsgBatch
import app.core.MsgRecord
import app.core.NotifyEventChangedEvent
import app.core.QueryNotifyTypeEvent
import app.core.QueryUserRelationEvent
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.TimestampedFlag
import app.core.TipMsgNotifyEvent
import com.duowan.HUYA.ACGetUserOnlineStateBatchReq
import com.duowan.HUYA.ACGetUserOnlineStateBatchRsp
import com.duowan.HUYA.GetUserProfileReq
import com.duowan.HUYA.GetUserProfileRsp
import com.duowan.HUYA.MsgSendRsp
import com.duowan.ark.ArkProperties.NetworkAvailableSet
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.data.transporter.Transporter
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.event.ReportInterface.LabelReportEvent
import com.duowan.base.report.livestatistic.IHuyaReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction
import com.duowan.biz.wup.pitayaui.PitayaUIFunction
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImExternalModule
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.api.IRelation
import com.duowan.kiwi.im.db.table.MsgSessionDao
import com.duowan.kiwi.im.intereptor.IMMessageInterceptorMgr
import com.duowan.kiwi.im.messagelist.QuickOrderEvent
import com.duowan.kiwi.im.messagelist.usecase.IMessageListUseCaseHub
import com.duowan.kiwi.im.messagelist.usecase.SubscribeUseCase
import com.duowan.kiwi.im.messagelist.usecase.UdbWarnUseCase
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.pitaya.im.impl.card.momentcard.IMMomentCardPresenter
import com.dallevex.pitaya.im.impl.card.officialLabel.IMOfficialLabelPresenter
import com.dallevex.pitaya.im.impl.card.personalcard.IMPersonalCardPresenter
import com.dallevex.pitaya.im.impl.card.subscription.IMSubscriptionPresenter
import com.duowan.kiwi.im.messagelist.usecase.AccompanyUseCase
import com.dallevex.pitaya.im.impl.ui.viewbinder.MsgItemHeader
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * Presenter for IMMessageListFragment that also serves as the hub for the udb-warn, subscribe and
 * accompany use cases, which call back into it through the IMessageListUseCaseHub overrides.
 */
class IMMessageListPresenter(val mView: IMMessageListFragment) : RxMvpPresenter<IMMessageListFragment>(), IMessageListUseCaseHub {
    companion object {
        /**
         * TAG, API
         */
        const val TAG = "IMMessageListPresenter"

    }


    /**
     * Service, Protocol, Manager
     */

    internal var mIMService = ServiceCenter2.getService(IImComponent::class.java)

    /**
     * Data
     */
    private var mLoginUid = 0L
    /**
     * Filled from the user info module's portrait URL each time fillDataWithServiceAndDB runs.
     */
    var loginUserAvatar: String? = null
        private set

    /**
     * State
     */
    var hasMore = true // 标记当前是否可以继续拉取更早的消息
        private set
    /**
     * Stops startRefresh from starting a second page load while one is in flight; the page
     * callback clears it before checking the response code, so a failed load can be retried.
     */
    var mIsRefreshing = false
    /**
     * Set in onDestroy; the online-state callbacks check it so that a response arriving after
     * destroy does not schedule another poll.
     */
    private var destroyed = false
    /**
     * Page index passed to getImMsgItemByPage; it only advances on a 200 response, so a failed
     * page is requested again with the same index.
     */
    private var mCurPage = 0

    /**
     * Msg
     */

    /**
     * 已加载的消息
     */
    private val mLoadedItemList = ArrayList<IImModel.MsgItem>()

    /**
     * Every event handler compares its id against msgSessionId; the DB lookup can replace the
     * whole object, so references to an older instance do not see later updates.
     */
    var msgSession: IImModel.MsgSession = IImModel.MsgSession()

    /**
     * View
     */
    // 刷新数据时使用，用于记录刷新前选中的消息，刷新后滚到此消息
    private var mLastSelectedItem: Any? = null

    /**
     * View Data
     *
     *  注意：不保存View持有的对象，以免内存泄漏
     */
    var viewData = mutableListOf<Any>()
        private set

    /**
     * UseCase
     */
    private val mUdbWarnUseCase = UdbWarnUseCase(this)         // 消息告警
    private val mSubscribeUseCase = SubscribeUseCase(this)     // 订阅
    private val mAccompanyUseCase = AccompanyUseCase(this) // 陪伴入口


    /**
     * Lazy so that one Runnable instance is both posted and removed; removeCallbacks matches by
     * instance. The session id is read when the runnable runs, not when it is created.
     */
    private val getOnlineStateRunnable: Runnable by lazy {
        Runnable { getUserOnlineState(msgSession.msgSessionId) }
    }

    /**
     * card
     */
    private val personalCard = IMPersonalCardPresenter(mView, this)
    /**
     * The moment card presenter receives the personal card presenter as well as the view and this
     * hub.
     */
    private val momentCard = IMMomentCardPresenter(mView, personalCard, this)
    private val officialLabel = IMOfficialLabelPresenter(mView, this)
    private val noSubscription = IMSubscriptionPresenter(mView, this)

    /**
     * 回调，额外发起私信的统计
     */
    private val msgSendCallback = object : IImModel.MsgCallBack<MsgSendRsp>() {
        // Reports the send result as prop result "0" for response code 200 and "1" for anything
        // else, both on the event bus and through the report module.
        override fun callBack(responseCode: Int, responseData: MsgSendRsp?) {
            val report = LabelReportEvent("Click/HuyaLetterSession/Send", "${loginUid}-${msgSession.msgSessionId}")
            val prop = mapOf("result" to if (responseCode == 200) "0" else "1")
            report.put("prop", JsonUtils.toJson(prop))
            ArkUtils.send(report)
            ServiceCenter2.getService(IHuyaReportModule::class.java).report(report)
        }
    }

    /**
     * 要接收 onNetworkStatusChanged event
     *
     */
    private fun fillDataWithServiceAndDB() {
        // Caches the uid that onQueryNotifyType and onQueryUserRelation use to filter events; it
        // is refreshed on each call, including after the network comes back.
        mLoginUid = loginUid
        loginUserAvatar = ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo.portraitUrl
        ServiceCenter2.getService(IRelation::class.java).getRelation(msgSession.msgSessionId, IImModel.EmptyMsgCallback())
        ServiceCenter2.getService(IImComponent::class.java).getMsgNotifySetting(msgSession.msgSessionId, IImModel.EmptyMsgCallback())
        // The profile is only fetched when the title or the icon is missing; the response then
        // overwrites both, and either can become null if the nested profile fields are null.
        if (FP.empty(msgSession.msgTitle) || FP.empty(msgSession.msgIcon)) {
            val getUserProfileReq = GetUserProfileReq(WupHelper.getUserId(), msgSession.msgSessionId)
            object : KiwiUserUiWupFunction.getUserProFile(getUserProfileReq) {
                override fun onError(error: DataException, transporter: Transporter<*, *>?) {
                    super.onError(error, transporter)
                    KLog.error(TAG, "updateSign getUserProFile errpr:" + error)
                }

                override fun onResponse(response: GetUserProfileRsp, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    msgSession.msgTitle = response.tUserProfile?.tUserBase?.sNickName
                    msgSession.msgIcon = response.tUserProfile?.tUserBase?.sAvatarUrl
                    mView.refreshViewWithSession(msgSession)
                }
            }.execute()
        }
        // Asynchronous DB lookup; on a 200 with data it replaces msgSession. In every case the
        // extra user info is queried next, and the session is written back to the DB and redrawn.
        MsgSessionDao.getsInstance().findSessionBySessionId(loginUid, msgSession.msgSessionId) { responseCode, responseData ->
            if (responseCode == 200 && responseData != null) {
                msgSession = responseData
                mView.refreshViewWithSession(msgSession)
            }
            ServiceCenter2.getService(IImExternalModule::class.java).queryUserExtraInfo(msgSession, loginUid) { _ ->
                MsgSessionDao.getsInstance().insertOrUpdateMsgSession(msgSession, msgSession.msgSessionId, loginUid, null)
                mView.refreshViewWithSession(msgSession)
            }
        }
    }

    /**
     * Bundle getters return 0 or null for missing keys, so an absent key leaves that session field
     * as zero or null rather than failing.
     */
    private fun fillSessionWithArgs(args: Bundle?) {
        if (args == null) {
            ArkUtils.crashIfDebug("IMMessageListFragment args is null")
            return
        }

        val sessionId = args.getLong("session_id")
        val sessionTitle = args.getString("session_title")
        val sessionIcon = args.getString("session_icon")
        val sessionType = args.getInt("session_type")
        val newMsgCount = args.getInt("session_new_msg_count")
        val latestMsgId = args.getLong("session_latest_msg_id")
        val userRelation = args.getInt("session_user_relation")
        val notifySwitch = args.getInt("session_notify_switch")
        val userDraft = args.getString("session_user_draft")
        val srcType = args.getInt("session_src_type")

        msgSession.msgSessionId = sessionId
        msgSession.msgTitle = sessionTitle
        msgSession.msgIcon = sessionIcon
        msgSession.sessionType = sessionType
        msgSession.newMsgCount = newMsgCount
        msgSession.notifySwitch = notifySwitch
        msgSession.userRelation = userRelation
        msgSession.msgDraft = userDraft
        msgSession.latestMsgId = latestMsgId
        msgSession.srcType = srcType

    }

    /**
     * Read from the login module on every access, unlike the cached mLoginUid.
     */
    private val loginUid: Long
        get() = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid

    /**
     * 查询用户在线状态，之后每分钟再查一次
     */
    private fun getUserOnlineState(uid: Long) {
        // Builds a batch request that holds only the single session uid.
        val req = ACGetUserOnlineStateBatchReq()
        val uids = ArrayList<Long>(1)
        ListUtils.add(uids, uid)
        req.vUid = uids
        object : PitayaUIFunction.GetUserOnlineStateBatch(req) {
            override fun onError(error: DataException?, transporter: Transporter<*, *>?) {
                super.onError(error, transporter)
                if (!destroyed) {
                    // Reschedules even on error, so polling goes on after failures until the
                    // presenter is destroyed.
                    BaseApp.gMainHandler.postDelayed(getOnlineStateRunnable, 60000L)
                }
            }

            override fun onResponse(response: ACGetUserOnlineStateBatchRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // The state is looked up in the response map by uid; the view gets null if the
                // response or the entry is missing.
                mView.setUserOnline(response?.mpUid2State?.get(uid))
                if (!destroyed) {
                    BaseApp.gMainHandler.postDelayed(getOnlineStateRunnable, 60000L)
                }
            }
        }.execute()
    }

    private fun markMessageRead() {
        // Uses the session's latestMsgId; markMessageRead(Long) ignores ids of zero or below, so
        // no read mark is sent when no message id is known.
        markMessageRead(msgSession.latestMsgId)
    }

    override fun addFragmentToContainer(fragment: Fragment) {
        mView.addAccompanyFragmentToContainer(fragment)
    }

    override fun isVisibleToUser(): Boolean {
        // The hub treats the fragment's resumed state as visibility.
        return mView.isResumed
    }

    override fun notifySubscribeSuccess() {
        // Converts the current relation value through the RelationType helper, then redraws the
        // stranger subscribe tip.
        msgSession.userRelation = IRelation.RelationType.changeToSubscribed(msgSession.userRelation)
        mView.updateStrangerSubscribeTip(msgSession)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onBlackRelationChanged(event: TimestampedFlag) {
        // The event's timeMs field is compared against the session id, and enabled decides whether
        // bit 4 of userRelation is set or cleared. For example, relation 1 becomes 5 when enabled
        // is true and goes back to 1 when it is false. No view refresh follows.
        val timestamp = event.timeMs
        val isOn = event.enabled
        if (msgSession.msgSessionId != timestamp) {
            return
        }
        if (isOn) {
            msgSession.userRelation = msgSession.userRelation or 4
        } else {
            msgSession.userRelation = msgSession.userRelation and (4.inv())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the session is filled, so bus events raised during the fill and the
        // first page load are received.
        ArkUtils.register(this)
        mUdbWarnUseCase.onStart()
        mSubscribeUseCase.onStart()
        mAccompanyUseCase.onStart()

        // Arguments must be applied first, because the DB fill, the warn request and the accompany
        // request all use msgSessionId.
        fillSessionWithArgs(mView.arguments)
        fillDataWithServiceAndDB()
        mUdbWarnUseCase.requestWarnInfo(msgSession.msgSessionId)
        // Defaults to -1 when the key is absent or the fragment has no arguments.
        val srcSkill = mView.arguments?.getInt("session_src_skill", -1)
                ?: -1
        mAccompanyUseCase.request(msgSession.msgSessionId, msgSession.srcType, srcSkill)
        mView.refreshViewWithSession(msgSession)
        startRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        mUdbWarnUseCase.onStop()
        mSubscribeUseCase.onStop()
        mAccompanyUseCase.onStop()
        ArkUtils.unregister(this)
        // Set before the pending runnable is removed, so an online-state response still in flight
        // will not repost it.
        destroyed = true
        BaseApp.gMainHandler.removeCallbacks(getOnlineStateRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onErrorNoBindPhone(flag3: BooleanFlag3) {
        // A true flag shows the second tip text with the unlimited button label; a false flag
        // shows the first tip with an empty button label.
        if (flag3.flag) {
            ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeUI.toBindPhone(
                    BaseApp.gContext.getString(R.string.subscribe_bind_phone_tip2),
                    BaseApp.gContext.getString(R.string.subscribe_bind_phone_unlimited_button), 1)
        } else {
            ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeUI.toBindPhone(
                    BaseApp.gContext.getString(R.string.subscribe_bind_phone_tip),
                    "", 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onNetworkStatusChanged(set: NetworkAvailableSet<Boolean>) {
        // The relation is queried again on any change, while the refreshes below run only when the
        // new value is true; the non-null assertion throws if newValue is null.
        ServiceCenter2.getService(IRelation::class.java).getRelation(msgSession.msgSessionId, IImModel.EmptyMsgCallback())
        if (set.newValue!!) {
            mAccompanyUseCase.refresh()
            mUdbWarnUseCase.requestWarnInfo(msgSession.msgSessionId)
            fillDataWithServiceAndDB()
        }
    }

    /**
     * 更新消息免打扰状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onNotifyEventChanged(event: NotifyEventChangedEvent) {
        // The event's uid field carries the session id being compared here.
        val sessionId = event.uid
        val notifySwitch = event.type
        if (msgSession.msgSessionId != sessionId) {
            return
        }
        msgSession.notifySwitch = notifySwitch
        mView?.refreshNotifySwitch(notifySwitch)
    }

    override fun onOrderStateChanged(orderState: Int, master: Boolean) {
        KLog.info(TAG, "onOrderStateChanged orderState=$orderState, master=$master")
        // Order states 2, 5, 6, 7, 8, 9 and 11 give true and all others give false; for example 3
        // gives false.
        val chaojiYue = when (orderState) {
            2,
            5,
            6,
            7,
            8,
            9,
            11 -> true
            else -> false
        }
        mView.onOrderStateChanged(chaojiYue, master)

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onQueryNotifyType(event: QueryNotifyTypeEvent) {
        // Accepts only successful events for the cached login uid and this session.
        if (!event.isSuccess
                || event.uid != mLoginUid
                || event.sessionId != msgSession.msgSessionId) {
            return
        }
        KLog.info(TAG, "onQueryNotifyType done,notify type:" + event.notifyType)
        msgSession.notifySwitch = event.notifyType
        mView?.refreshNotifySwitch(event.notifyType)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onQueryUserRelation(event: QueryUserRelationEvent) {
        if (!event.isSuccess
                || event.uid != mLoginUid
                || event.sessionId != msgSession.msgSessionId) {
            return
        }
        KLog.info(TAG, "onQueryUserRelation done,relation:" + event.relation)
        msgSession.userRelation = event.relation
        mView?.updateStrangerSubscribeTip(msgSession)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onQuickOrderEvent(event: QuickOrderEvent) {
        // Redraws every adapter item.
        mView.mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onReceiveNewMessage(notify: MsgBatch) {
        if (FP.empty(notify.messages)) {
            return
        }

        // The batch's timestamp field carries the session id.
        if (notify.timestamp != msgSession.msgSessionId) {
            return
        }

        KLog.info(TAG, "onReceiveNewMessage,${notify.messages.map { it.msgId }}")

        // If every message in the batch is already loaded, nothing is added. Otherwise only the
        // messages not yet loaded are appended.
        if (!mLoadedItemList.containsAll(notify.messages)) {
            mLoadedItemList.addAll(notify.messages.filter { !mLoadedItemList.contains(it) })
        }
        // latestMsgId comes from the last message in the batch, even when that message was already
        // loaded. It is only marked read while resumed; otherwise onResume marks it later.
        val lastMsgId = notify.messages[notify.messages.size - 1].msgId
        msgSession.latestMsgId = lastMsgId
        if (mView.isResumed) {
            markMessageRead(lastMsgId)
        }
        // The view gets the whole batch, including messages that were already loaded.
        mView?.notifyReceiveNewMessage(notify)
    }

    /**
     * Each resume redraws the session, marks the latest message read and starts an online-state
     * query.
     */
    override fun onResume() {
        super.onResume()
        mView?.refreshViewWithSession(msgSession)
        markMessageRead()
        getUserOnlineState(msgSession.msgSessionId)
    }

    /**
     * 发送新的消息
     *
     * @param msgRecord
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSendNewMsg(msgRecord: MsgRecord) {
        // startTime carries the session id and endTime the sender uid; messages without an item or
        // for another session are ignored.
        if (msgRecord.msgItem == null || msgRecord.startTime != msgSession.msgSessionId) {
            return
        }

        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
            KLog.warn(TAG, "not login, sender uid=%d", msgRecord.endTime)
            return
        }

        val loginUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        if (loginUid != msgRecord.endTime) {
            KLog.warn(TAG, "uid not equal, sender uid=%d, current uid=%d", msgRecord.endTime, loginUid)
            return
        }

        mView?.onSendNewMsg(msgRecord.msgItem, msgRecord.isSelf)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onTipMsgNotify(event: TipMsgNotifyEvent) {
        if (event.msgItem == null) {
            return
        }

        // The tip is added only for the current login uid, this session, and when needAdd is set.
        if (event.uid == loginUid && event.sessionId == msgSession.msgSessionId && event.needAdd) {
            mView.addItemToView(event.msgItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onUnSubscribeSuccess(event: SubscribeCallback.UnSubscribeAnchorSuccess) {
        KLog.info(TAG, "onUnSubscribeSuccess")
        msgSession.userRelation = IRelation.RelationType.changeToUnSubscribe(msgSession.userRelation)
        mView?.updateStrangerSubscribeTip(msgSession)
    }

    fun refreshAccompany() {
        mAccompanyUseCase.refresh()
    }

    override fun refreshWarnTip(needShow: Boolean) {
        // Posted to the main thread so that use cases can call this from any thread.
        ThreadUtils.runOnMainThread {
            mView.refreshWarnTip(needShow)
        }
    }

    /**
     * Returns true once the message is handed to the interceptor manager, not when it is
     * delivered; the outcome arrives in msgSendCallback.
     */
    fun sendMsg(msg: String): Boolean {
        if (FP.empty(msg)) {
            KLog.info(TAG, "try to send empty msg")
            return false
        }
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.no_net)
            return false
        }
        IMMessageInterceptorMgr.sendMsg(mIMService, msg, msgSession, msgSendCallback)
        return true
    }

    override fun setLoadingState(isLoading: Boolean) {
        mView.setProgressDialogState(isLoading)
    }

    /**
     * With a bottom view that exists but is not showing, the margin is the negated top offset, so
     * a topOffset of 120 gives -120; every other case gives 0.
     */
    override fun setPullViewTopOffset(isRvHasBottom: Boolean, isBottomShowing: Boolean, topOffset: Int) {
        if (isRvHasBottom) {
            if (isBottomShowing) {
                mView.setPullViewMargin(0)
            } else {
                val margin = -topOffset
                mView.setPullViewMargin(margin)
            }
        } else {
            mView.setPullViewMargin(0)
        }
        // The first call after measuring clears the wait flag and flushes the viewData that
        // tryFlushDataToView stored while waiting.
        if (waitForAccompanyFragmentMeasure) {
            waitForAccompanyFragmentMeasure = false
            tryFlushDataToView(viewData)
        }
    }

    fun startRefresh() {
        if (mIsRefreshing) {
            return
        }
        mIsRefreshing = true
        // Remembers the first non-header item so the view can scroll back to it after older
        // messages are prepended.
        mLastSelectedItem = viewData.firstOrNull { it !is MsgItemHeader }

        ServiceCenter2.getService(IImComponent::class.java)
                .getImMsgItemByPage(msgSession.msgSessionId, mCurPage, "desc", object : IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>>() {
                    @SuppressLint("AvoidJavaCollection")
                    override fun callBack(responseCode: Int, responseData: Pair<Boolean, List<IImModel.MsgItem>>) {
                        KLog.info(TAG, "getImMsgItemByPage ${ListUtils.size(responseData.second)}")
                        // hasMore and the list are read from the response before the code is
                        // checked, so hasMore is updated even when the load fails.
                        hasMore = responseData.first
                        val list = responseData.second
                        mIsRefreshing = false
                        // Drops items already in mLoadedItemList, so messages that came in live
                        // are not duplicated by history.
                        fun List<IImModel.MsgItem>.notInMLoadedItemList(): List<IImModel.MsgItem> {
                            val res = ArrayList<IImModel.MsgItem>()
                            for (item in this) {
                                if (!ListUtils.contains(mLoadedItemList, item)) {
                                    res.add(item)
                                }
                            }
                            return res
                        }
                        if (responseCode == 200) {
                            // list 经过筛选后为空，也需要更新 viewData
                            val list2 = list.notInMLoadedItemList().asReversed()
                            // mLoadedItemList and viewData both receive the same prepended items,
                            // so their message order stays in step.
                            ListUtils.addAll(mLoadedItemList, 0, list2, false)

                            ListUtils.addAll(viewData, 0, list2, false)

                            TimestampsUtil.updateTimestampsFromHistory(mLoadedItemList)
                            // Removes any old header and adds one back at index 0 only while
                            // hasMore is true, so there is at most one header and it sits at the
                            // top.
                            viewData.removeAll { it is MsgItemHeader }
                            if (hasMore) {
                                ListUtils.add(viewData, 0, MsgItemHeader())
                            }


                            // Advances only after a successful page.
                            mCurPage++

                            personalCard.tryInsertPersonalCard(msgSession.msgSessionId)
                            // Each successful page gives the card presenters a chance to insert;
                            // the subscription card is skipped for official sessions.
                            momentCard.tryInsertMomentCard(msgSession.msgSessionId)
                            officialLabel.tryInsertMomentCard(msgSession.msgSessionId)
                            if (!msgSession.isOfficialSessionType) {
                                noSubscription.tryInsertSubscription(msgSession.msgSessionId)
                            }
                        }

                        // Runs even after a failed load, so the view still receives hasMore and
                        // the scroll anchor.
                        tryFlushDataToView(viewData)
                    }
                })
    }

    fun subscribe() {
        mSubscribeUseCase.subscribe(msgSession)
    }


    /**
     * Always stores the list; while the wait flag is set it returns without touching the view.
     * Otherwise it adds the new-message tip line, flushes, restores the remembered item and passes
     * hasMore.
     */
    fun tryFlushDataToView(viewData: MutableList<Any>) {
        KLog.info(TAG, "flushDataToView, size=" + viewData.size + ", hasmore=" + hasMore + ", wait=" + waitForAccompanyFragmentMeasure)
        this.viewData = viewData
        if (waitForAccompanyFragmentMeasure) {
            // 等高度确定后更新数据
            return
        }
        mView.tryAddNewMsgTipLine(viewData, mLoadedItemList, hasMore)
        mView.flushDataToView(viewData, true)
        mView.setSelectPos(mLastSelectedItem)
        mView.setMHasMore(hasMore)
    }

    /**
     * Starts true, so flushes requested before the first setPullViewTopOffset call are only
     * stored.
     */
    private var waitForAccompanyFragmentMeasure = true

    /**
     * 发送找师父消息
     */
    fun tryInsertFindMasterMsg() {
        officialLabel.trySendFindMasterMsg(msgSession)
    }

    override fun recordHideLimitTips(hide: Boolean) {

    }

    /**
     * 消息已读
     *
     * @param lastMsgId
     */
    private fun markMessageRead(lastMsgId: Long) {
        // Ids of zero or below are treated as no message and skipped.
        if (lastMsgId <= 0) {
            return
        }
        ServiceCenter2.getService(IImComponent::class.java)
                .markMsgSessionRead(lastMsgId, msgSession.msgSessionId, object : IImModel.MsgCallBack<String>() {
                    // The result is only logged, and only in debuggable builds.
                    override fun callBack(responseCode: Int, responseData: String?) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "[markMessageRead] mLastMsgId=$lastMsgId, mSessionId=${msgSession.msgSessionId}" +
                                    ", responseCode=$responseCode, responseData=$responseData")
                        }
                    }
                })
    }

    /**
     * 直接发送结构体
     *
     * @param msgData
     * @param type
     */
    fun sendMsg(msgData: JceStruct, type: Int): Boolean {
        // Unlike the text variant, there is no empty check here; only network availability is
        // checked before sending the struct.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.no_net)
            return false
        }
        IMMessageInterceptorMgr.sendMsg(mIMService, msgData, type, msgSession, msgSendCallback)
        return true
    }
}
