/*
 * Drives a one-to-one chat screen. It fills one shared MsgSession from the fragment's arguments,
 * the local database and remote calls, loads history pages newest first and merges them into the
 * adapter, and reacts to event-bus notifications about new, sent and tip messages, relations and
 * notify settings. attachToView must run first: it registers for events, starts the subscribe and
 * love-letter use cases and fills the session, and detachFromView undoes the registration and
 * stops them. The use cases call back through IMessageListUseCaseHub to change warn tips, loading
 * state and subscription UI. Send-limit tips show only while no warning is up and nothing has been
 * sent or received, and a per-session choice to hide them is kept in a string set in shared
 * config.
 */
package com.duowan.kiwi.im.messagelist

import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.Fragment
import app.core.ListUtils
import app.core.CollectionUtils
import app.core.ServiceCenter2
import app.core.TimestampedFlag
import app.core.BooleanFlag3
import app.core.MsgBatch
import app.core.NotifyEventChangedEvent
import app.core.QueryNotifyTypeEvent
import app.core.QueryUserRelationEvent
import app.core.MsgRecord
import app.core.TipMsgNotifyEvent
import com.duowan.HUYA.GetSendMsgHintRsp
import com.duowan.HUYA.GetUserProfileReq
import com.duowan.HUYA.GetUserProfileRsp
import com.duowan.HUYA.MsgCommType
import com.duowan.HUYA.MsgSendRsp
import com.duowan.ark.ArkProperties.NetworkAvailableSet
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.data.transporter.Transporter
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.event.ReportInterface
import com.duowan.base.report.livestatistic.IHuyaReportModule
import com.duowan.biz.ui.PullFragment
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.common.mvpbase.SkeletalPresenter
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImExternalModule
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.api.IRelation
import com.duowan.kiwi.im.db.table.MsgSessionDao
import com.duowan.kiwi.im.intereptor.IMMessageInterceptorMgr
import com.duowan.kiwi.im.messagelist.usecase.AccompanyUseCase
import com.duowan.kiwi.im.messagelist.usecase.IMessageListUseCaseHub
import com.duowan.kiwi.im.messagelist.usecase.LoveLetterUseCase
import com.duowan.kiwi.im.messagelist.usecase.SubscribeUseCase
import com.duowan.kiwi.im.messagelist.usecase.UdbWarnUseCase
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.json.JsonUtils
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * 私聊消息Presenter
 */
