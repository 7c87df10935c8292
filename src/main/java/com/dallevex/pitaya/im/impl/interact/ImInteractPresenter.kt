package com.dallevex.pitaya.im.impl.interact

import android.util.Pair
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.ui.PullFragment
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.dallevex.pitaya.im.impl.domain.ImNotifyMessage
import com.dallevex.pitaya.mvp.presenter.MvpBasePresenter

/**
 * Pages the messages of the notify session [uid] (comments, likes or @) out of the IM store,
 * newest first, as [ImNotifyMessage] rows; a loaded first page marks the session read and clears
 * its tab's red dot.
 */
class ImInteractPresenter(val uid: Long, private val redDot: ImInteractRedDotViewModel) : MvpBasePresenter<ImInteractFragment>() {

    private var page = 0
    private var hasMore = true
    private var loading = false

    fun updateData(type: PullFragment.RefreshType, onFinish: ((Boolean) -> Unit)? = null) {
        val replaceAll = type == PullFragment.RefreshType.ReplaceAll
        if (loading || (!replaceAll && !hasMore)) {
            onFinish?.invoke(false)
            return
        }
        loading = true
        val requestPage = if (replaceAll) 0 else page
        ServiceCenter2.getService(IImComponent::class.java)
                .getImMsgItemByPage(uid, requestPage, "desc", object : IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgItem>>>() {
                    override fun callBack(responseCode: Int, responseData: Pair<Boolean, List<IImModel.MsgItem>>?) {
                        ThreadUtils.runOnMainThread {
                            loading = false
                            val ok = responseCode == 200
                            KLog.info(TAG, "getImMsgItemByPage uid=$uid page=$requestPage code=$responseCode")
                            val items = if (ok) responseData?.second.orEmpty() else emptyList()
                            if (ok) {
                                hasMore = responseData?.first ?: false
                                page = requestPage + 1
                                if (replaceAll) {
                                    items.firstOrNull()?.let { markRead(it) }
                                }
                            }
                            view?.updateView(items.map { ImNotifyMessage(it, uid) },
                                    if (ok) null else IllegalStateException("getImMsgItemByPage failed: $responseCode"), type)
                            onFinish?.invoke(ok)
                        }
                    }
                })
    }

    private fun markRead(latest: IImModel.MsgItem) {
        redDot.setRedDot(uid, false)
        ServiceCenter2.getService(IImComponent::class.java).markMsgSessionRead(latest.msgId, uid, null)
    }

    companion object {
        const val TAG = "ImInteractPresenter"
    }
}
