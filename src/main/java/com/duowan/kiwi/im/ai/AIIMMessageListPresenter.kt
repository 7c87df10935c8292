/*
 * Runs the AI chat message list screen: it fills a shared msgSession from the fragment arguments,
 * then from a profile request, the session DAO and an extra-info query, and pushes it to the view.
 * History loads page by page through startRefresh and flushDataToView, which drop already known
 * items, reverse each page and prepend it. Event-bus handlers for new batches, sent records,
 * deletions, tip messages and network changes act only when their ids match the session or login
 * uid. attachToView and detachFromView bracket the event-bus registration and the subscribe use
 * case.
 */
package com.duowan.kiwi.im.ai

import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.Fragment
import com.duowan.HUYA.GetUserProfileReq
import com.duowan.HUYA.GetUserProfileRsp
import com.duowan.HUYA.MsgCommType
import com.duowan.HUYA.MsgSendRsp
import com.duowan.ark.ArkProperties
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.data.transporter.Transporter
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.ui.PullFragment
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.mvpbase.SkeletalPresenter
import com.duowan.kiwi.im.BottomAIGCUseHelper
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImExternalModule
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.api.IRelation
import com.duowan.kiwi.im.db.table.MsgSessionDao
import com.duowan.kiwi.im.intereptor.IMMessageInterceptorMgr
import com.duowan.kiwi.im.messagelist.usecase.IMessageListUseCaseHub
import com.duowan.kiwi.im.messagelist.usecase.SubscribeUseCase
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.MapUtils
import app.core.MsgBatch
import app.core.MsgListArgs
import app.core.MsgRecord
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.TipMsgNotifyEvent

/**
 * mView is nullable throughout, so every view call is skipped once the presenter is detached.
 */
class AIIMMessageListPresenter : SkeletalPresenter<AIIMMessageListFragment>(), IMessageListUseCaseHub {

    /**
     * Its msgSessionId is the filter every event handler compares against, so it must be set in
     * fillSessionWithArgs before any other loading starts.
     */
    val msgSession = IImModel.MsgSession()
    /**
     * Index of the next history page to request; it advances only after a successful, non-empty
     * page.
     */
    private var mCurPage = 0
    private var mHasMore = true
    /**
     * Every message item known to the presenter, used to drop duplicates: history pages are
     * prepended and live batches appended.
     */
    private val mLoadedItemList: ArrayList<IImModel.MsgItem> = ArrayList()
    /**
     * Guards startRefresh against overlapping requests; both exits of flushDataToView reset it.
     */
    private var mIsRefreshing = false
    private var mStartRefreshTime = 0L
    /**
     * Item at adapter position 0 before a refresh, restored with setSelectPos so the list stays on
     * the same message after older ones are prepended.
     */
    private var mLastSelectedItem: Any? = null
    var loginUserAvatar: String? = null
        private set
    private var mLoginUid = 0L

    private val mSubscribeUseCase = SubscribeUseCase(this)
    private var mHasSendOrRecMsg: Boolean = false

    companion object {
        const val TAG = "AIIMMessageListPresenter"
        /**
         * Milliseconds a non-empty list keeps its pull-refresh state before new data is shown.
         */
        const val MIN_REFRESH_DURATION = 200
    }

    /**
     * A missing Bundle crashes debug builds and is otherwise ignored, leaving msgSession unfilled;
     * absent keys give a session id of 0 and null strings.
     */
    private fun fillSessionWithArgs(args: Bundle?) {
        if (args == null) {
            ArkUtils.crashIfDebug("IMMessageListFragment args is null")
            return
        }
        val sessionId = args.getLong(MsgListArgs.SESSION_ID)
        val sessionTitle = args.getString(MsgListArgs.SESSION_TITLE)
        val sessionIcon = args.getString(MsgListArgs.SESSION_ICON)
        KLog.info(
            TAG,
            " fillSessionWithArgs sessionId $sessionId sessionTitle $sessionTitle sessionIcon $sessionIcon"
        )

        msgSession.msgSessionId = sessionId
        msgSession.msgTitle = sessionTitle
        msgSession.msgIcon = sessionIcon
        msgSession.sessionType = 16
    }

