/*
 * Loads the IM conversation list page by page through IImComponent, sorts each session into one of
 * three buckets (user-pinned, official/VIP/collapsed, everything else), caps the merged list at
 * MAX_VIEW_COUNT and hands it to the fragment. After each load, if the fragment is visible, it
 * requests online state for sessions whose state is older than 5 seconds. It merges that state
 * into the uidToState cache on a computation thread and then rebuilds the fragment's current list
 * with liveStatus filled in. mIsRefreshing serializes refreshes, and event-bus registration lets
 * BooleanFlag2 events force a full reload.
 */
package com.dallevex.pitaya.im.impl.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.util.Pair
import androidx.annotation.GuardedBy
import app.core.BooleanFlag2
import io.reactivex.disposables.Disposable
import app.core.NotifyHelper
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ACGetFlippedEntryReq
import com.duowan.HUYA.ACGetFlippedEntryRsp
import com.duowan.HUYA.ACGetUserOnlineStateBatchReq
import com.duowan.HUYA.ACGetUserOnlineStateBatchRsp
import com.duowan.HUYA.ACUserOnlineState
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.im.PitayaImMsgRepository
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.db.table.MsgSessionDao
import com.dallevex.mtp.utils.FP
import com.dallevex.pitaya.im.impl.PitayaIMConstants
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("AvoidJavaCollection")
class IMSessionListPresenter(val mf : IMSessionListFragment?) : RxMvpPresenter<IMSessionListFragment>() {
    /**
     * Set at the start of startRefresh and cleared only inside the list callback, so calls made
     * while a load is in flight return without doing anything.
     */
    var mIsRefreshing: Boolean = false
    var mPage: Int = 0
    /**
     * Paging cursor: the msgSessionId of the last raw item in the previous response, or 0 when
     * starting from the first page.
     */
    var mLastSessionId: Long = 0

    private var userStateDispose: Disposable? = null
    /**
     * Maps session id to the elapsedRealtime at which its online state last arrived; it is
     * replaced by a fresh copy on each update rather than mutated.
     */
    var userStateTime: Map<Long, Long> = mapOf()
    @GuardedBy("mpUidToState")
    private val uidToState: MutableMap<Long, ACUserOnlineState> = mutableMapOf()

    /**
     * The three buckets accumulate across pages until an isReplaceAll load clears them.
     */
    private val mUserTopSessionList: MutableList<IImModel.MsgSession> = mutableListOf()
    private val mTopSessionList: MutableList<IImModel.MsgSession> = mutableListOf()
    private val mBottomSessionList: MutableList<IImModel.MsgSession> = mutableListOf()