class IMMessageListPresenter : SkeletalPresenter<IMMessageListFragment>(),
    IMessageListUseCaseHub {
    companion object {
        const val TAG = "IMMessageListPresenter"
        /**
         * Minimum milliseconds between starting a page load and flushing it, applied only when the
         * list already has items; see startRefresh.
         */
        const val MIN_REFRESH_DURATION = 200
    }

    /**
     * Read from the login module on every access, unlike mLoginUid, which is a snapshot taken in
     * fillDataWithServiceAndDB.
     */
    private val loginUid: Long get() = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid

    //用于数据变化时判断显示霸屏的刷新逻辑
    private var mLastShowLimitTips: Boolean? = null
    /**
     * Combines the caller's wish with the warn-tip and has-messaged flags, so tips show only when
     * stateShowTips is true, no warning is up and nothing was sent or received. A result equal to
     * the last one is dropped, so the view is touched only on change, and the first call always
     * reaches it because mLastShowLimitTips starts null. For example, true while mShowWarnTips is
     * set yields false, and if the last value was false nothing happens.
     */
    fun refreshTipsState(stateShowTips: Boolean, msg: String? = null) {
        val showTips = stateShowTips && !mShowWarnTips && !mHasSendOrRecMsg
        if (mLastShowLimitTips == showTips) {
            return
        }
        mLastShowLimitTips = showTips
        KLog.info(TAG, "refreshTipsState stateShowTips:${showTips} msg:${msg}")
        mView?.refreshTips(showTips, msg)
    }

    /**
     * One session object, shared with LoveLetterUseCase and changed in place by the arguments, the
     * database, the profile reply and events; the view is always refreshed with this same
     * instance.
     */
    val msgSession = IImModel.MsgSession()
    var loginUserAvatar: String? = null
        private set
    /**
     * Set from each page reply; together with mIsRefreshing it gates isAbleToRefresh.
     */
    private var mHasMore = true
    private var mIsRefreshing = false
    private var mStartRefreshTime = 0L
    /**
     * Page index passed to the page query. It is advanced only after a successful non-empty flush,
     * so a failed or empty load asks for the same page again.
     */
    private var mCurPage = 0
    private var mShowWarnTips = false
    /**
     * Set by any received message or own sent message and never cleared here, which keeps the
     * limit tips hidden from then on.
     */
    private var mHasSendOrRecMsg = false
    //私聊消息限制
    private var msgHintRsp: GetSendMsgHintRsp? = null

    private var mLoginUid: Long = 0
    private var mLastSelectedItem: Any? = null
    /**
     * Messages loaded so far, oldest first; used to drop duplicates from history pages and passed
     * to the view for the new-message tip line and timestamps.
     */
    private val mLoadedItemList = ArrayList<IImModel.MsgItem>()

    internal var mIMService: IImComponent = ServiceCenter2.getService(IImComponent::class.java)
    private val mUdbWarnUseCase = UdbWarnUseCase(this)
    private val mSubscribeUseCase = SubscribeUseCase(this)
    private val mAccompanyUseCase = AccompanyUseCase(this)
    /**
     * Each use case gets this presenter as its hub; the love-letter one also gets the shared
     * session.
     */
    private val mLoveLetterUseCase = LoveLetterUseCase(this,msgSession)

    //本地持久化SP----限制弹幕消息，记录不再提示的session
    private val KEY_HIDE_TIPS_SESSION_IDS = "hide_tips_session_ids"
    private val MSG_SP_NAME = "msg_session_hideLimitTips_list"
    private val sp: Config = Config.getInstance(BaseApp.gContext, MSG_SP_NAME)
    /**
     * Keys have the form "iType:sessionId" (see getSessionHideId), so a hide choice applies per
     * hint type and session; the set is loaded once and written back whole on each change.
     */
    private val hideTipsSessionIdSet: MutableSet<String> = sp.getStringSet(KEY_HIDE_TIPS_SESSION_IDS, LinkedHashSet())

    private val msgSendCallback: IImModel.MsgCallBack<MsgSendRsp> =
        object : IImModel.MsgCallBack<MsgSendRsp>() {
            // Only reports the outcome: result "0" when errorCode is 200 and "1" otherwise,
            // labelled with the login uid and the session id.
            override fun callBack(errorCode: Int, data: MsgSendRsp?) {
                // Report the send result
                val reportEvent = ReportInterface.LabelReportEvent(
                    "Click/HuyaLetterSession/Send",
                    "$loginUid-${msgSession.msgSessionId}"
                )
                reportEvent.put(
                    "prop",
                    JsonUtils.toJson(mapOf("result" to if (errorCode == 200) "0" else "1"))
                )
                ServiceCenter2.getService(IHuyaReportModule::class.java).report(reportEvent)
            }
        }

    /**
     * Returns false without sending for empty text; otherwise hands the text to the interceptor
     * manager with the shared session and the reporting callback and returns true, which means
     * only that it was handed off.
     */
    fun sendMsg(msg: String): Boolean {
        if (FP.empty(msg)) {
            KLog.info(TAG, "try to send empty msg")
            return false
        }
        IMMessageInterceptorMgr.sendMsg(
            mIMService,
            msg,
            msgSession,
            msgSendCallback
        )
        return true
    }

    /**
     * Starts several independent lookups that finish asynchronously: relation and notify type come
     * back as events (onQueryUserRelation, onQueryNotifyType), while the profile and database
     * results write into msgSession and refresh the view on the main thread. Runs on attach and
     * again whenever the network becomes available.
     */
    private fun fillDataWithServiceAndDB() {
        //1.get self uid ----- login
        mLoginUid = loginUid
        loginUserAvatar = ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo.portraitUrl

        //2.get relation
        ServiceCenter2.getService(IRelation::class.java).let {
            it.getRelation(msgSession.msgSessionId, IImModel.EmptyMsgCallback())
        }
        //3.get notify type
        ServiceCenter2.getService(IImComponent::class.java).let {
            it.getMsgNotifySetting(msgSession.msgSessionId, IImModel.EmptyMsgCallback())
        }

        //4.get msg icon/title
        if (FP.empty(msgSession.msgTitle) || FP.empty(msgSession.msgIcon)) {
            val req = GetUserProfileReq()
            req.tId = WupHelper.getUserId()
            req.lUid = msgSession.msgSessionId
            object : KiwiUserUiWupFunction.getUserProFile(req){
                override fun onError(error: DataException, transporter: Transporter<*, *>?) {
                    super.onError(error, transporter)
                    KLog.error(TAG, "updateSign getUserProFile errpr:$error" )
                }

                override fun onResponse(response: GetUserProfileRsp, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    // Fields are written on the main thread before the view reads the session; a
                    // missing profile leaves title and icon null.
                    ThreadUtils.runOnMainThread {
                        val userMeta = response.tUserProfile?.tPresenterBase
                        msgSession.msgTitle = response.tUserProfile?.tUserBase?.sNickName
                        msgSession.msgIcon = response.tUserProfile?.tUserBase?.sAvatarUrl
                        mView?.refreshViewWithSession(msgSession)
                    }
                }
            }.execute()
        }
        //5.get nbl info
        MsgSessionDao.getsInstance().findSessionBySessionId(loginUid, msgSession.msgSessionId) { code, data ->
            if (code == 200 && data != null) {
                // Stored noble, badge, accompany and love-note fields are copied only when the
                // lookup returns 200 with data; extra user info is queried either way and ends in
                // a view refresh.
                msgSession.msgNobleInfo = data.msgNobleInfo
                msgSession.msgBadgeInfo = data.msgBadgeInfo
                msgSession.msgAccompanyData = data.msgAccompanyData
                //update love
                msgSession.lovenoteNewCount = data.lovenoteNewCount
                msgSession.lovenoteReplyState = data.lovenoteReplyState
                msgSession.lovenoteLatestMsgId = data.lovenoteLatestMsgId
            }
            ServiceCenter2.getService(IImExternalModule::class.java).queryUserExtraInfo(msgSession, loginUid) {
                ThreadUtils.runOnMainThread {
                    mView?.refreshViewWithSession(msgSession)
                }
            }
        }
    }

    /**
     * Order matters: the session must be filled from the arguments before any request that uses
     * msgSessionId, and the last refresh shows the argument values before the asynchronous replies
     * arrive.
     */
    override fun attachToView(view: IMMessageListFragment) {
        super.attachToView(view)
        register()
        mSubscribeUseCase.onStart()
        mLoveLetterUseCase.onStart()

        fillSessionWithArgs(mView?.arguments)
        //2.1 fill user/friend data by local db
        fillDataWithServiceAndDB()
        //3. get mUdbWarnUseCase
        mUdbWarnUseCase.requestWarnInfo(msgSession.msgSessionId)
        //4.get mAccompanyUseCase
        mAccompanyUseCase.request(msgSession.msgSessionId)
        //5.get send message hints'
        getSendMessagePrivilege(msgSession)
        mView?.refreshViewWithSession(msgSession)
    }

    /**
     * Null arguments crash debug builds and otherwise leave the session as constructed; missing
     * keys read as 0 or null by the Bundle defaults.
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
        val newMsgId = args.getLong("session_latest_msg_id")
        val userRelation = args.getInt("session_user_relation")
        val notifyType = args.getInt("session_notify_switch")
        val draft = args.getString("session_user_draft")
        val srcType = args.getInt("session_src_type")
        msgSession.apply {
            this.msgSessionId = sessionId
            this.msgTitle = sessionTitle
            this.msgIcon = sessionIcon
            this.sessionType = sessionType
            this.newMsgCount = newMsgCount
            this.notifySwitch = notifyType
            this.userRelation = userRelation
            this.msgDraft = draft
            this.latestMsgId = newMsgId
            this.srcType = srcType
        }
    }

    /**
     * Mirrors attachToView by unregistering events and stopping the subscribe and love-letter use
     * cases.
     */
    override fun detachFromView() {
        super.detachFromView()
        unregister()
        mSubscribeUseCase.onStop()
        mLoveLetterUseCase.onStop()
    }

    /**
     * On code 200 the reply is kept for recordHideLimitTips, and tips show with its hint text
     * unless the key for this hint type and session was saved as hidden; any other code changes
     * nothing. A null reply looks up the key "null:sessionId".
     */
    private fun getSendMessagePrivilege(msgSession: IImModel.MsgSession) {
        mIMService.getSendMsgHint(msgSession.msgSessionId.toLong(), object :
            IImModel.MsgCallBack<GetSendMsgHintRsp>() {
            override fun callBack(errorCode: Int, data: GetSendMsgHintRsp?) {
                if (errorCode == 200) {
                    msgHintRsp = data
                    if (!isHideLimitTips(if (data==null) null else data.iType)) {
                        refreshTipsState(true, if (data == null) null else data.sHint)
                    } else {
                        //隐藏不显示
                        refreshTipsState(false)
                    }
                }
            }
        })
    }

    /**
     * Padding equals topOffset only when a header exists and is shown, and is 0 in both other
     * cases.
     */
    override fun setPullViewTopOffset(bHasHeader: Boolean, bShow: Boolean, topOffset: Int) {
        if (!bHasHeader) {
            mView?.setListViewPadding(0)
        } else {
            if (bShow) {
                mView?.setListViewPadding(topOffset)
            } else {
                mView?.setListViewPadding(0)
            }
        }
    }

    /**
     * Pages arrive newest first. Already loaded items are dropped and the rest reversed to oldest
     * first, then inserted at index 0 of both mLoadedItemList and a copy of the adapter data, so
     * older history lands above what is shown. For example, page [9,8,7] with 9 already loaded
     * prepends [7,8]. The whole list then replaces the adapter contents and the former top item is
     * selected again.
     */
    private fun flushDataToView(errorCode: Int, newDataList: MutableList<IImModel.MsgItem>?) {
        if (errorCode == 200 && !FP.empty(newDataList)) {
            KLog.info(
                TAG,
                "flushDataToView,msg items:${newDataList!!.map { it.msgId }}")
            val reverseItemList = newDataList.filter { !ListUtils.contains(mLoadedItemList, it) }.asReversed()

            // An empty list stands in when there is no view or adapter.
            val dataList = mView?.listAdapter?.dataSourceCopy ?: ArrayList()

            ListUtils.addAll(mLoadedItemList, 0, reverseItemList, false)
            ListUtils.addAll(dataList, 0, reverseItemList, false)
            mView?.tryAddNewMsgTipLine(dataList, mLoadedItemList, mHasMore)
            mView?.updateTimestampsFromHistory(mLoadedItemList)
            mView?.flushDataToView(dataList, PullFragment.RefreshType.ReplaceAll)
            mCurPage++
            mView?.setHeader(mHasMore)
            mView?.setSelectPos(mLastSelectedItem)
            mIsRefreshing = false
            // Go tasks for private love letter
            mLoveLetterUseCase.tryMarkAllLoveLetterReadAndReport(mCurPage, reverseItemList)
        } else {
            // On a failed or empty page an empty flush replaces everything if the view is empty
            // and is treated as load-more otherwise; mCurPage stays the same.
            mView?.flushDataToView(ArrayList(), if (mView?.isEmpty() == true) {
                PullFragment.RefreshType.ReplaceAll
            } else {
                PullFragment.RefreshType.LoadMore
            }
            )
            // Cleared on both paths so the next startRefresh can run.
            mIsRefreshing = false
        }
    }

    /**==== listener ===== */
    fun isAbleToRefresh(): Boolean {
        // True only when more pages may exist and no load is running.
        return mHasMore && !mIsRefreshing
    }

    override fun isVisibleToUser(): Boolean {
        return mView?.isVisibleToUser ?: false
    }

    /** ===== use case  ===== */
    override fun addFragmentToContainer(fragment: Fragment) {
        mView?.addAccompanyFragmentToContainer(fragment)
    }

    /**
     * The flag is set at once and the view updated on the main thread; a shown warning forces the
     * limit tips off, and refreshTipsState keeps them off while the flag stays set.
     */
    override fun refreshWarnTip(needShow: Boolean) {
        mShowWarnTips = needShow
        ThreadUtils.runOnMainThread {
            mView?.refreshWarnTip(needShow)
            if (mShowWarnTips){
                //告警的时候，把弹幕的隐藏掉
                KLog.info(TAG, "refreshWarnTip stateShowTips hideLimitTips")
                refreshTipsState(false)
            }
        }
    }
    fun refreshAccompany() {
        mAccompanyUseCase.refresh()
    }
    fun subscribe() {
        mSubscribeUseCase.subscribe(msgSession)
    }

    override fun recordHideLimitTips(hideLimitTips: Boolean) {
        // Saves the key for the current hint type and session and persists the whole set; before
        // any hint reply the key begins with "null".
        CollectionUtils.add(hideTipsSessionIdSet, getSessionHideId(if(msgHintRsp==null) null else msgHintRsp!!.iType))
        sp.setStringSet(KEY_HIDE_TIPS_SESSION_IDS, hideTipsSessionIdSet)
    }
    private fun getSessionHideId(iType:Int?): String{
        // For example, iType 2 and session 1001 give "2:1001".
        return "${iType}:${msgSession.msgSessionId}"
    }
    private fun isHideLimitTips(iType:Int?) : Boolean{
        return CollectionUtils.contains(hideTipsSessionIdSet, getSessionHideId(iType), false)
    }

    /** ===== startup ===== */
    fun startRefresh(refreshType: PullFragment.RefreshType) {
        // Prevents overlapping loads; the flag is cleared again in flushDataToView.
        if (mIsRefreshing) {
            return
        }
        mIsRefreshing = true
        mStartRefreshTime = System.currentTimeMillis()
        if ((mView?.listAdapter?.count ?: 0) > 0)
            // Remembers the current top item so flushDataToView can select it again after older
            // items are prepended.
            mLastSelectedItem = mView?.listAdapter?.getItem(0)
        ServiceCenter2.getService(IImComponent::class.java).getImMsgItemByPage(
            msgSession.msgSessionId,
            mCurPage,
            "desc",
            object :
                IImModel.MsgCallBack<Pair<Boolean, MutableList<IImModel.MsgItem>>>() {
                override fun callBack(
                    errorCode: Int,
                    data: Pair<Boolean, MutableList<IImModel.MsgItem>>
                ) {
                    // If the reply came faster than MIN_REFRESH_DURATION and the list is not
                    // empty, the flush waits out the rest: a reply after 50 ms is flushed 150 ms
                    // later. An empty list is filled at once, and mHasMore is updated before the
                    // flush in both cases.
                    val latestTime = System.currentTimeMillis() - mStartRefreshTime
                    mHasMore = data.first
                    if (latestTime < MIN_REFRESH_DURATION && !(mView?.isEmpty() == true)) {
                        BaseApp.gMainHandler.postDelayed({ flushDataToView(errorCode, data.second) }, MIN_REFRESH_DURATION - latestTime)
                    } else {
                        flushDataToView(errorCode, data.second)
                    }
                }
            })
    }

    fun markMessageRead() {
        markMessageRead(msgSession.latestMsgId)
    }

    /** =======visible ======*/
    fun markMessageRead(msgId: Long) {
        // Ids of zero or less, such as an unset latestMsgId, are ignored; the reply is only
        // logged.
        if (msgId <= 0L) {
            return
        }
        ServiceCenter2.getService(IImComponent::class.java).markMsgSessionRead(msgId, msgSession.msgSessionId, object : IImModel.MsgCallBack<String?>() {
            override fun callBack(errorCode: Int, data: String?) {
                KLog.debug(TAG, "[markMessageRead] mLastMsgId=$msgId, mSessionId=${msgSession.msgSessionId}, responseCode=$errorCode, responseData=$data")
            }
        })
    }

    /** =====event ======*/
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onErrorNoBindPhone(event: BooleanFlag3) {
        // The flag picks which texts the bind-phone prompt shows; when it is false the message
        // text is empty.
        if (event.flag) {
            ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeUI.toBindPhone(
                BaseApp.gContext.getString(R.string.no_phone_bind_mail_dialogTitle),
                BaseApp.gContext.getString(R.string.no_phone_no_bind_friends_subscribe), 1)
        } else {
            ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeUI.toBindPhone(
                BaseApp.gContext.getString(R.string.no_phone_not_bind_no_subs),
                "", 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onUnSubscribeSuccess(event: SubscribeCallback.UnSubscribeAnchorSuccess) {
        KLog.info(TAG, "onUnSubscribeSuccess")
        // The relation is converted by the RelationType helper and the stranger subscribe tip is
        // redrawn.
        msgSession.userRelation = IRelation.RelationType.changeToUnSubscribe(msgSession.userRelation)
        mView?.updateStrangerSubscribeTip(msgSession)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onNotifyEventChanged(event: NotifyEventChangedEvent) {
        // Events for other sessions are ignored.
        if (msgSession.msgSessionId != event.uid) {
            return
        }
        val newNotifyType = event.type
        msgSession.notifySwitch = newNotifyType
        mView?.refreshNotifySwitch(newNotifyType)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onReceiveNewMessage(notify: MsgBatch) {
        // Batches that are empty, or whose timestamp field does not equal the session id, are
        // ignored.
        if (notify.messages.isNullOrEmpty() || notify.timestamp != msgSession.msgSessionId) {
            return
        }
        KLog.info(TAG, "onReceiveNewMessage,${notify.messages!!.map { it.msgId }}")
        // The batch is appended at the end as a whole when at least one of its items is not
        // already loaded.
        if(!mLoadedItemList.containsAll(notify.messages!!))
            ListUtils.addAll(mLoadedItemList, notify.messages, false)
        // The last item's id becomes latestMsgId; a default item stands in if the last index
        // cannot be read.
        val msgId = ListUtils.get(notify.messages, notify.messages!!.size - 1, IImModel.MsgItem()).msgId
        msgSession.latestMsgId = msgId
        // Read marks and love-letter handling happen only while visible; otherwise latestMsgId is
        // kept for a later markMessageRead().
        if (mView?.isVisibleToUser == true) {
            markMessageRead(msgId)
            // Go task for new coming love letter
            mLoveLetterUseCase.tryMarkNewLoveLetterReadAndReport(notify.messages!!)
        }
        // Any incoming message hides the limit tips for the rest of this presenter's life.
        mHasSendOrRecMsg = true
        refreshTipsState(false)
        mView?.notifyReceiveNewMessage(notify)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSendNewMsg(msgRecord: MsgRecord) {
        // The record's startTime is compared with the session id, and endTime is the sender uid
        // checked below.
        if (msgRecord.msgItem == null || msgRecord.startTime != msgSession.msgSessionId) {
            return
        }
        // Own messages hide the tips even when a later check returns early.
        if (msgRecord.isSelf) {
            mHasSendOrRecMsg = true
            refreshTipsState(false)
        }
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
            KLog.warn(TAG, "not login, sender uid=%d", msgRecord.endTime)
            return
        }
        if (loginUid != msgRecord.endTime) {
            KLog.warn(TAG, "uid not equal, sender uid=%d, current uid=%d", msgRecord.endTime, loginUid)
            return
        }
        // Works on a copy of the adapter data: entries with the same localMsgId whose msgType is
        // not -9999 are removed, and this record's item is appended at the end in their place.
        val dataList = mView?.listAdapter?.dataSourceCopy
        if (dataList != null) {
            // 删除之前的正在发送状态的消息
            val iterator = ListUtils.iterator(dataList)
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item is IImModel.MsgItem && item.localMsgId == msgRecord.msgItem.localMsgId && item.msgType != -9999) {
                    iterator.remove()
                }
            }
            // 添加新消息
            ListUtils.add(dataList, msgRecord.msgItem)
        }

        // Returns when the item's datas cannot be parsed into MsgCommType, in which case the view
        // is not given the updated list.
        val msgCommType = WupHelper.parseJce(msgRecord.msgItem?.datas, MsgCommType()) ?: return
        if (ServiceCenter2.getService(IEmoticonComponent::class.java).module!!.isInteractiveEmoticonWithResult(msgCommType.sBody)
            || ServiceCenter2.getService(IEmoticonComponent::class.java).module!!.isInteractiveEmoticonWithEngResult(msgCommType.sBody)) {
            // For interactive emoticon bodies the view gets the list after 500 ms on the main
            // thread; all other messages go to it at once.
            val refDataList = dataList
            ThreadUtils.runOnMainThread({
                mView?.onSendNewMsg(refDataList, msgRecord.msgItem)
            }, 500L)
        } else {
            mView?.onSendNewMsg(dataList, msgRecord.msgItem)
        }
        // Set the private love letter as replied
        if (msgRecord.isSelf) {
            // Only own messages mark a love letter as replied.
            mLoveLetterUseCase.tryMarkLoveLetterReplyAndReport(msgRecord.msgItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onBlackRelationChanged(blackEvent: TimestampedFlag) {
        // Events whose timeMs differs from the session id are ignored.
        if (msgSession.msgSessionId != blackEvent.timeMs) {
            return
        }
        // bit 4 of the relation marks a blacklisted user
        if (blackEvent.enabled) {
            // The value 4 is set with or, or cleared with and of its inverse, leaving other flags
            // alone: relation 1 becomes 5 when enabled and returns to 1 when disabled.
            msgSession.userRelation = msgSession.userRelation or 4
        } else {
            msgSession.userRelation = msgSession.userRelation and 4.inv()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onQueryNotifyType(event: QueryNotifyTypeEvent) {
        val bindUid = event.uid
        val msgSessionId = event.sessionId
        // Only successful replies for the snapshot login uid and this session are applied.
        if (!event.isSuccess || bindUid != mLoginUid || msgSessionId != msgSession.msgSessionId) {
            return
        }
        KLog.info(TAG, "onQueryNotifyType done,notify type:${event.notifyType}")
        msgSession.notifySwitch = event.notifyType
        mView?.refreshNotifySwitch(event.notifyType)
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onQueryUserRelation(event: QueryUserRelationEvent) {
        val bindUid = event.uid
        val msgSessionId = event.sessionId
        // Same filter as onQueryNotifyType: success, snapshot login uid and this session.
        if (!event.isSuccess || bindUid != mLoginUid || msgSessionId != msgSession.msgSessionId) {
            return
        }
        KLog.info(TAG, "onQueryUserRelation done,relation:${event.relation}")
        msgSession.userRelation = event.relation
        mView?.updateStrangerSubscribeTip(msgSession)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onTipMsgNotify(notify: TipMsgNotifyEvent) {
        // Only tips for this login and session are handled; when needAdd is false the list is
        // still redrawn and scrolled to the end.
        if (notify.msgItem == null || notify.uid != loginUid || notify.sessionId != msgSession.msgSessionId) return
        if (notify.needAdd) {
            mView?.addItemToView(notify.msgItem)
        }
        mView?.notifyDataSetChanged()
        mView?.scrollEnd()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onQuickOrderEvent(event: QuickOrderEvent) {
        // Redraws the list and reads nothing from the event.
        mView?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onNetworkStatusChanged(set: NetworkAvailableSet<Boolean>) {
        // The relation is queried again on every network change, while the other refreshes run
        // only when the network becomes available.
        ServiceCenter2.getService(IRelation::class.java).getRelation(msgSession.msgSessionId, IImModel.EmptyMsgCallback())
        if (set.newValue as Boolean) {
            mAccompanyUseCase.refresh()
            mUdbWarnUseCase.requestWarnInfo(msgSession.msgSessionId)
            fillDataWithServiceAndDB()
        }
    }

    /**
     * Called by the subscribe use case; the relation is converted to subscribed and the stranger
     * tip redrawn.
     */
    override fun notifySubscribeSuccess() {
        msgSession.userRelation = IRelation.RelationType.changeToSubscribed(msgSession.userRelation)
        mView?.updateStrangerSubscribeTip(msgSession)
    }

    override fun setLoadingState(isLoading: Boolean) {
        mView?.setProgressDialogState(isLoading)
    }

    /**
     * Only logs the change; the view is not updated here.
     */
    override fun onOrderStateChanged(orderState: Int, master: Boolean) {
        KLog.info(TAG, "onOrderStateChanged")
    }

}
