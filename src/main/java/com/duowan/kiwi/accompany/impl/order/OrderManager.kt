/*
 * Keeps the latest info for each order, keyed by its base id, in a process-wide concurrent map.
 * onOrderReceived replaces the entry and then notifies each registered watcher on the main thread
 * with the old and new info, while refreshOrderInfo replaces the entry without notifying anyone.
 * Both reject orders that have no id.
 */
package com.duowan.kiwi.accompany.impl.order

import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import app.core.ListUtils
import app.core.MapUtils
import app.core.OrderDescriber
import java.util.concurrent.ConcurrentHashMap

object OrderManager {

    private val TAG = "OrderManager"

    private val mOrderMap = ConcurrentHashMap<String, ACOrderInfo>()

    private val mStatusWatcherList = mutableListOf<OnOrderStatusChangedListener>()

    @Suppress("MemberVisibilityCanBePrivate")
    fun clear() {
        MapUtils.clear(mOrderMap)
    }

    fun findOrder(orderId: String): ACOrderInfo? {
        return mOrderMap[orderId]
    }

    fun onOrderReceived(orderInfo: ACOrderInfo?) {
        KLog.info(TAG, "onOrderReceived:" + OrderDescriber.describeOrder(orderInfo))
        val id = orderInfo?.tOrderBase?.sId
        if (orderInfo == null || id.isNullOrEmpty()) {
            ArkUtils.crashIfDebug("refreshOrderInfo order id is empty")
            return
        }

        // Read before the write so watchers get the transition: for example, a stored status of 1
        // and an incoming status of 2 arrive as (old 1, new 2), and a first sighting passes null
        // as the old info.
        val lastOrderInfo = mOrderMap[id]
        mOrderMap[id] = orderInfo

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "order:[$id], ${lastOrderInfo?.tOrderBase?.iStatus} -> ${orderInfo.tOrderBase?.iStatus}")
        }

        // Watchers are called even when the status did not change, since the old and new values
        // are never compared.
        ThreadUtils.runOnMainThread {
            for (watcher in mStatusWatcherList) {
                watcher.onOrderStatusChanged(lastOrderInfo, orderInfo)
            }
        }
    }

    fun refreshOrderInfo(orderInfo: ACOrderInfo?) {
        KLog.info(TAG, "refreshOrderInfo:" + OrderDescriber.describeOrder(orderInfo))

        if (orderInfo == null || orderInfo.tOrderBase?.sId.isNullOrEmpty()) {
            KLog.error(TAG, "refreshOrderInfo order id is empty")
            return
        }
        // The check above ensures a non-empty id, so orEmpty only satisfies the nullable type.
        mOrderMap[orderInfo.tOrderBase?.sId.orEmpty()] = orderInfo
    }

    fun registerOrderStatusWatcher(watcher: OnOrderStatusChangedListener?) {
        watcher ?: return
        ListUtils.add(mStatusWatcherList, watcher)
    }

    fun unregisterOrderStatusWatcher(watcher: OnOrderStatusChangedListener?) {
        watcher ?: return
        ListUtils.remove(mStatusWatcherList, watcher)
    }

}