    /**
     * Three asynchronous sources each end with refreshViewWithSession on the main thread. The
     * profile request is sent only when the title or icon is still empty. Runs on attach and
     * whenever the network becomes available.
     */
    private fun fillDataWithServiceAndDB() {
        mLoginUid = getLoginUid()
        loginUserAvatar =
            ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo.portraitUrl

        if (FP.empty(msgSession.msgTitle) || FP.empty(msgSession.msgIcon)) {
            val request = GetUserProfileReq().apply {
                tId = WupHelper.getUserId()
                lUid = msgSession.msgSessionId
            }
            object : KiwiUserUiWupFunction.getUserProFile(request) {

                override fun onError(
                    error: DataException,
                    transporter: Transporter<*, *>?
                ) {
                    super.onError(error, transporter)
                    KLog.error(TAG, "updateSign getUserProFile errpr:$error")
                }

                override fun onResponse(response: GetUserProfileRsp, fromCache: Boolean) {
                    super.onResponse(response, fromCache)

                    ThreadUtils.runOnMainThread {
                        val userProfile = response.tUserProfile
                        // A null profile leaves title and icon untouched, but the view is still
                        // refreshed.
                        userProfile?.let {
                            msgSession.msgTitle = userProfile.tUserBase?.sNickName
                            msgSession.msgIcon = userProfile.tUserBase?.sAvatarUrl
                        }
                        mView?.refreshViewWithSession(msgSession)
                    }
                }

            }.execute()
        }

        // Noble, badge and accompany data are copied only on code 200 with data, while
        // queryUserExtraInfo runs whatever the lookup returned.
        MsgSessionDao.getsInstance().findSessionBySessionId(
            getLoginUid(),
            msgSession.msgSessionId
        ) { code, data ->
            if (code == 200 && data != null) {
                msgSession.msgNobleInfo = data.msgNobleInfo
                msgSession.msgBadgeInfo = data.msgBadgeInfo
                // 把伴随数据取出来用
                msgSession.msgAccompanyData = data.msgAccompanyData
            }

            // query user extra info
            ServiceCenter2.getService(IImExternalModule::class.java).queryUserExtraInfo(
                msgSession,
                getLoginUid()
            ) {
                ThreadUtils.runOnMainThread {
                    mView?.refreshViewWithSession(msgSession)
                }
            }
        }
    }

    /**
     * Loads the next page of older messages; calls made while a refresh is running are dropped.
     */
    fun startRefresh(refreshType: PullFragment.RefreshType) {
        if (mIsRefreshing) {
            return
        }

        mIsRefreshing = true
        mStartRefreshTime = System.currentTimeMillis()

        val itemCount = mView?.listAdapter?.count ?: 0
        if (itemCount > 0) {
            mLastSelectedItem = mView?.listAdapter?.getItem(0)
        }

        // "desc" makes each page newest-first; flushDataToView reverses it before inserting.
        ServiceCenter2.getService(IImComponent::class.java).getImMsgItemByPage(
            msgSession.msgSessionId,
            mCurPage,
            "desc",
            object : IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>>() {
                override fun callBack(responseCode: Int, responseData: Pair<Boolean, List<IImModel.MsgItem>>) {
                    val costTime = System.currentTimeMillis() - mStartRefreshTime
                    mHasMore = responseData.first

                    // 最少显示时间为200
                    if (costTime < MIN_REFRESH_DURATION && mView?.isEmpty != true) {
                        BaseApp.gMainHandler.postDelayed({
                            flushDataToView(responseCode, responseData.second)
                        }, MIN_REFRESH_DURATION - costTime)
                    } else {
                        flushDataToView(responseCode, responseData.second)
                    }
                }
            })
    }