    /**
     * Set before an online-state request and cleared in its result callback, which runs on both
     * success and error.
     */
    private var mRequestingState: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onConversationListChanged receive bus events; it must be paired with
        // the unregister in onDestroy.
        ArkUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ArkUtils.unregister(this)
    }

    /**
     * 翻转入口
     */
    fun requestFlippedEntry() {
        val req = ACGetFlippedEntryReq().also { it.tId = WupHelper.getUserId() }
        sendRequest("pitaya_ui", "acGetFlippedEntry", req, ACGetFlippedEntryRsp())
            .map {
                // A null URL becomes "", the same value the fragment receives on failure.
                it.sEntryUrl ?: ""
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
            .subscribe(
                {
                    mf?.setFlippedEntry(it)
                },
                {
                    KLog.error(TAG, "requestFlippedEntry fail " + it.message)
                    mf?.setFlippedEntry("")
                }
            )
    }

    /**
     * 消息置顶
     */
    fun setAcMsgTopUser(action: Int, sessionId: String): Single<Unit> {
        // On failure the error is logged and replaced by Single.never(), so subscribers of the
        // returned Single then get neither success nor error.
        return PitayaImMsgRepository.setAcMsgTopUser(action, sessionId)
            .map {
                KLog.info(TAG, "setAcMsgTopUser ${it.sMessage}")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
            .onErrorResumeNext {
                KLog.error(TAG, "消息置顶失败，稍后再试试哦~ ${it.message}")
                Single.never()
            }
    }

    /**
     * 刷新会话列表
     */
    fun startRefresh(conversationListChanged:Boolean,isReplaceAll :Boolean,diffNotify :Boolean = true,onFinish:(()->Unit)? = null) {
        if (mIsRefreshing) return
        mIsRefreshing = true
        // Drops any pending online-state result, because it was computed against the list that is
        // about to be replaced.
        userStateDispose?.dispose()
        // A list-change event resets the cursor and mPage; paging forward increments mPage
        // and reuses the mLastSessionId set by the previous response.
        if (conversationListChanged) {
            mPage = 0
            mLastSessionId = 0L
        } else if (isReplaceAll) {
            mPage = 0
            mLastSessionId = 0L
        } else {
            mPage++
        }
        // mLastSessionId and mPage are read here, before the callback overwrites the cursor with
        // the new response.
        ServiceCenter2.getService(IImComponent::class.java).getImConversationList(mLastSessionId, mPage,
            object : IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>>() {
                override fun callBack(responseCode: Int, responseData: Pair<Boolean, List<IImModel.MsgSession>>) {
                    onGetSessions(responseData, isReplaceAll,diffNotify)
                    dismissIMNotificationIfNeeded()
                    // Cleared only after onGetSessions has updated the buckets and cursor, so a
                    // refresh started from onFinish sees consistent state.
                    mIsRefreshing = false
                    onFinish?.invoke()
                }
            })
    }

    private fun dismissIMNotificationIfNeeded() {
        // Session ids are truncated with toInt, e.g. 4294967297 becomes 1. User-pinned sessions
        // are not included here.
        mBottomSessionList.forEach {
            NotifyHelper.cancelNotification(it.msgSessionId.toInt())
        }
        mTopSessionList.forEach {
            NotifyHelper.cancelNotification(it.msgSessionId.toInt())
        }
    }

    /**
     * 获取用户在线状态
     */
    private fun getUserOnlineState(vUid: ArrayList<Long>) {
        mRequestingState = true
        val req = ACGetUserOnlineStateBatchReq().also {
            it.tId = WupHelper.getUserId()
            it.vUid = vUid
        }
        userStateDispose =
            sendRequest("pitaya_ui", "acGetUserOnlineStateBatch", req, ACGetUserOnlineStateBatchRsp())
                .observeOn(Schedulers.computation())
                .map { resp ->
                    val newStatuses = requireNotNull(resp.mpUid2State)
                    val currentTime = SystemClock.elapsedRealtime()
                    // Example: if ids 7 and 9 arrive at time 120000, both are stamped 120000 and
                    // count as fresh until 125000.
                    userStateTime = userStateTime.toMutableMap().apply { newStatuses.keys.forEach { key -> put(key, currentTime) } }
                    // 写入cache。 UI 线程可读，需要synchronized，并拷贝一份
                    synchronized(uidToState) {
                        uidToState.putAll(newStatuses)
                        uidToState.toMap()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
                .subscribe(
                    { statuses, _ ->
                        statuses?.let {
                            // Rebuilds the fragment's current list: each MsgSession with a cached
                            // state is replaced by a new copy carrying liveStatus, and all other
                            // items pass through unchanged.
                            mf?.onGetOldListSession()
                                ?.mapNotNull {
                                    if (it is IImModel.MsgSession) {
                                        statuses[it.msgSessionId]?.let { state ->
                                            IImModel.MsgSession(it).apply {
                                                liveStatus = state
                                            }
                                        } ?: it
                                    } else {
                                        it
                                    }
                                }?.let { it1 -> mf?.notifyOnlineState(it1) }
                        }
                        mRequestingState = false
                    }
                )
    }

    private fun onGetSessions(response: Pair<Boolean, List<IImModel.MsgSession>>, isReplaceAll: Boolean,diffNotify :Boolean) {
        var resultList: MutableList<Any> = ArrayList()

        // Without a full replace, a new page is appended to whatever the buckets already hold.
        if (isReplaceAll) {
            ListUtils.clear(mUserTopSessionList)
            ListUtils.clear(mTopSessionList)
            ListUtils.clear(mBottomSessionList)
        }
        var overLimit = false
        val sessionList: List<IImModel.MsgSession> = response.second
        // For an empty page, the existing buckets are shown again and mLastSessionId is left as it
        // was.
        if (FP.empty(sessionList)) {
            ListUtils.addAll(resultList, mUserTopSessionList, false)
            ListUtils.addAll(resultList, mTopSessionList, false)
            ListUtils.addAll(resultList, mBottomSessionList, false)
            mf?.onGetSessionList(resultList,diffNotify)
        } else {
            var sessionIdList: MutableList<Long> = ArrayList()
            for (item in sessionList) {
                KLog.info(TAG, "onGetSessions foreach item = $item")
                if (item.msgSessionId in PitayaIMConstants.FILTER_IDS) {
                    continue
                }
                // Duplicates are detected only within this response; an id already bucketed from
                // an earlier page is not checked.
                if (ListUtils.contains(sessionIdList, item.msgSessionId)) {
                    // 存在相同的sessionId
                    continue
                }
                ListUtils.add(sessionIdList, item.msgSessionId)
                // Priority order: a positive userTop wins over an official, VIP or collapsed type,
                // and anything else goes to the bottom bucket.
                if (item.userTop > 0) {
                    ListUtils.add(mUserTopSessionList, item)
                } else if (item.isOfficialSessionType()
                    || item.isVipServiceSessionType()
                    || MsgSessionDao.isCollapseMomNotifySession(item)) {
                    ListUtils.add(mTopSessionList, item)
                } else {
                    ListUtils.add(mBottomSessionList, item)
                }
            }
            if (!FP.empty(mUserTopSessionList)) {
                if (mUserTopSessionList.size > 1) {
                    // Both pinned groups are re-sorted by recentMsgTime (newest first) after every
                    // page, while the bottom bucket keeps the order in which it was received.
                    mUserTopSessionList.sortByDescending { it.recentMsgTime }
                }
                ListUtils.addAll(resultList, mUserTopSessionList, false)
            }
            if (!FP.empty(mTopSessionList)) {
                if (mTopSessionList.size > 1) {
                    mTopSessionList.sortByDescending { it.recentMsgTime }
                }
                ListUtils.addAll(resultList, mTopSessionList, false)
            }
            if (!FP.empty(mBottomSessionList)) {
                ListUtils.addAll(resultList, mBottomSessionList, false)
            }

            // Example: 1200 merged items are cut to the first 1000, and overLimit then turns
            // mHasMore off.
            if (resultList.size > MAX_VIEW_COUNT) {
                resultList = ListUtils.subListCopy(resultList, 0, MAX_VIEW_COUNT, ArrayList())
                overLimit = true
            }

            mf?.onGetSessionList(resultList,diffNotify)

            // The cursor comes from the last raw item, even if that item was filtered out or
            // skipped as a duplicate.
            mLastSessionId = sessionList.lastOrNull()?.msgSessionId ?: 0L
        }
        // More pages are offered only if the server reports more and the list was not truncated.
        mf?.mHasMore = response.first && !overLimit

        mf?.let {
            if (it.mVisible) {
                val currentTime = SystemClock.elapsedRealtime()
                val needRequestState = resultList.asSequence()
                    .filterIsInstance(IImModel.MsgSession::class.java)
                    .filter { currentTime - (userStateTime[it.msgSessionId] ?: 0L) > 5000 }
                    .mapTo(ArrayList()) { it.msgSessionId }

                if (needRequestState.isNotEmpty()) { getUserOnlineState(needRequestState) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onConversationListChanged(notify: BooleanFlag2) {
        // A list-change event always resets to the first page and replaces everything; the flag
        // only chooses the diff-notify mode.
        startRefresh(true,true,notify.enabled)
    }
    companion object {
        /**
         * Upper bound on rows passed to the fragment; it applies to the merged list across all
         * buckets.
         */
        const val MAX_VIEW_COUNT = 1000

        const val TAG = "IMSessionListPresenter"
    }
}
