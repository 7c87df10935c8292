package com.duowan.kiwi.im

import android.util.Pair
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.api.ImMsgNumInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 私信未读数：汇总本地会话的未读消息，通知各处的小红点
 * 开启通知的会话计入数字，关闭通知的会话只显示红点；filterIds 里的会话不计
 */
object ImMsgNumObserver {
    private const val TAG = "ImMsgNumObserver"

    private class Entry(val filterIds: LongArray?, val listener: (ImMsgNumInfo) -> Unit)

    private val listeners = CopyOnWriteArrayList<Entry>()
    private val bottomListeners = CopyOnWriteArrayList<(ImMsgNumInfo) -> Unit>()

    @Volatile
    private var sessions: List<IImModel.MsgSession> = emptyList()

    fun addListener(listener: (ImMsgNumInfo) -> Unit) {
        addListener(null, listener)
    }

    fun addListener(filterIds: LongArray?, listener: (ImMsgNumInfo) -> Unit) {
        listeners.add(Entry(filterIds, listener))
        listener(countOf(filterIds))
    }

    fun addBottomRedDotListener(listener: (ImMsgNumInfo) -> Unit) {
        bottomListeners.add(listener)
        listener(countOf(null))
    }

    fun removeListener(listener: (ImMsgNumInfo) -> Unit) {
        listeners.removeAll { it.listener == listener }
        bottomListeners.remove(listener)
    }

    /**
     * 重新读本地会话；pullTarget 为 true 时未读数没变也通知一遍
     */
    @JvmOverloads
    fun refresh(pullTarget: Boolean = false) {
        load(0, ArrayList(), pullTarget)
    }

    fun clear() {
        sessions = emptyList()
        notifyListeners()
    }

    private fun load(page: Int, loaded: MutableList<IImModel.MsgSession>, pullTarget: Boolean) {
        ServiceCenter2.getService(IImComponent::class.java).getRecentlyMsgSessionList(page,
            object : IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>>() {
                override fun callBack(status: Int, data: Pair<Boolean, List<IImModel.MsgSession>>?) {
                    if (status != IImComponent.RESPONSE_OK || data == null) {
                        KLog.info(TAG, "refresh failed, status = $status")
                        return
                    }
                    data.second?.let { loaded.addAll(it) }
                    if (data.first == true) {
                        load(page + 1, loaded, pullTarget)
                        return
                    }
                    val changed = loaded != sessions
                    sessions = loaded
                    if (pullTarget || changed) {
                        notifyListeners()
                    }
                }
            })
    }

    private fun notifyListeners() {
        for (entry in listeners) {
            entry.listener(countOf(entry.filterIds))
        }
        val all = countOf(null)
        for (listener in bottomListeners) {
            listener(all)
        }
    }

    private fun countOf(filterIds: LongArray?): ImMsgNumInfo {
        var num = 0
        var redDot = false
        for (session in sessions) {
            if (session.newMsgCount <= 0 && !session.showRedDot) {
                continue
            }
            if (filterIds != null && session.msgSessionId in filterIds) {
                continue
            }
            if (IImModel.MsgSession.isFilterData(session.msgSessionId, session.msgShow)) {
                continue
            }
            if (session.notifySwitch == IImModel.MsgSession.NOTIFY_SWITCH_DISABLE || session.newMsgCount <= 0) {
                redDot = true
            } else {
                num += session.newMsgCount
            }
        }
        return ImMsgNumInfo(num, num > 0 || redDot)
    }
}