    private fun flushDataToView(
        responseCode: Int,
        msgItems: List<IImModel.MsgItem>
    ) {
        // On failure or an empty page the view gets an empty list, ReplaceAll if it is empty and
        // LoadMore otherwise; mCurPage stays put, so the next refresh asks for the same page.
        if (responseCode != 200 || FP.empty(msgItems)) {
            mView?.flushDataToView(
                ArrayList(),
                if (mView?.isEmpty == true) PullFragment.RefreshType.ReplaceAll else PullFragment.RefreshType.LoadMore
            )
            showAIGCUseDialogIfNeed()
            mIsRefreshing = false
            return
        }
        KLog.info(TAG,"flushDataToView,msg items:${ArrayList(msgItems.map { it.msgId })}")

        // Items already in mLoadedItemList by ListUtils.contains are dropped, so messages that
        // arrived live are not shown twice.
        val newItems = ArrayList<IImModel.MsgItem>()
        for (item in msgItems) {
            if (!ListUtils.contains(mLoadedItemList, item)) {
                newItems.add(item)
            }
        }
        // Example: a page [m9, m8, m7] becomes [m7, m8, m9] and is inserted at index 0 of both
        // lists, ahead of the newer items already loaded.
        val newItemList = newItems.asReversed()

        // Edits a copy of the adapter data, then replaces the whole list; with no adapter a fresh
        // empty list is used.
        val dataSource: MutableList<Any> = mView?.listAdapter?.dataSourceCopy ?: mutableListOf<Any>()
        ListUtils.addAll(mLoadedItemList, 0, newItemList, false)
        ListUtils.addAll(dataSource, 0, newItemList, false)

        // The tip line and timestamps are worked out from the full loaded list, not only the new
        // page.
        mView?.tryAddNewMsgTipLine(dataSource,mLoadedItemList,mHasMore)
        mView?.updateTimestampsFromHistory(mLoadedItemList)
        mView?.flushDataToView(dataSource,PullFragment.RefreshType.ReplaceAll)
        mCurPage++

        mView?.setHeader(mHasMore)
        mView?.setSelectPos(mLastSelectedItem)
        showAIGCUseDialogIfNeed()
        mIsRefreshing = false
    }

    /**
     * Hub callback: moves the relation to subscribed with changeToSubscribed and updates the
     * stranger tip.
     */
    override fun notifySubscribeSuccess() {
        msgSession.userRelation = IRelation.RelationType.changeToSubscribed(msgSession.userRelation)
        mView?.updateStrangerSubscribeTip(msgSession)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onReceiveNewMessage(notify: MsgBatch) {
        // Empty batches and batches whose timestamp differs from the session id are ignored.
        if (FP.empty(notify.messages) || notify.timestamp != msgSession.msgSessionId) {
            KLog.info(TAG,"onReceiveNewMessage return,${ArrayList(notify.messages.map { it.msgId })}")
            return
        }
        KLog.info(TAG,"onReceiveNewMessage,${ArrayList(notify.messages.map { it.msgId })}")

        // The whole batch is appended unless every one of its messages is already loaded.
        if (!mLoadedItemList.containsAll(notify.messages)) {
            ListUtils.addAll(mLoadedItemList, notify.messages, false)
        }

        // The batch is known to be non-empty here, so this takes its last message's id as the
        // session's latest.
        val currentMsaId = ListUtils.get(notify.messages, notify.messages.size - 1, IImModel.MsgItem()).msgId
        msgSession.latestMsgId = currentMsaId
        // While hidden, the id stays in latestMsgId so markMessageRead() can use it later.
        if (mView?.isVisibleToUser == true) {
            markMessageRead(currentMsaId)
        }
        mHasSendOrRecMsg = true

        mView?.notifyReceiveNewMessage(notify)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSendNewMsg(msgRecord: MsgRecord) {
        // Records need a message item and a startTime equal to the session id; the sender check
        // below compares endTime with the login uid.
        if (msgRecord.msgItem == null || msgRecord.startTime != msgSession.msgSessionId) {
            return
        }
        if (msgRecord.isSelf) {
            // Set before the login and uid checks, so it holds even when the record is then
            // ignored.
            mHasSendOrRecMsg = true
        }
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
            KLog.warn(TAG, "not login, sender uid=%d", msgRecord.endTime)
            return
        }
        val uid = getLoginUid()
        if (uid != msgRecord.endTime) {
            KLog.warn(
                TAG,
                "uid not equal, sender uid=%d, current uid=%d", msgRecord.endTime, uid
            )
            return
        }
        // Earlier entries with the same localMsgId are removed, except those with msgType -9999,
        // and the record's item is appended at the end. Without an adapter, null is passed to the
        // view.
        val dataSource = mView?.listAdapter?.dataSourceCopy

        if (dataSource != null) {
            val iterator = ListUtils.iterator(dataSource)
            while (iterator.hasNext()) {
                val obj = iterator.next()
                if (obj is IImModel.MsgItem) {
                    if (obj.localMsgId == msgRecord.msgItem.localMsgId &&
                        obj.msgType != -9999
                    ) {
                        iterator.remove()
                    }
                }
            }
            ListUtils.add(dataSource, msgRecord.msgItem)
        }

        // If the payload does not parse into a MsgCommType, the view is not notified at all.
        val msgCommType = WupHelper.parseJce(msgRecord.msgItem?.datas, MsgCommType()) ?: return
        if (ServiceCenter2.getService(IEmoticonComponent::class.java).module.isInteractiveEmoticonWithResult(
                msgCommType.sBody
            ) ||
            ServiceCenter2.getService(IEmoticonComponent::class.java).module.isInteractiveEmoticonWithEngResult(
                msgCommType.sBody
            )
        ) {
            // Interactive emoticons that carry a result are passed to the view after 500 ms; other
            // messages go at once.
            ThreadUtils.runOnMainThread({
                mView?.onSendNewMsg(dataSource, msgRecord.msgItem)
            }, 500)
        } else {
            mView?.onSendNewMsg(dataSource, msgRecord.msgItem)
        }
    }

    fun markMessageRead() {
        markMessageRead(msgSession.latestMsgId)
    }

    /**
     * Ids of 0 or below are skipped; the callback only logs the outcome.
     */
    fun markMessageRead(msgId: Long) {
        if (msgId > 0) {
            ServiceCenter2.getService(IImComponent::class.java).markAIMsgSessionRead(msgId,
                msgSession.msgSessionId,
                object : IImModel.MsgCallBack<String>() {
                    override fun callBack(responseCode: Int, responseData: String?) {
                        KLog.debug(
                            TAG, "[markMessageRead] mLastMsgId=$msgId, mSessionId=${msgSession.msgSessionId}, " +
                                    "responseCode=$responseCode, responseData=$responseData"
                        )
                    }
                })
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onDelAIMsgEvent(delAIMsgEvent: DelAIMsgEvent) {
        KLog.info(TAG, "@@@### delAIMsgEvent clearOnly ${delAIMsgEvent.clearOnly} msgSessionId ${delAIMsgEvent.sessionId}")
        // Events for other sessions are ignored; clearOnly empties the list, otherwise the screen
        // is closed.
        if (delAIMsgEvent.sessionId == msgSession.msgSessionId) {
            if (delAIMsgEvent.clearOnly) {
                refreshPage()
            } else {
                mView?.onBackBtnClicked()
            }
        }
    }

    /**
     * Only the adapter is cleared; mLoadedItemList, mCurPage and mHasMore keep their values.
     */
    private fun refreshPage() {
        KLog.info(TAG, "@@@### refresh page ")
        mView?.listAdapter?.clear()
    }

    override fun refreshWarnTip(needShow: Boolean) {
        // do nothing
    }

    override fun onOrderStateChanged(orderState: Int, master: Boolean) {
        KLog.info(TAG, "onOrderStateChanged")
    }

    /**
     * Returns false for empty text and true once the text is handed to the interceptor; the server
     * result arrives later in msgSendCallback. The session type is set to 16 before every send.
     */
    fun sendMsg(text: String): Boolean {
        if (FP.empty(text)) {
            KLog.info(TAG, "try to send empty msg")
            return false
        }

        msgSession.sessionType = 16
        IMMessageInterceptorMgr.sendMsg(mIMService, text, msgSession, msgSendCallback)
        return true
    }

    /**
     * Reports each send result: "0" for code 200, "1" otherwise, labelled with the session id. It
     * uses the current ref info, or a new one if there is none, with its location set to the send
     * button.
     */
    private val msgSendCallback: IImModel.MsgCallBack<MsgSendRsp?> =
        object : IImModel.MsgCallBack<MsgSendRsp?>() {
            override fun callBack(responseCode: Int, responseData: MsgSendRsp?) {
                val mapBuilder = HashMap<String,String>()
                var refInfo = RefManager.getInstance().currentReportRefInfo
                if (refInfo == null) refInfo = RefInfo()
                refInfo.curlocation = "发送按钮"

                MapUtils.put(mapBuilder, "result", if (responseCode == 200) "0" else "1")
                MapUtils.put(mapBuilder, "label", msgSession.msgSessionId.toString())
                val reportEvent = ServiceCenter2.getService(INewReportModule::class.java)

                reportEvent.eventWithRef(
                    "Click/HuyaLetterSession/Send",
                    refInfo,
                    mapBuilder
                )
            }
        }

    override fun recordHideLimitTips(hideLimitTips: Boolean) {
        KLog.info(TAG, "recordHideLimitTips")
    }

    fun subscribe() {
        mSubscribeUseCase.subscribe(msgSession)
    }

    override fun isVisibleToUser(): Boolean {
        return mView?.isVisibleToUser ?: false
    }

    /**
     * False when the last page reported no more data or a refresh is running.
     */
    fun isAbleToRefresh(): Boolean {
        return mHasMore && !mIsRefreshing
    }

    /**
     * super must run first so mView exists; arguments fill the session id before
     * fillDataWithServiceAndDB, which needs it for its request and DAO lookup.
     */
    override fun attachToView(view: AIIMMessageListFragment) {
        super.attachToView(view)
        register()
        mSubscribeUseCase.onStart()


        fillSessionWithArgs(mView?.arguments)
        fillDataWithServiceAndDB()
        mView?.refreshViewWithSession(msgSession)
    }

    /**
     * Reverses attachToView: leaves the event bus and stops the subscribe use case.
     */
    override fun detachFromView() {
        super.detachFromView()
        unregister()
        mSubscribeUseCase.onStop()
    }

    override fun setLoadingState(isLoading: Boolean) {
        mView?.setProgressDialogState(isLoading)
    }

    /**
     * Reads the session id and SECOND_ID uid from the arguments and asks the IM component; null
     * arguments are only logged.
     */
    fun quickAsk(args: Bundle?) {
        if (args == null) {
            KLog.info(TAG, "IMMessageListFragment args is null")
            return
        }
        val sessionId = args.getLong(MsgListArgs.SESSION_ID)
        val uid = args.getLong(MsgListArgs.SECOND_ID)
        val imService = ServiceCenter2.getService(
            IImComponent::class.java
        )
        imService.quickAsk(sessionId, uid)
    }

    override fun addFragmentToContainer(fragment: Fragment) {
        mView?.addAccompanyFragmentToContainer(fragment)
    }

    /**
     * The offset is applied only when the list has a bottom part and it is showing; every other
     * case resets the padding to 0.
     */
    override fun setPullViewTopOffset(isRvHasBottom: Boolean, isBottomShowing: Boolean, offset: Int) {
        if (!isRvHasBottom) {
            mView?.setListViewPadding(0)
        } else if (isBottomShowing) {
            mView?.setListViewPadding(offset)
        } else {
            mView?.setListViewPadding(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onNetworkStatusChanged(arkEvent: ArkProperties.NetworkAvailableSet<Boolean>) {
        // When the network returns, the profile, DAO and extra-info loads run again.
        if (arkEvent.newValue) {
            fillDataWithServiceAndDB()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onTipMsgNotify(event: TipMsgNotifyEvent) {
        // Acts only on an event carrying a message for this session and the current login uid;
        // addToView decides whether the item is inserted, but the list is always refreshed and
        // scrolled to the end.
        if (event.msgItem != null && event.uid == getLoginUid() && event.sessionId == msgSession.msgSessionId) {
            if (event.addToView) {
                mView?.addItemToView(event.msgItem)
            }

            mView?.notifyDataSetChanged()
            mView?.scrollEnd()
        }
    }

    private fun getLoginUid(): Long {
        return ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
    }

    /**
     * Service that sendMsg hands to the interceptor; being an internal var, it can be replaced
     * within the module.
     */
    internal var mIMService =
        ServiceCenter2.getService(IImComponent::class.java)

    private fun sendMessageIfNeed() {
        // Text in the SEND_MSG argument is typed into the input and sent through the view; a
        // missing or empty value sends nothing.
        val msg = mView?.arguments?.getString(MsgListArgs.SEND_MSG)
        if (!msg.isNullOrEmpty()) {
            mView?.inputMsgAndSend(msg)
        }
    }

    /**
     * Called at the end of every flush; BottomAIGCUseHelper decides whether the dialog appears.
     * Its callback posts AIResponsedEvent(false), runs quickAsk and sends any preset message.
     */
    private fun showAIGCUseDialogIfNeed() {
        BottomAIGCUseHelper.showBottomDialog(mView?.activity) {
            ArkUtils.send(AIResponsedEvent(false))
            quickAsk(mView?.arguments)
            sendMessageIfNeed()
        }
    }
}
